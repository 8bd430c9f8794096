/*
 * Shows push tag settings rows through a ListAdapter that diffs submitted lists with
 * PushTagDiffCallBack. The first list is submitted in the constructor. Each row is bound with its
 * own tag, the whole current list and the selection listener, so a holder can see the other tags
 * as well.
 */
package cat.ccma.tv3.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import cat.ccma.ccmapush.utils.PushTagModelControl;
import cat.ccma.tv3.R;

import java.util.List;

public class ConfigurationPushTagAdapter extends ListAdapter<PushTagModelControl, ViewHolderSimple> {

    private final ListenerConfigurePushTag listenerSelectItem;

    public ConfigurationPushTagAdapter(List<PushTagModelControl> list,
            ListenerConfigurePushTag listenerSelectItem) {
        super(new PushTagDiffCallBack());
        // The listener is assigned after submitList, but rows are only bound once the adapter is
        // attached and laid out, and by then the field is set.
        submitList(list);
        this.listenerSelectItem = listenerSelectItem;
    }

    @NonNull
    @Override
    public ViewHolderSimple onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolderSimple(inflater.inflate(R.layout.row__push_tag_configuration, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSimple holder, int position) {
        // getCurrentList is the list the diff last applied, so the item and the full list passed
        // here stay consistent.
        holder.bind(getCurrentList().get(position), getCurrentList(), listenerSelectItem);
    }
}
