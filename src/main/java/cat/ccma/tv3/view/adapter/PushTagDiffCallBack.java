/*
 * Tells DiffUtil how to match PushTagModelControl entries between two list versions.
 */
package cat.ccma.tv3.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import cat.ccma.ccmapush.utils.PushTagModelControl;

class PushTagDiffCallBack extends DiffUtil.ItemCallback<PushTagModelControl> {

    @Override
    public boolean areItemsTheSame(PushTagModelControl oldItem, PushTagModelControl newItem) {
        // The subscription flag is part of identity here, so toggling it makes DiffUtil treat the
        // entry as removed and reinserted rather than changed.
        return oldItem.getId() == newItem.getId() && oldItem.isActiveSubscription() == newItem.isActiveSubscription();
    }

    @Override
    public boolean areContentsTheSame(PushTagModelControl oldItem, PushTagModelControl newItem) {
        // Contents comparison relies wholly on the model's equals.
        return oldItem.equals(newItem);
    }
}
