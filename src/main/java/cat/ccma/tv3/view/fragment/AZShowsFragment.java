/*
 * Shows the list of programmes either alphabetically or as a featured selection, optionally
 * narrowed by a filter picked in an end-side drawer, and reports each screen change to Adobe
 * SiteCatalyst. onCreateView wires the views, the adapter and the child filter fragment, then asks
 * the presenter for the full list. The presenter answers through renderShowList, which fills the
 * adapter and the alphabet fast scroller. Taps on the two top buttons, drawer filter choices and
 * pull-to-refresh all go through setFeatureTopFilter and the presenter. They share
 * scScreenNameValue, drawerFilterItemModel and the buttons' selected state to remember which list
 * is showing.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.ShowFilterListener;
import cat.ccma.tv3.listener.ShowListListener;
import cat.ccma.tv3.model.AlphabetModel;
import cat.ccma.tv3.model.filter.DrawerFilterItemModel;
import cat.ccma.tv3.model.filter.DrawerFilterThemeItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.presenter.AZShowsPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.ShowView;
import cat.ccma.tv3.view.adapter.AZShowsItemAdapter;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.decorators.StickyRecyclerGridHeadersDecoration;
import cat.ccma.tv3.view.components.RecyclerViewFastScroller;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class AZShowsFragment extends PtrFragment implements ShowView, BaseRecyclerViewAdapter.OnItemClickedListener, ShowFilterListener, View.OnClickListener {

    /**
     * Number of rows in the tablet's horizontal grid; it is also passed to the grid header
     * decoration so the headers line up with those rows.
     */
    public static final int NUMROWS = 4;
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Llista de programes: ";
    private static final String SC_SCREEN_NAME_DEFAULT_VALUE = "Llista de programes";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Sense multimèdia";

    protected DrawerLayout drawerLayout;
    protected View topFilterLayout;
    /**
     * Last filter chosen in the drawer. It is null until one is picked, and onPullToRefresh uses
     * it to reload the same filtered list.
     */
    protected DrawerFilterItemModel drawerFilterItemModel;
    private ShowListListener showListListener;
    private AZShowsItemAdapter aZShowsItemAdapter;
    private NavigationDrawerFilterFragment filterFragment;
    protected String SC_SECTION_VALUE = "ProgramesA-Z";
    /**
     * Screen name sent with every tracking call, including the one in onResume. Each navigation
     * method and onShowFilterClicked overwrite it, so a resumed screen reports the list that was
     * last shown.
     */
    protected String scScreenNameValue = SC_SCREEN_NAME_VALUE;

    //Views
    private RecyclerView programsAZListRecyclerView;
    private View layoutNoResults;
    private TextView textNoResults;
    private TextView bubble;
    private RecyclerViewFastScroller fastScroller;
    private Button featuredAzFilter;
    private Button azTopFilter;
    private TextView azLabelAppliedFilter;

    //Presenter
    protected AZShowsPresenter azShowsPresenter;
    private RecyclerView.ItemDecoration headersDecor;

    /**
     * Stores the title and filter id in the arguments; checkFilterAZShows later reads the filter
     * id to preselect it in the drawer.
     */
    public static AZShowsFragment newInstance(String title, String filter) {
        AZShowsFragment fragment = new AZShowsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("filter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_az_shows, container, false);

        // The order matters: init needs the views found here, setListener needs the adapter and
        // filter fragment created in init, and navigateToAZShows also uses the filter fragment.
        findViews(view);
        init();
        setListener();
        checkFilterAZShows();
        showLoading();
        topFilterLayout.setVisibility(View.GONE);
        // Loads the full alphabetical list without a tracking call, since onResume reports the
        // screen itself.
        navigateToAZShows(false);
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity implementing ShowListListener receives show clicks and shares;
        // otherwise viewShow and shareShow do nothing.
        final Activity activity = (Activity) context;
        if (activity instanceof ShowListListener) {
            showListListener = (ShowListListener) activity;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programs_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the end-side filter drawer. True is returned for every item, so each menu
        // selection counts as handled here.
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                drawerLayout.openDrawer(Gravity.END);
            }
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the tapped button isn't already selected, so tapping the active mode
        // doesn't reload the list.
        if (view.getId() == featuredAzFilter.getId() && !featuredAzFilter.isSelected()) {
            navigateToFeaturedShows(true);
        } else if (view.getId() == azTopFilter.getId() && !azTopFilter.isSelected()) {
            navigateToAZShows(true);
        }
    }

    /**
     * Clears the current items and switches the buttons and the fast scroller between the two
     * modes. Featured mode closes and locks the drawer so no filter can be applied to it; the
     * alphabetical mode unlocks it again.
     */
    private void setFeatureTopFilter(boolean isFeature) {
        aZShowsItemAdapter.removeAllItems();
        if (isFeature) {
            featuredAzFilter.setSelected(true);
            azTopFilter.setSelected(false);
            fastScroller.setFeaturedMode(true);
            drawerLayout.closeDrawer(Gravity.END);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            fastScroller.setFeaturedMode(false);
            azTopFilter.setSelected(true);
            featuredAzFilter.setSelected(false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }


    private void navigateToAZShows(boolean track) {
        setFeatureTopFilter(false);
        azShowsPresenter.azShows();
        // Resets the drawer's selection to all programmes so it matches the unfiltered list.
        filterFragment.setSelectedAllPrograms();

        // The default name has no trailing colon, unlike the prefixed names built for the featured
        // and filtered lists.
        scScreenNameValue = SC_SCREEN_NAME_DEFAULT_VALUE;
        if (track) {
            AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE, scScreenNameValue, SC_MULTIMEDIA_CONTENT_VALUE);
        }
    }

    public void navigateToFeaturedShows(boolean track) {
        setFeatureTopFilter(true);
        azShowsPresenter.azShowsFeatured();
        scScreenNameValue = SC_SCREEN_NAME_VALUE + getString(R.string.az_shows_filter_featured_sc);
        if (track) {
            AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE, scScreenNameValue, SC_MULTIMEDIA_CONTENT_VALUE);
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        programsAZListRecyclerView = (RecyclerView) view.findViewById(R.id.mainRecyclerView);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        bubble = (TextView) view.findViewById(R.id.fastscroller_bubble);
        fastScroller = (RecyclerViewFastScroller) view.findViewById(R.id.fast_scroller);
        layoutNoResults = view.findViewById(R.id.no_results__container__parent);
        textNoResults = (TextView) view.findViewById(R.id.no_results__label__text);
        topFilterLayout = view.findViewById(R.id.topFilterLayout);
        featuredAzFilter = (Button) view.findViewById(R.id.featuredAzFilter);
        azTopFilter = (Button) view.findViewById(R.id.azTopFilter);
        azLabelAppliedFilter = (TextView) view.findViewById(R.id.azLabelAppliedFilter);
    }

    protected void setListener() {
        aZShowsItemAdapter.setListener(this);
        filterFragment.setShowFilterListener(this);
        featuredAzFilter.setOnClickListener(this);
        azTopFilter.setOnClickListener(this);
    }

    @Override
    protected void init() {
        super.init();
        aZShowsItemAdapter = new AZShowsItemAdapter(getContext());
        // Phones use a vertical list with sticky letter headers.
        if (!CatRadioApplication.isTablet()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            programsAZListRecyclerView.setLayoutManager(layoutManager);
            programsAZListRecyclerView.setHasFixedSize(true);
            headersDecor = new StickyRecyclerHeadersDecoration(aZShowsItemAdapter);

        } else {
            // Tablets use a horizontal grid. With horizontal orientation the span count is the
            // number of rows, so NUMROWS gives 4 rows, and every item takes one cell. Horizontal
            // drags are kept from starting a pull-to-refresh.
            ptrFrameLayout.disableWhenHorizontalMove(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), NUMROWS, GridLayoutManager.HORIZONTAL, false);
            programsAZListRecyclerView.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            headersDecor = new StickyRecyclerGridHeadersDecoration(aZShowsItemAdapter, NUMROWS);
        }

        programsAZListRecyclerView.setAdapter(aZShowsItemAdapter);
        fastScroller.initialiseView(bubble);
        fastScroller.setRecyclerView(programsAZListRecyclerView);
        // setListener and checkFilterAZShows both use this lookup, so init must run before them.
        filterFragment = (NavigationDrawerFilterFragment) getChildFragmentManager()
                .findFragmentById(R.id.navigation_drawer_filter);

    }

    private void checkFilterAZShows() {
        // Does nothing when there are no arguments or no filter id.
        if (getArguments() != null && getArguments().getString("filter") != null) {
            String idFilter = getArguments().getString("filter");
            filterFragment.setFilter(idFilter);
        }
    }

    @Override
    protected void onPullToRefresh() {
        // The mode buttons stop listening while the list reloads, so the mode can't change
        // mid-refresh; renderShowList reattaches them.
        featuredAzFilter.setOnClickListener(null);
        azTopFilter.setOnClickListener(null);
        // Reloads whichever list is showing: featured if that button is selected, otherwise the
        // last drawer filter, otherwise the full list.
        if (featuredAzFilter.isSelected()) {
            azShowsPresenter.azShowsFeatured();
        } else {
            if (drawerFilterItemModel != null) {
                azShowsPresenter.azFilteredShows(drawerFilterItemModel);
            } else {
                azShowsPresenter.azShows();
            }
        }
    }

    @Override
    protected void updateSasPageID() {
    }

    @Override
    protected void initializePresenter() {
        azShowsPresenter = new AZShowsPresenter(this);
    }

    @Override
    public void viewShow(ShowItemModel TV3Show) {
        if (showListListener != null) {
            showListListener.onShowClicked(TV3Show);
        }

    }

    @Override
    public void setEmptyText(String text) {
        textNoResults.setText(text);
    }

    @Override
    public void shareShow(ShowItemModel showItemModel) {
        if (showListListener != null) {
            showListListener.shareShow(showItemModel);
        }
    }

    @Override
    public void renderShowList(List<ShowItemModel> shows, List<AlphabetModel> alphabetModel) {
        // hideLoading also empties the adapter, so the new list replaces the old one instead of
        // being appended to it.
        hideLoading();
        if (shows != null && shows.size() > 0) {

            // The decoration is removed before it may be added again, so it is never attached
            // twice. Lists that come without alphabet data get no headers and no fast scroller.
            programsAZListRecyclerView.removeItemDecoration(headersDecor);
            if (alphabetModel != null) {
                programsAZListRecyclerView.addItemDecoration(headersDecor);
                fastScroller.setVisibility(View.VISIBLE);
                fastScroller.setUpAlphabet(alphabetModel);
            } else {
                fastScroller.setVisibility(View.GONE);
            }

            aZShowsItemAdapter.addList(shows);
            aZShowsItemAdapter.notifyDataSetChanged();
            layoutNoResults.setVisibility(View.GONE);
            programsAZListRecyclerView.smoothScrollToPosition(0);
        } else {
            // A null or empty list only shows the no-results view; the adapter was already cleared
            // by hideLoading.
            layoutNoResults.setVisibility(View.VISIBLE);
        }
        super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);
        // Reattaches the button listeners that onPullToRefresh removed.
        featuredAzFilter.setOnClickListener(this);
        azTopFilter.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Ends any pull-to-refresh in progress, clears the list items and resets the refresh flag.
        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();
        aZShowsItemAdapter.removeAllItems();
        if (isPullToRefresh) {
            isPullToRefresh = false;
        }

        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
        // Item clicks are handed to the presenter instead of going straight to the listener.
        ShowItemModel itemModel = (ShowItemModel) aZShowsItemAdapter.getItemAtPosition(position);
        azShowsPresenter.onProgramClicked(itemModel);
    }

    @Override
    public void onShowFilterClicked(DrawerFilterItemModel filterItemModel) {
        // A drawer filter always applies to the alphabetical mode, so that mode is selected first,
        // which also clears the list.
        setFeatureTopFilter(false);
        showLoading();
        drawerLayout.closeDrawer(Gravity.END);
        drawerFilterItemModel = filterItemModel;
        azShowsPresenter.azFilteredShows(filterItemModel);
        String labelFilter;
        // Theme filters use "parent - title". For example, parent Cultura and title Cinema give
        // the screen name "Llista de programes: Cultura - Cinema". Other filters use the
        // broadcasting menu name as the parent in the label and only their own title in the screen
        // name.
        if (filterItemModel instanceof DrawerFilterThemeItemModel) {
            DrawerFilterThemeItemModel filterThemeItemModel = (DrawerFilterThemeItemModel) filterItemModel;
            scScreenNameValue = SC_SCREEN_NAME_VALUE + filterThemeItemModel.getParentTitle() + " - " + filterThemeItemModel.getTitle();
            labelFilter = getString(R.string.az_shows_filter_transition, filterThemeItemModel.getParentTitle(), filterThemeItemModel.getTitle());
        } else {
            labelFilter = getString(R.string.az_shows_filter_transition, getString(R.string.menu_broadcasting), filterItemModel.getTitle());
            scScreenNameValue = SC_SCREEN_NAME_VALUE + filterItemModel.getTitle();
        }

        // Once a filter is applied, the label naming it replaces the two top mode buttons.
        featuredAzFilter.setVisibility(View.GONE);
        azTopFilter.setVisibility(View.GONE);
        azLabelAppliedFilter.setVisibility(View.VISIBLE);
        azLabelAppliedFilter.setText(labelFilter);

        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE, scScreenNameValue, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen under whichever name the last navigation or filter set.
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE, scScreenNameValue, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the collection started in onResume.
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }
}
