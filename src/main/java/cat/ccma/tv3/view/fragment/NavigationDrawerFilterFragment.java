/*
 * Shows the drawer of show filters. It builds a fixed list: four channel entries, an expanded
 * broadcasting group whose theme entries sit directly in the top-level list, and a collapsed all
 * group whose themes are held as the group's children. Selection is single across the whole list
 * and its children. Choosing a channel or theme entry marks it, refreshes the adapter and reports
 * it to ShowFilterListener. setFilter selects an entry by id from outside, and
 * setSelectedAllPrograms rebuilds the list to restore the default selection.
 */
package cat.ccma.tv3.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.ShowFilterListener;
import cat.ccma.tv3.model.filter.DrawerFilterChannelItemModel;
import cat.ccma.tv3.model.filter.DrawerFilterGroupItemModel;
import cat.ccma.tv3.model.filter.DrawerFilterItemModel;
import cat.ccma.tv3.model.filter.DrawerFilterThemeItemModel;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.DrawerFilterItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFilterFragment extends Fragment implements BaseRecyclerViewAdapter.OnItemClickedListener {

    // Adapter
    private DrawerFilterItemAdapter adapter;

    // Listener
    private ShowFilterListener showFilterListener;

    public NavigationDrawerFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must be the RecyclerView itself for this cast to hold.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_filter, container, false);
        // init must run first, because it creates the adapter that setListener registers with.
        init(recyclerView);
        setListener();

        return recyclerView;
    }

    private void init(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DrawerFilterItemAdapter();
        recyclerView.setAdapter(adapter);

        setupDrawerMenu();
    }

    private void setListener() {
        adapter.setListener(this);
    }

    /**
     * Selections made while no listener is set are marked in the list but not reported.
     */
    public void setShowFilterListener(ShowFilterListener showFilterListener) {
        this.showFilterListener = showFilterListener;
    }

    /**
     * Items are added in display order. Theme entries take their group's label as the last
     * constructor argument.
     */
    private void setupDrawerMenu() {
        List<Object> list = new ArrayList<>();

        // Not expandable items
        list.add(new DrawerFilterChannelItemModel(getString(R.string.menu_channel_catradio), "cr", "CRService_enEmissio_catalunyaRadio",
                R.drawable.ic_cat_radio_white));
        list.add(new DrawerFilterChannelItemModel(getString(R.string.menu_channel_catinformacio), "ci", "CRService_enEmissio_catalunyaInformacio",
                R.drawable.ic_cat_info_white));
        list.add(new DrawerFilterChannelItemModel(getString(R.string.menu_channel_catmusica), "cm", "CRService_enEmissio_catalunyaMusica",
                R.drawable.ic_cat_music_white));
        list.add(new DrawerFilterChannelItemModel(getString(R.string.menu_channel_icat), "ic", "CRService_enEmissio_icat",
                R.drawable.ic_icat_white));

        // Expandable items
        DrawerFilterItemModel groupEnEmissio = new DrawerFilterGroupItemModel(getString(R.string.menu_broadcasting), "emissio", true);
        // Unlike groupTotes, this group starts expanded, and its themes are added to the top-level
        // list directly after it.
        groupEnEmissio.setIsExpanded(true);
        list.add(groupEnEmissio);
        DrawerFilterItemModel mEnEmissioTotes = new DrawerFilterThemeItemModel(getString(R.string.menu_all_categories),
                "totes_les_tematiques", "CRService_azList_enEmissio", getString(R.string.menu_broadcasting));
        // Default selection; rebuilding through setSelectedAllPrograms restores it.
        mEnEmissioTotes.setIsSelected(true);
        list.add(mEnEmissioTotes);
        // These short ids repeat in the all group below; only the longer key strings differ
        // between the two groups.
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_news), "informatius",
                "CRService_enEmissio_informatius", getString(R.string.menu_broadcasting)));
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_entertaiment), "entreteniment", "CRService_enEmissio_entreteniment",
                getString(R.string.menu_broadcasting)));
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_sports), "esports", "CRService_enEmissio_esports",
                getString(R.string.menu_broadcasting)));
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_divulgative), "divulgacio", "CRService_enEmissio_divulgacio",
                getString(R.string.menu_broadcasting)));
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_culture), "cultura", "CRService_enEmissio_cultura",
                getString(R.string.menu_broadcasting)));
        list.add(new DrawerFilterThemeItemModel(getString(R.string.menu_music), "musica", "CRService_enEmissio_musica",
                getString(R.string.menu_broadcasting)));

        DrawerFilterItemModel groupTotes = new DrawerFilterGroupItemModel(getString(R.string.menu_all), "tots", false);

        // Children of groupTotes go into its getChilds list, not the top-level list;
        // removeOldSelection reaches them through that list.
        DrawerFilterItemModel mTotesInformatius = new DrawerFilterThemeItemModel(getString(R.string.menu_news), "informatius",
                "CRService_tots_informatius", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesInformatius);

        DrawerFilterItemModel mTotesEntreteniment = new DrawerFilterThemeItemModel(getString(R.string.menu_entertaiment), "entreteniment",
                "CRService_tots_entreteniment", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesEntreteniment);

        DrawerFilterItemModel mTotesEsports = new DrawerFilterThemeItemModel(getString(R.string.menu_sports), "esports",
                "CRService_tots_esports", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesEsports);

        DrawerFilterItemModel mTotesDivulgacio = new DrawerFilterThemeItemModel(getString(R.string.menu_divulgative), "divulgacio",
                "CRService_tots_divulgacio", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesDivulgacio);

        DrawerFilterItemModel mTotesCultura = new DrawerFilterThemeItemModel(getString(R.string.menu_culture), "cultura",
                "CRService_tots_cultura", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesCultura);

        DrawerFilterItemModel mTotesMusica = new DrawerFilterThemeItemModel(getString(R.string.menu_music), "musica",
                "CRService_tots_musica", getString(R.string.menu_all));
        groupTotes.getChilds().add(mTotesMusica);

        list.add(groupTotes);

        // The adapter keeps these same objects, and the selection methods later change their flags
        // in place.
        adapter.addList(list);
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
        // Assumes every row at a clicked position is a DrawerFilterItemModel.
        DrawerFilterItemModel filterItem = (DrawerFilterItemModel) adapter.getItemAtPosition(position);
        selectOptionFilterDrawer(filterItem);
    }

    private void selectOptionFilterDrawer(final DrawerFilterItemModel itemModel) {
        // Null items and items that are neither channel nor theme, such as group headers, leave
        // the selection unchanged and notify no one.
        if (itemModel != null && (itemModel.isChannelItem() || itemModel.isThemeItem())) {
            // Clearing every flag before setting one keeps exactly one entry selected.
            removeOldSelection(adapter.getItems());
            itemModel.setIsSelected(true);
            // A full refresh is needed, since the previously selected row may be anywhere in the
            // list.
            adapter.notifyDataSetChanged();
            getFilteredList(itemModel);
        }
    }

    private void getFilteredList(final DrawerFilterItemModel itemModel) {
        if (showFilterListener != null) {
            showFilterListener.onShowFilterClicked(itemModel);
        }
    }

    public void setFilter(String filterId) {
        // If the lookup yields null, selectOptionFilterDrawer ignores it and the current selection
        // stays.
        DrawerFilterItemModel filterItem = adapter.getItemFromList(filterId);
        selectOptionFilterDrawer(filterItem);
    }

    /**
     * Clears top-level items and one level of children; entries that are not DrawerFilterItemModel
     * are skipped.
     */
    private void removeOldSelection(List<?> list) {
        for (Object item : list) {
            if (item instanceof DrawerFilterItemModel) {
                DrawerFilterItemModel filterItemModel = (DrawerFilterItemModel) item;
                filterItemModel.setIsSelected(false);
                if (filterItemModel.getChilds() != null) {
                    for (DrawerFilterItemModel child : filterItemModel.getChilds()) {
                        child.setIsSelected(false);
                    }
                }
            }
        }
    }

    public void setSelectedAllPrograms() {
        // Rebuilding resets both the selection and the group expansion states. It does not call
        // ShowFilterListener.
        adapter.removeAllItems();
        setupDrawerMenu();
    }
}
