/*
 * Base for the list view holders. The constructor registers each holder as its item view's click
 * listener, and onClick forwards the clicked view and the current adapter position to whatever
 * listener was set.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    protected OnViewHolderClickedListener listener;

    public void setListener(OnViewHolderClickedListener listener) {
        this.listener = listener;
    }

    public BaseClickViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are silently ignored until setListener has been called with a non-null listener.
        if (listener != null) {
            listener.onViewHolderClick(view, getAdapterPosition());
        }
    }

    public interface OnViewHolderClickedListener {
        void onViewHolderClick(View view, int position);
    }
}
