/*
 * Builds the drawer filter menu as an expandable list. Group items are headers, and their children
 * move between items and the group's own childs list as the group collapses or expands. Expanding
 * one group first collapses any other expanded group, so one group at most stays open after a
 * click. Channel rows show a logo, a title and a selection state, and plain rows show a title and
 * a selection state. getItemFromList looks up an element by key among the rows in items.
 */
package cat.ccma.tv3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.filter.DrawerFilterChannelItemModel;
import cat.ccma.tv3.model.filter.DrawerFilterItemModel;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.FilterChannelViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.FilterHeaderViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.FilterItemViewHolder;

import java.util.ArrayList;

public class DrawerFilterItemAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>
        implements BaseClickViewHolder.OnViewHolderClickedListener {

    /**
     * Fixed insert positions used when expanding the "emissio" and "tots" groups; a group with any
     * other key inserts at 0.
     */
    private static final int POSITION_OF_MENU_BROADCASTING_GROUP_ITEM = 5;
    private static final int POSITION_OF_MENU_ALL_GROUP_ITEM          = 6;
    private static final int ITEM_VIEW_TYPE                           = 0;
    private static final int HEADER_VIEW_TYPE                         = 1;
    private static final int CHANNEL_VIEW_TYPE                        = 2;

    public DrawerFilterItemAdapter() {
        super();
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The group flag is checked before the channel flag, so an item with both flags becomes a
        // header.
        DrawerFilterItemModel item = (DrawerFilterItemModel) items.get(position);
        int itemViewType = ITEM_VIEW_TYPE;

        if (item.isGroupItem()) {
            itemViewType = HEADER_VIEW_TYPE;
        } else if (item.isChannelItem()) {
            itemViewType = CHANNEL_VIEW_TYPE;
        }

        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseClickViewHolder holder;
        if (viewType == HEADER_VIEW_TYPE) {
            holder = new FilterHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_filter_header, parent, false));
        } else if (viewType == CHANNEL_VIEW_TYPE) {
            holder = new FilterChannelViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_filter_channel, parent, false));
        } else {
            holder = new FilterItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_filter_item, parent, false));
        }
        // Every row type, headers included, reports clicks to this adapter.
        holder.setListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DrawerFilterItemModel item = (DrawerFilterItemModel) items.get(position);

        if (item.isGroupItem()) {
            FilterHeaderViewHolder filterViewHolder = (FilterHeaderViewHolder) viewHolder;
            setupFilterHeaderViewHolder(filterViewHolder, item);
        } else if (item.isChannelItem() && item instanceof DrawerFilterChannelItemModel) {
            FilterChannelViewHolder filterViewHolder = (FilterChannelViewHolder) viewHolder;
            DrawerFilterChannelItemModel drawerFilterChannelItemModel = (DrawerFilterChannelItemModel) item;
            setupFilterChannelViewHolder(filterViewHolder, drawerFilterChannelItemModel);
        } else {
            FilterItemViewHolder itemViewHolder = (FilterItemViewHolder) viewHolder;
            setupFilterItemViewHolder(itemViewHolder, item);
        }
    }

    private void setupFilterItemViewHolder(FilterItemViewHolder itemViewHolder, DrawerFilterItemModel drawerFilterItemModel) {
        itemViewHolder.tvMenuTitle.setText(drawerFilterItemModel.getTitle());
        if (drawerFilterItemModel.isSelected()) {
            itemViewHolder.addSelection();
        } else {
            itemViewHolder.removeSelection();
        }
    }

    private void setupFilterChannelViewHolder(FilterChannelViewHolder filterViewHolder, DrawerFilterChannelItemModel drawerFilterChannelItemModel) {
        filterViewHolder.ivChannelLogo.setImageDrawable(ContextCompat.getDrawable(filterViewHolder.ivChannelLogo.getContext(), drawerFilterChannelItemModel.getIconResId()));
        filterViewHolder.tvChannelTitle.setText(drawerFilterChannelItemModel.getTitle());
        if (drawerFilterChannelItemModel.isSelected()) {
            filterViewHolder.addSelection();
        } else {
            filterViewHolder.removeSelection();
        }
    }

    private void setupFilterHeaderViewHolder(final FilterHeaderViewHolder filterViewHolder, final DrawerFilterItemModel drawerFilterItemModel) {
        filterViewHolder.tvMenuTitle.setText(drawerFilterItemModel.getTitle());
        // The divider is reset to GONE first because holders are recycled, and a divider left
        // visible by an earlier bind would otherwise remain.
        filterViewHolder.separatorMenu.setVisibility(View.GONE);

        if(drawerFilterItemModel.shouldDisplayDivider()){
            filterViewHolder.separatorMenu.setVisibility(View.VISIBLE);
        }

        filterViewHolder.ivMenuTitle.setImageResource(!drawerFilterItemModel.isExpanded() ? R.drawable.ic_expander : R.drawable.ic_expander_off);
        filterViewHolder.headerFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index is looked up at click time rather than captured at bind, since
                // positions shift as groups collapse and expand.
                int index = items.indexOf(drawerFilterItemModel);
                if (drawerFilterItemModel.isExpanded()) {

                    // With the header at 2 and three children at 3 to 5, collapseItem returns 3
                    // and the removal is notified as the range (3, 3).
                    int childs = collapseItem(drawerFilterItemModel, index);
                    notifyItemRangeRemoved(index + 1, childs);
                } else {

                    // Other groups are collapsed before this one's children are inserted, and
                    // because rows have moved in several places, everything is refreshed.
                    collapseAllItemsExpanded(index);
                    expandItem(drawerFilterItemModel);
                    notifyDataSetChanged();
                }

                // The icon is set here as well, because removing a range does not rebind this
                // header row.
                filterViewHolder.ivMenuTitle.setImageResource(!drawerFilterItemModel.isExpanded() ? R.drawable.ic_expander : R.drawable.ic_expander_off);
            }
        });
    }

    private int collapseItem(DrawerFilterItemModel item, int index) {
        int childs          = 0;
        DrawerFilterItemModel child = null;
        // Consecutive non-group rows after the header move into the group's childs, in order,
        // until the next group or the end of the list; child is assigned inside the condition.
        while (items.size() > index + 1
               && !(child = (DrawerFilterItemModel) items.get(index + 1)).isGroupItem()) {
            childs++;
            item.getChilds()
                .add(child);
            items.remove(index + 1);
        }

        item.setIsExpanded(false);

        return childs;

    }

    private void collapseAllItemsExpanded(int itemToManteinExpand) {
        DrawerFilterItemModel expandedItem = null;
        // collapseItem only removes rows after i, so the loop index stays valid for the rows
        // already visited.
        for (int i = 0; i < items.size(); i++) {
            expandedItem = (DrawerFilterItemModel) items.get(i);
            if (expandedItem.isGroupItem() && expandedItem.isExpanded()
                && i != itemToManteinExpand) {
                collapseItem(expandedItem, i);
            }
        }
    }

    private void expandItem(DrawerFilterItemModel item) {
        // Children are inserted from a fixed position chosen by key, not right after the header:
        // for "tots" they go to 6, 7, 8 and so on, keeping their order. The childs list is then
        // cleared, so the rows live only in items.
        int containerPosition = getPositionOfItemToExpand(item);
        for (DrawerFilterItemModel model : item.getChilds()) {
            items.add(containerPosition, model);
            containerPosition++;
        }

        item.getChilds()
            .clear();
        item.setIsExpanded(true);

    }

    private int getPositionOfItemToExpand(DrawerFilterItemModel item) {
        int position = 0;

        // The key must be non-null.
        if (item.getKey()
                .equals("emissio")) {
            position = POSITION_OF_MENU_BROADCASTING_GROUP_ITEM;
        } else if (item.getKey()
                       .equals("tots")) {
            position = POSITION_OF_MENU_ALL_GROUP_ITEM;
        }

        return position;
    }

    public DrawerFilterItemModel getItemFromList(String category) {
        for (Object object : items) {
            if (object instanceof DrawerFilterItemModel) {
                DrawerFilterItemModel item = (DrawerFilterItemModel) object;
                if (item.getKey()
                        .equalsIgnoreCase(category)) {
                    return item;
                }
            }
        }

        return null;
    }
}
