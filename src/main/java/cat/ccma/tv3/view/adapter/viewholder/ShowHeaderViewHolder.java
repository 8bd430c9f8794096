package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;

/**
 * Wrapper around header info of a Show
 */
public class ShowHeaderViewHolder extends BaseClickViewHolder {


    /**
     * Holds no child views, so the header row has nothing to look up here.
     */
    public ShowHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
