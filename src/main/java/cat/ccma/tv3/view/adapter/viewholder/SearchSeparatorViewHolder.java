/*
 * Wraps a separator row's view; it keeps no child views and adds nothing to its base class.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;

/**
 * Wrapper around a separator element
 */
public class SearchSeparatorViewHolder extends BaseClickViewHolder {

    public SearchSeparatorViewHolder(View itemView) {
        super(itemView);
    }

}
