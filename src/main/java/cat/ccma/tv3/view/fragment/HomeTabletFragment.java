/*
 * Shows the tablet home screen: a grid of featured items loaded through HomePresenter, with
 * pull-to-refresh, a loading indicator and a no-results placeholder. onCreateView finds the views,
 * then init sets up the action bar, an empty grid and the refresh handler, and finally page 1 is
 * requested. Results come back through renderVideoList, which ends any refresh and fills the grid.
 * Taps from the grid arrive through the VideoItemView methods and go to the presenter. The
 * HomeView callbacks for playing, sharing and featured links are passed on to the host activity's
 * listeners, which are captured in onAttach.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.FeaturedListener;
import cat.ccma.tv3.listener.VideoListListener;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.presenter.HomePresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.HomeView;
import cat.ccma.tv3.view.VideoItemView;
import cat.ccma.tv3.view.components.GridLayoutSuper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeTabletFragment extends BaseFragment implements HomeView, VideoItemView {

    /**
     * Analytics labels that onResume passes in the order section, subsection, screen name, content
     * type.
     */
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";
    private static final String SC_SECTION_VALUE = "Home";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Home (llistat vídeos)";

    // Container views.
    protected GridLayoutSuper container;

    //Pull to refresh view
    protected PtrFrameLayout ptrFrameLayout;
    /**
     * True from the start of a pull gesture until the next renderVideoList call.
     */
    protected boolean isPullToRefresh;

    // no results view
    private RelativeLayout layoutNoResults;
    private TextView textNoResults;

    // Presenters.
    private HomePresenter homePresenter;

    // Listeners
    private VideoListListener videoListListener;
    /**
     * Both listeners stay null unless the host activity implements the interface, so every
     * forwarding method checks for null first.
     */
    private FeaturedListener featuredListener;

    public HomeTabletFragment() {
    }

    /**
     * Stores the title under the "title" key in the arguments Bundle, which Android keeps when it
     * recreates the fragment; this class never reads it back.
     */
    public static HomeTabletFragment newInstance(String title) {
        HomeTabletFragment fragment = new HomeTabletFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Order matters: findViews must run before init, because init uses container and
        // ptrFrameLayout. The fetch comes last, so its result finds the grid already set up.
        View view = inflater.inflate(R.layout.fragment_home_tablet, container, false);
        findViews(view);
        init();
        setListener();
        // Requests page 1 with the same call the refresh handler makes, so each load replaces the
        // grid contents.
        homePresenter.getFeatured(1);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics collection each time the screen becomes visible; onPause stops it
        // again.
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE,
                SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the fragment is hosted by an Activity. The instanceof checks leave a listener
        // null when the activity does not implement it.
        Activity activity = (Activity) context;
        if (activity instanceof VideoListListener) {
            this.videoListListener = (VideoListListener) activity;
        }
        if (activity instanceof FeaturedListener) {
            this.featuredListener = (FeaturedListener) activity;
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        this.container = view.findViewById(R.id.content_home_layout);
        this.layoutNoResults = view.findViewById(R.id.no_results__container__parent);
        this.textNoResults = view.findViewById(R.id.no_results__label__text);
        ptrFrameLayout = view.findViewById(R.id.ptr_frame);
    }

    @Override
    protected void init() {
        super.init();
        // The indicator stays visible until renderVideoList calls hideLoading.
        showLoading();
        // The title argument is ignored; a custom view is always installed.
        restoreActionBar(null);
        container.setVideoItemView(this);
        // Gives the grid an empty list before any response arrives.
        container.setVideos(new ArrayList<GenericItemModel>());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Turns the frame's pull-to-refresh mode off while the request runs;
                // renderVideoList turns it back on and calls refreshComplete.
                ptrFrameLayout.setPullToRefresh(false);
                isPullToRefresh = true;
                onPullToRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the library's default check, so a pull starts only when the content cannot
                // scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    protected void onPullToRefresh() {
        homePresenter.getFeatured(1);
    }

    @Override
    protected void updateSasPageID() {
        // Writes the tablet home page id into the shared singleton; BaseFragment decides when this
        // is called.
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_HOME_PAGE_ID_TABLET);
    }

    @Override
    protected void restoreActionBar(String title) {
        // Assumes an attached AppCompatActivity host; the activity itself is not null-checked.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so
            // this is what finally decides the action bar state.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // With a non-null root, inflate attaches the layout to that root and returns the root
            // itself, so the result is the new RelativeLayout wrapping the inflated view. That is
            // why the cast to RelativeLayout holds.
            RelativeLayout customActionBarView = (RelativeLayout) inflater.inflate(R.layout.action_bar_icon_view,
                    new RelativeLayout(getActivity()));

            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

            actionBar.setCustomView(customActionBarView, lp);
        }
    }

    @Override
    protected void initializePresenter() {
        homePresenter = new HomePresenter(this);
    }

    private void setListener() {
    }

    //VideoItemView implementation

    @Override
    public void viewItem(GenericItemModel model) {
        // Goes through onItemClicked, so both tap paths reach the presenter behind the same null
        // check.
        onItemClicked(model);
    }

    @Override
    public void playItem(GenericItemModel model, boolean fromBeginning) {
        if (videoListListener != null) {
            videoListListener.playItem(model, fromBeginning);
        }
    }

    @Override
    public void onItemClicked(GenericItemModel model) {
        if (homePresenter != null) {
            homePresenter.onItemClicked(model);
        }
    }

    @Override
    public void renderVideoList(List<GenericItemModel> list, boolean isFirstPage, boolean isLastPage) {
        // The refresh state is reset before the list is examined, so the header and spinner finish
        // even for a null or empty result.
        isPullToRefresh = false;
        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();
        hideLoading();
        // A null or empty list keeps the previous items. For example, if a refresh returns nothing
        // after 10 items were shown, the 10 items stay and the placeholder stays hidden.
        if (list != null && list.size() > 0) {
            container.setVideos(list);
        }
        // Decides from what the grid holds, not from the incoming list; addCells runs only when
        // the grid has at least one item.
        if (container.getVideos().size() > 0) {
            container.addCells();
            layoutNoResults.setVisibility(View.GONE);
        } else {
            layoutNoResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setEmptyText(String emptyViewText) {
        // Only sets the text; renderVideoList controls whether the placeholder is shown.
        textNoResults.setText(emptyViewText);
    }

    @Override
    public void showLoading() {
        // progressLoadingContainer comes from BaseFragment and may be null, hence the check.
        if (super.progressLoadingContainer != null) {
            super.progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (super.progressLoadingContainer != null) {
            super.progressLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void playItemClicked(GenericItemModel model, boolean fromBeginning) {
        // The presenter decides what a play or share click leads to; the outcome returns through
        // playItem, shareVideoItem or shareAudioItem.
        homePresenter.playItemClicked(model, fromBeginning);
    }

    @Override
    public void shareVideoItemClicked(GenericItemModel model) {
        homePresenter.shareVideoClicked(model);
    }

    @Override
    public void shareAudioItemClicked(GenericItemModel model) {
        homePresenter.shareAudioClicked(model);
    }

    /**
     * Not part of either interface; it sends a VideoItemModel into the same presenter path as
     * onItemClicked.
     */
    public void onVideoClicked(VideoItemModel videoItemModel) {
        if (homePresenter != null) {
            homePresenter.onItemClicked(videoItemModel);
        }
    }

    @Override
    public void shareVideoItem(GenericItemModel model) {
        if (videoListListener != null) {
            videoListListener.shareVideoItem(model);
        }
    }

    @Override
    public void shareAudioItem(GenericItemModel model) {
        if (videoListListener != null) {
            videoListListener.shareAudioItem(model);
        }
    }

    @Override
    public void viewFeaturedExternal(String url) {
        // Featured callbacks are dropped when the host does not implement FeaturedListener.
        if (this.featuredListener != null) {
            this.featuredListener.onClickExternalUrl(url);
        }
    }

    @Override
    public void viewFeaturedWebView(String url, String slug) {
        if (this.featuredListener != null) {
            this.featuredListener.onClickWebView(url, slug);
        }
    }

    @Override
    public void viewFeaturedShow(ShowItemModel item) {
        if (this.featuredListener != null) {
            this.featuredListener.onShowClicked(item);
        }
    }

    @Override
    public void playLive(VideoItemModel item) {
        if (this.featuredListener != null) {
            this.featuredListener.onFeaturedLiveClicked(item);
        }
    }
}
