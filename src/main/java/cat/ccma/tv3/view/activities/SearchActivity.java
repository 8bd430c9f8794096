/*
 * Runs a two-stage search screen: the keyboard search action on the action-bar EditText clears the
 * list and asks SearchShowsPresenter for shows, and renderSearchedShows appends them. It then
 * hands off to SearchAudiosPresenter when a page holds fewer than 10 shows or when searchVideos is
 * called. Results from both presenters build up in one SearchItemAdapter, with at most one ad item
 * inserted near the top per search. A scroll listener loads more pages, first shows until
 * isShowLastPage is set and then videos until isVideoLastPage is set, while isLoading blocks
 * overlapping requests. Clicks go through Navigator or the inherited audio player, and
 * renderSearchedAudios reports the keyword and a result count to AdobeSiteCatalystHelper.
 */
package cat.ccma.tv3.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.SearchAudiosPresenter;
import cat.ccma.tv3.presenter.SearchShowsPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.SearchView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.SearchItemAdapter;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView, BaseRecyclerViewAdapter.OnItemClickedListener, SearchItemAdapter.OnSearchItemClicked {

    /**
     * Either a LinearLayoutManager on phones or a two-span horizontal StaggeredGridLayoutManager
     * on tablets, chosen in init; the scroll listener casts it back to read the first visible
     * position.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Index within container at which addAudioPlayerToView inserts the player; used when views are
     * found and again on each resume.
     */
    private static int POSITION_IN_CONTAINER = 3;

    private SearchItemAdapter searchItemAdapter;

    private RecyclerView searchListRecyclerView;

    private View layoutProgress;
    private View layoutNoResults;
    private Navigator navigator;
    private EditText searchEditText;
    private RelativeLayout progressBottom;
    private SearchShowsPresenter searchShowsPresenter;
    private SearchAudiosPresenter searchAudiosPresenter;
    /**
     * Set when a page request starts and cleared by every render and error callback, so the scroll
     * listener issues one request at a time.
     */
    private boolean isLoading;
    /**
     * Becomes true once the shows presenter reports its last page or searchVideos is called; from
     * then on scrolling loads videos instead of shows.
     */
    private boolean isShowLastPage;
    private boolean isVideoLastPage;
    /**
     * Text of the last submitted search, kept so paging and the switch to video search reuse it
     * even if the field is edited afterwards.
     */
    private String searchedText;

    private static final String SC_SECTION_VALUE = "Cercador";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Resultat de cerca";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";

    /**
     * Reset for each new search and set once the ad item is inserted, so neither render callback
     * adds a second ad.
     */
    private boolean adIsAlreadyAdded;

    /**
     * findViews must run before setListener because restoreActionBar creates searchEditText, and
     * init must run before it too because it creates the searchItemAdapter whose listeners are set
     * there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViews();
        init();
        setListener();
    }

    /**
     * The home arrow hides the soft keyboard before going back, so it does not stay open over the
     * previous screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void findViews() {
        super.findViews();
        restoreActionBar();
        searchListRecyclerView = findViewById(R.id.mainRecyclerView);
        layoutProgress = findViewById(R.id.layoutProgress);
        layoutNoResults = findViewById(R.id.no_results__container__parent);
        progressBottom = findViewById(R.id.progressBottomLayout);
        // container has to be assigned before addAudioPlayerToView, which inserts the player into
        // it at POSITION_IN_CONTAINER.
        container = findViewById(R.id.content_home_layout);
        addAudioPlayerToView(POSITION_IN_CONTAINER);
    }

    /**
     * Wires the keyboard's search action to start a new search; empty text starts nothing, but the
     * action is still consumed by returning true.
     */
    private void setListener() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEditText.getText() != null && !searchEditText.getText().toString().isEmpty()) {
                        searchedText = searchEditText.getText().toString();
                        searchItemAdapter.removeAllItems();
                        adIsAlreadyAdded = false;
                        // A fresh SearchAudiosPresenter is made per search while the shows
                        // presenter is reused; the adapter is emptied and the ad flag reset first
                        // so the previous query's results and ad do not remain.
                        searchAudiosPresenter = new SearchAudiosPresenter(SearchActivity.this);
                        searchShowsPresenter.searchShows(searchedText);
                        hideKeyboard();
                        showLoading();
                    }
                    return true;
                }
                return false;
            }
        });
        searchItemAdapter.setListener(this);
        searchItemAdapter.setOnPlayClicked(this);
    }

    private void updateSasPageID() {
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_SEARCH_PAGE_ID);
    }

    /**
     * Sets the SAS page id for this screen, creates the presenters and the adapter, picks the
     * layout manager by device type and installs the scroll-driven paging.
     */
    protected void init() {
        updateSasPageID();
        navigator = new Navigator(this);
        searchShowsPresenter = new SearchShowsPresenter(this);
        searchAudiosPresenter = new SearchAudiosPresenter(this);

        if (!CatRadioApplication.isTablet()) {
            layoutManager = new LinearLayoutManager(getContext());
            searchListRecyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            searchListRecyclerView.setLayoutManager(layoutManager);
        }

        searchItemAdapter = new SearchItemAdapter(this);
        searchListRecyclerView.setAdapter(searchItemAdapter);

        searchListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Near-end test: with 5 visible children starting at position 5 and 10 items in
                // total, 5 + 5 >= 10 triggers a load; a list holding fewer than 10 items never
                // triggers paging.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = 0;

                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                            .findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // For the staggered grid only the first span's first visible position is used.
                    firstVisibleItemPosition = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
                }

                // Shows are paged first; only after the last show page does the same end-of-list
                // test load videos, and nothing more loads once isVideoLastPage is true.
                if (!isLoading) {
                    if (!isShowLastPage) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                            isLoading = true;
                            progressBottom.setVisibility(View.VISIBLE);
                            searchShowsPresenter.loadMore();
                        }
                    } else {
                        if (!isVideoLastPage) {
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                    && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                                isLoading = true;
                                progressBottom.setVisibility(View.VISIBLE);
                                searchAudiosPresenter.searchVideos(searchedText);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Installs the layout toolbar as action bar with an up arrow and puts an inflated EditText in
     * its custom-view area as the search field, stretched to fill it.
     */
    private void restoreActionBar() {
        //get the toolbar from the right layout and set it
        this.setSupportActionBar(((Toolbar) findViewById(R.id.toolbar)));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // enable back arrow and show the search field as custom view
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            searchEditText = (EditText) LayoutInflater.from(this).inflate(R.layout.action_bar_search_view, null);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(searchEditText, layoutParams);
        }
    }

    /**
     * Called with each page of shows: updates the paging state, appends the page, inserts the ad,
     * and on phones adds an empty-string item after the last page.
     */
    @Override
    public void renderSearchedShows(List<ShowItemModel> showList, boolean isShowLastPage) {
        this.isShowLastPage = isShowLastPage;
        isLoading = false;
        progressBottom.setVisibility(View.GONE);
        if (showList != null && showList.size() > 0) {
            searchItemAdapter.addList(showList);
            // The ad is added only when this page has at least two shows, at index 1 on tablets
            // and 2 on phones; a 5-show first page on a phone becomes show, show, ad, show, show,
            // show.
            if (showList.size() > 1 && !adIsAlreadyAdded) {
                AudioModel ad = new AudioModel();
                ad.setAd(true);
                if (getResources().getBoolean(R.bool.isTablet)) {
                    searchItemAdapter.addItem(1, ad);
                } else {
                    searchItemAdapter.addItem(2, ad);
                }
                adIsAlreadyAdded = true;
            }
            if (isShowLastPage && !CatRadioApplication.isTablet()) {
                searchItemAdapter.addItem("");
            }
        }

        // A page of fewer than 10 shows, an empty one included, starts the video search at once
        // and keeps the full-screen progress visible; a null list or a full page hides it.
        if (showList != null && showList.size() < 10) {
            searchAudiosPresenter.searchVideos(searchedText);
        } else {
            hideLoading();
        }
        checkNumResults();
    }

    /**
     * Appends a page of audio or video results, adds the ad if the list held fewer than 3 items
     * beforehand and none was added yet, then reports the search to analytics.
     */
    @Override
    public void renderSearchedAudios(List<GenericItemModel> audioList, boolean isAudioLastPage, boolean isVideoLastPage, int numberOfPlaylist) {
        this.isVideoLastPage = isVideoLastPage;
        isLoading = false;
        // Item count and ad flag are captured before this page is added, so the analytics count
        // below starts from the items already listed, not this page.
        int initItemCount = searchItemAdapter.getItemCount();
        boolean adInInitItems = adIsAlreadyAdded;
        progressBottom.setVisibility(View.GONE);
        if (audioList != null && audioList.size() > 0) {
            searchItemAdapter.addList(audioList);
            if (initItemCount < 3 && !adIsAlreadyAdded) {
                AudioModel ad = new AudioModel();
                ad.setAd(true);
                if (CatRadioApplication.isTablet()) {
                    searchItemAdapter.addItem(1, ad);
                } else {
                    searchItemAdapter.addItem(2, ad);
                }
                adIsAlreadyAdded = true;
            }
        }
        checkNumResults();
        hideLoading();

        if (searchEditText.getText() != null && !searchEditText.getText().toString().isEmpty()) {
            checkNumResults();
            //minus 1 when ad included in items
            int numberOfItems = 0;
            // Worked count: 8 earlier items including the ad gives 7, a phone subtracts 1 more for
            // 6, and numberOfPlaylist of 4 makes the reported result 10.
            if (!adInInitItems || initItemCount <= 0) {
                numberOfItems = initItemCount;
            } else {
                numberOfItems = initItemCount - 1;
            }

            //minus 1 when we are not on tablet mode
            if (!CatRadioApplication.isTablet() && numberOfItems > 0) {
                numberOfItems = numberOfItems - 1;
            }

            numberOfItems += numberOfPlaylist;

            // The keyword and count go out under the Cerca event; nothing is tracked when the
            // field is empty.
            final HashMap<String, String> data = new HashMap<>();
            data.put("keywordsCerca", searchEditText.getText().toString());
            data.put("resultatsCerca", Integer.toString(numberOfItems));
            AdobeSiteCatalystHelper.trackEvent("Cerca", data);
        }
    }

    /**
     * Skips the remaining show pages and moves paging to videos; the bottom spinner appears only
     * when more than 10 items are already listed.
     */
    @Override
    public void searchVideos() {
        isLoading = true;
        isShowLastPage = true;
        if (searchItemAdapter.getItemCount() > 10) {
            progressBottom.setVisibility(View.VISIBLE);
        }
        searchAudiosPresenter.searchVideos(searchedText);
    }

    /**
     * Both error callbacks clear isLoading so later scrolling can request again, and hide both
     * progress indicators; this one also refreshes the no-results view.
     */
    @Override
    public void renderSearchAudiosError() {
        isLoading = false;
        hideLoading();
        progressBottom.setVisibility(View.GONE);
        checkNumResults();
    }

    @Override
    public void renderSearchShowsError() {
        isLoading = false;
        hideLoading();
        progressBottom.setVisibility(View.GONE);
    }

    /**
     * Shows the no-results layout only when the adapter is empty, so an ad or the empty-string
     * item counts as content.
     */
    private void checkNumResults() {
        if (searchItemAdapter.getItemCount() == 0) {
            layoutNoResults.setVisibility(View.VISIBLE);
        } else {
            layoutNoResults.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view it does
     * nothing.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void onAudioClicked(AudioModel audio) {
        navigator.navigateToAudioDetail(audio);
    }

    private void onShowClicked(ShowItemModel show) {
        navigator.navigateToShowDetail(show);
    }

    /**
     * Play buttons open videos in their detail screen but play audios directly in the inherited
     * audioPlayer; other item types are ignored.
     */
    @Override
    public void playItemClicked(GenericItemModel item, boolean autoplay) {
        if (item instanceof VideoItemModel) {
            navigator.navigateToVideoDetail((VideoItemModel) item);
        } else if (item instanceof AudioModel) {
            audioPlayer.playAudio((AudioModel) item);
        }
    }

    /**
     * Position is checked against the item count before lookup; show items open show detail, audio
     * items open audio detail, and other types do nothing.
     */
    @Override
    public void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position) {
        if(searchItemAdapter.getItemCount() > position) {
            Object itemToUse = searchItemAdapter.getItemAtPosition(position);
            if (itemToUse instanceof ShowItemModel) {
                onShowClicked((ShowItemModel) itemToUse);
            } else if (itemToUse instanceof AudioModel) {
                onAudioClicked((AudioModel) itemToUse);
            }
        }
    }


    /**
     * Re-adds the player at POSITION_IN_CONTAINER on every resume and starts lifecycle tracking
     * with this screen's section values, which onPause pauses.
     */
    @Override
    public void onResume() {
        super.onResume();
        addAudioPlayerToView(POSITION_IN_CONTAINER);
        AdobeSiteCatalystHelper.collectLifecycleData(this, SC_SECTION_VALUE, SC_SUBSECTION_VALUE, SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }
}
