/*
 * Shows the home list of featured audio and video items, fetched page by page through a
 * HomePresenter and rendered back through the HomeView callbacks. onCreateView binds the views and
 * builds a layout and an adapter: a vertical list with scroll-triggered paging on phones, or a
 * four-row horizontal grid on tablets. It then wires the adapter's click callbacks to this
 * fragment and requests page 1. Adapter clicks go to the presenter, while the view methods the
 * presenter calls pass navigation, playback and sharing on to the hosting activity when it
 * implements VideoListListener or FeaturedListener. The isLoading and isLastPage flags, shared by
 * the scroll listener and renderVideoList, gate further page requests.
 */
package cat.ccma.tv3.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.FeaturedListener;
import cat.ccma.tv3.listener.VideoListListener;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.presenter.HomePresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.Constants;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.HomeView;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.FeaturedItemAdapter;
import cat.ccma.tv3.view.adapter.FeaturedItemTabletAdapter;

import java.util.List;

public class HomeFragment extends PtrFragment
    implements HomeView, BaseRecyclerViewAdapter.OnItemClickedListener, VideoItemView {

    private static final String SC_SECTION_VALUE = "Home";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Home (llistat àudios i vídeos)";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";

    private RecyclerView homeListRecyclerView;
    private FeaturedItemAdapter featuredItemAdapter;
    private VideoListListener videoListListener;
    private FeaturedListener featuredListener;

    // Pagination
    private int pageNumber = 1;
    /**
     * Set from renderVideoList. Once it is true, the scroll listener asks for no more pages.
     */
    protected boolean isLastPage;
    /**
     * True from the moment the scroll listener asks for a page until renderVideoList runs, so
     * further scrolling does not ask for the next page again.
     */
    protected boolean isLoading;
    /**
     * Bottom progress view, shown while a further page loads and hidden again in hideLoading.
     */
    private RelativeLayout ivLazyLoadingProgress;

    // Empty statement
    private View layoutNoResults;
    private TextView textNoResults;

    // Presenter
    private HomePresenter homePresenter;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        findViews(view);
        // init creates the adapter, so it must run before setListener. homePresenter is used right
        // after these calls, so it has to exist once init returns.
        init();
        setListener();
        showLoading();
        homePresenter.getFeatured(pageNumber);
        return view;
    }

    @Override
    public void onResume() {
        // Analytics are sent only while no interstitial ad is on screen, and before the base
        // onResume runs.
        if (!isInterstitialAdDisplayed) {
            sendAnalytics();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener stays null if the activity does not implement it, and the forwarding methods
        // below then do nothing.
        final Activity activity = (Activity) context;
        if (activity instanceof VideoListListener)
            videoListListener = (VideoListListener) activity;
        if (activity instanceof FeaturedListener)
            featuredListener = (FeaturedListener) activity;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        homeListRecyclerView = (RecyclerView) view.findViewById(R.id.mainRecyclerView);
        layoutNoResults = view.findViewById(R.id.no_results__container__parent);
        textNoResults = (TextView) view.findViewById(R.id.no_results__label__text);
        ivLazyLoadingProgress = (RelativeLayout) view.findViewById(R.id.progressBottomLayout);
    }

    private void setListener() {
        featuredItemAdapter.setListener(this);
        featuredItemAdapter.setOnPlayVideoClicked(this);
    }

    private void sendAnalytics() {
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE,
            SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    protected void init() {
        hasInterstitial = true;
        super.init();
        restoreActionBar(null);
        checkNotificationPermission();

        // Phones get a vertical list that loads more pages as its end is reached. Tablets get a
        // horizontal grid with no scroll paging, so only page 1 is requested for them.
        if (!CatRadioApplication.isTablet()) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            homeListRecyclerView.setLayoutManager(layoutManager);
            homeListRecyclerView.setHasFixedSize(true);
            featuredItemAdapter = new FeaturedItemAdapter();

            // Lazy loading
            homeListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 20 items, 5 on screen and the first visible at position 15, 5
                    // + 15 >= 20, so page pageNumber + 1 is requested. pastVisibleItems is -1 when
                    // nothing is laid out, and the check excludes that case. isLoading blocks
                    // repeat requests until the page arrives.
                    if (!isLoading && !isLastPage) {
                        if (((visibleItemCount + pastVisibleItems) >= totalItemCount) && (pastVisibleItems >= 0)
                            && (totalItemCount >= homeListRecyclerView.getAdapter().getItemCount())) {
                            isLoading = true;
                            ivLazyLoadingProgress.setVisibility(View.VISIBLE);
                            homePresenter.getFeatured(++pageNumber);
                        }
                    }
                }
            });
        } else {
            // With HORIZONTAL orientation, the span count of 4 is the number of rows, and the grid
            // scrolls sideways.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.HORIZONTAL,
                false);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 and 1 each take two of the four rows, so together they fill the
                    // first column as two large tiles. Every later item takes one row, which gives
                    // four items per column.
                    if (position <= 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });

            homeListRecyclerView.setLayoutManager(gridLayoutManager);
            // Keeps sideways swipes through the grid from starting a pull to refresh.
            ptrFrameLayout.disableWhenHorizontalMove(true);
            featuredItemAdapter = new FeaturedItemTabletAdapter();
        }
        homeListRecyclerView.setAdapter(featuredItemAdapter);
    }

    @Override
    protected void updateSasPageID() {
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_HOME_PAGE_ID);
    }

    @Override
    protected void onPullToRefresh() {
        // Restarts paging from the first page.
        pageNumber = 1;
        isPullToRefresh = true;
        homePresenter.getFeatured(pageNumber);
    }

    @Override
    protected void restoreActionBar(String title) {
        // The title argument is ignored, and the bar shows a custom icon view instead. inflate
        // with a non-null root attaches the layout to the new RelativeLayout and returns that
        // wrapper, which becomes the custom view.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(
                (RelativeLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.action_bar_icon_view, new RelativeLayout(getActivity())),
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
        }
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets this fragment as its HomeView, and the render and navigation
        // callbacks below receive its results.
        homePresenter = new HomePresenter(this);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void viewItem(GenericItemModel item) {
        if (videoListListener != null) {
            videoListListener.onItemClicked(item);
        }
    }

    @Override
    public void playItem(GenericItemModel item, boolean isFromPlaylist) {
        if (videoListListener != null) {
            videoListListener.playItem(item, isFromPlaylist);
        }
    }

    @Override
    public void shareVideoItem(GenericItemModel item) {
        if (videoListListener != null) {
            videoListListener.shareVideoItem(item);
        }
    }

    @Override
    public void shareAudioItem(GenericItemModel item) {
        if (videoListListener != null) {
            videoListListener.shareAudioItem(item);
        }
    }

    @Override
    public void renderVideoList(List<GenericItemModel> listItems, boolean isFirstPage, boolean isLastPage) {
        // Clearing isLoading and storing isLastPage here either lets the scroll listener request
        // the next page or stops it for good.
        hideLoading();
        isLoading = false;
        this.isLastPage = isLastPage;

        super.notifyDataSetChanged(featuredItemAdapter, listItems);

        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();
        super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);
        // The empty-state container is shown only when the adapter holds no items after this
        // update.
        if (featuredItemAdapter.getItemCount() > 0) {
            layoutNoResults.setVisibility(View.GONE);
        } else {
            layoutNoResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEmptyText(String text) {
        textNoResults.setText(text);
    }

    @Override
    public void showLoading() {
        // The null checks let these run before the views are bound without failing.
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }

        if (ivLazyLoadingProgress != null) {
            ivLazyLoadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void playItemClicked(GenericItemModel videoItem, boolean autoPlay) {
        // Clicks from the adapter go to the presenter rather than straight to the activity.
        homePresenter.playItemClicked(videoItem, autoPlay);
    }

    @Override
    public void shareVideoItemClicked(GenericItemModel videoItem) {
        homePresenter.shareVideoClicked(videoItem);
    }

    @Override
    public void shareAudioItemClicked(GenericItemModel audioItem) {
        homePresenter.shareAudioClicked(audioItem);
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
        // The item is looked up by adapter position and cast to GenericItemModel.
        onItemClicked((GenericItemModel) featuredItemAdapter.getItemAtPosition(position));
    }

    @Override
    public void onItemClicked(GenericItemModel item) {
        if (homePresenter != null) {
            homePresenter.onItemClicked(item);
        }
    }

    @Override
    public void viewFeaturedExternal(String url) {
        if (featuredListener != null) {
            featuredListener.onClickExternalUrl(url);
        }
    }

    @Override
    public void viewFeaturedWebView(String title, String webViewUrl) {
        if (featuredListener != null) {
            featuredListener.onClickWebView(title, webViewUrl);
        }
    }

    @Override
    public void viewFeaturedShow(ShowItemModel showItem) {
        if(featuredListener != null) {
            featuredListener.onShowClicked(showItem);
        }
    }

    @Override
    public void playLive(VideoItemModel itemModel) {
        if (featuredListener != null) {
            featuredListener.onFeaturedLiveClicked(itemModel);
        }
    }

    private void checkNotificationPermission() {
        // The request is made only on Android 13 and later, and only when the permission is not
        // granted, no rationale is due and the stored first-time flag is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS) &&
            SharedPrefsHelper.isFirstTimeAsking(requireContext())) {

            // The flag is cleared before asking, so while it stays stored the dialog is requested
            // at most once. The result arrives at the activity with the request code
            // Constants.PERMISSION_POST_NOTIFICATION.
            SharedPrefsHelper.setPermissionsFirstTimeAsking(false, requireContext());
            ActivityCompat
                .requestPermissions(
                    requireActivity(),
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    Constants.PERMISSION_POST_NOTIFICATION
                );
        }
    }
}
