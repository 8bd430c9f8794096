/*
 * Shows one video's detail screen: it unpacks a parcelled VideoItemModel from the arguments,
 * starts playback in an embedded PlayerWebView through the host's ItemDetailListener, and asks
 * InfoPresenter for the full video info. onInfoSucceed merges that info into the model, checks the
 * "per més tard" (save-for-later) state and requests page 1 of related videos, which
 * renderRelatedItems appends to a RecyclerView below an optional header and ad row. pageNumber,
 * isLoading, isLastPage and isPullToRefresh are shared between the scroll listener,
 * pull-to-refresh and renderRelatedItems to drive paging. A CCMACast helper is created on each
 * resume and destroyed on each pause, and onClick uses it to cast.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.ItemDetailListener;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.presenter.InfoPresenter;
import cat.ccma.tv3.presenter.PerMesTardPresenter;
import cat.ccma.tv3.presenter.RelatedVideosPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.PerMesTardView;
import cat.ccma.tv3.view.activities.BaseActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.ItemDetailItemAdapter;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.google.android.gms.cast.framework.CastButtonFactory;

import es.braratra.ccmaplayer.cast.CCMACast;
import es.braratra.ccmaplayer.cast.CCMACastListener;
import es.braratra.ccmaplayer.cast.enums.PlayerCastState;
import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;

import java.util.List;

import org.parceler.Parcels;

/**
 * Acts as the view for the info, related-videos and per-més-tard presenters, as the adapter's
 * row-click listener, as the cast state listener, and as the click handler for the cast play
 * image.
 */
public class VideoDetailFragment extends PtrFragment
        implements ItemDetailView,
        PerMesTardView,
        CCMACastListener,
        BaseRecyclerViewAdapter.OnItemClickedListener,
        View.OnClickListener {

    /**
     * The screen name sent to analytics is this prefix joined to the video title.
     */
    private static final String SC_SCREEN_NAME_VALUE = "Vídeo: ";
    private static final String SC_SECTION_VALUE = "Vídeos";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Vídeo";
    /**
     * sendAnalytics uses the HOME value when the video was opened from the home per-més-tard
     * module, and the SECTION value otherwise.
     */
    private static final String SC_MULTIMEDIA_ORIGEN_VALUE_FROM_HOME = "permestard-modul";
    private static final String SC_MULTIMEDIA_ORIGEN_VALUE_FROM_SECTION = "permestard-espaipersonal";

    /**
     * Video ids that contain this substring are handled as occasional videos by the back button
     * and by configureVisibilityPlayer.
     */
    private static final CharSequence OCASIONAL_TAG_CHANNEL = "oca";

    /**
     * Current video; updateModel changes it in place, and updateHeaderVideoDetail puts the merged
     * object back here.
     */
    VideoItemModel videoModel;

    /**
     * 1-based page of related videos: the scroll listener increments it, pull-to-refresh resets
     * it, and renderRelatedItems undoes the increment when a page comes back null.
     */
    private int pageNumber = 1;
    /**
     * Set by onPullToRefresh and cleared by the next renderRelatedItems, which then empties the
     * list before adding rows.
     */
    private boolean isPullToRefresh;

    private ItemDetailListener itemDetailListener;

    private PerMesTardPresenter perMesTardPresenter;

    /**
     * Blocks the scroll listener from requesting another page while one is in flight.
     */
    private boolean isLoading;
    /**
     * Set from the presenter's result; once true, no further pages are requested until the value
     * changes.
     */
    private boolean isLastPage;

    /**
     * Set in onCreateOptionsMenu; onPerMesTardStatus needs it to be set before any status arrives.
     */
    private MenuItem perMesTardMenuItem;

    private InfoPresenter infoPresenter;
    /**
     * Last info result, passed to every later related-videos page request.
     */
    private InfoModel infoModel;
    private RelatedVideosPresenter relatedVideosPresenter;

    private RecyclerView relatedVideosListRecyclerView;
    private FrameLayout ccma_player_container;

    private ItemDetailItemAdapter itemDetailItemAdapter;

    /**
     * Bottom progress row shown while a further page loads.
     */
    private RelativeLayout ivLazyLoadingProgress;

    /**
     * Created in onResume and destroyed in onPause, so onClick only has a live helper while the
     * fragment is resumed.
     */
    private CCMACast ccmaCast;

    private final String EMPTY_STRING = "";
    /**
     * Empty until the first cast click stores the last cast URL here; later clicks start audio
     * with it.
     */
    private String urlCast = EMPTY_STRING;

    private PlayerWebView playerWebView;
    private ImageView imgPlayWebView;

    /**
     * Wraps the model with Parceler; init and onCreateView read back both argument keys, so both
     * must be present.
     */
    public static VideoDetailFragment newInstance(VideoItemModel model, boolean fromDeepLink) {
        VideoDetailFragment fragment = new VideoDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL", Parcels.wrap(model));
        args.putBoolean("From Deep Link", fromDeepLink);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and perMesTardMenuItem would stay
        // unset.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this fragment as the listener, so onCastUpdated receives the cast state changes.
        ccmaCast = new CCMACast(requireContext(), this);
        // Runs on every resume; when the title is still empty, nothing is sent here and
        // onInfoSucceed sends it after the title is filled.
        sendAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the lifecycle collection that sendAnalytics starts on resume.
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
        // The cast helper made in onResume lets go of its listeners; the next resume makes a new one.
        ccmaCast.destroy();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);

        // Order matters: init needs the views found here, setListener needs the adapter built in
        // init, and playItem needs the videoModel that init unpacks.
        findViews(view);
        init();
        setListener();

        playItem(videoModel);

        // A video opened from a deep link shows without the host's toolbar.
        if (getArguments().getBoolean("From Deep Link")) {
            ((BaseActivity)requireActivity()).hideToolbar();
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu so only this screen's items show.
        menu.clear();
        inflater.inflate(R.menu.menu_video_detail, menu);
        perMesTardMenuItem = menu.findItem(R.id.per_mes_tard_button);
        // Binds the cast route button to its menu item.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), menu, R.id.media_route_menu_item);
        ((BaseActivity)requireActivity()).saveMenuInflate(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_button:
                shareVideoItem(videoModel);
                return true;

            case R.id.per_mes_tard_button:
                // Adding and removing both go through startPerMesTardFlow; the result comes back
                // through perMesTardAdded or perMesTardRemoved.
                addToPerMesTard(videoModel);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void initializePresenter() {
        // init calls infoPresenter, so these presenters must exist before init runs.
        infoPresenter = new InfoPresenter(this);
        perMesTardPresenter = new PerMesTardPresenter(this);
        relatedVideosPresenter = new RelatedVideosPresenter(this);
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);

        imgPlayWebView = view.findViewById(R.id.ccmaplayer_cast__image__play);
        playerWebView = view.findViewById(R.id.ccma_player);
        ccma_player_container = view.findViewById(R.id.ccma_player_container);
        relatedVideosListRecyclerView = view.findViewById(R.id.mainRecyclerView);
        ivLazyLoadingProgress = view.findViewById(R.id.progressBottomLayout);

        // The player's back button reports only occasional videos to the listener; for other ids
        // the click does nothing here.
        playerWebView.getPlayerBackBtn().setOnClickListener(v -> {
            if (videoModel != null && videoModel.getId() != null && videoModel.getId().contains(OCASIONAL_TAG_CHANNEL)) {
                itemDetailListener.closedOcasionalVideo();
            }
        });
    }

    /**
     * Row callbacks and row clicks go back to this fragment, and the play image goes to onClick to
     * start casting.
     */
    protected void setListener() {
        itemDetailItemAdapter.setView(this);
        itemDetailItemAdapter.setListener(this);

        imgPlayWebView.setOnClickListener(this);
    }

    @Override
    protected void init() {
        super.init();
        videoModel = (VideoItemModel)Parcels.unwrap(getArguments().getParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL"));
        // Drops the image from the arguments, so the model only gets one again when updateModel
        // finds a non-empty image in the info.
        videoModel.setImatge(null);

        LinearLayoutManager llManager = new LinearLayoutManager(getContext());

        // A vertical divider drawn in the midGrey color between related rows.
        DividerItemDecoration verticalDecoration =
                new DividerItemDecoration(relatedVideosListRecyclerView.getContext(),
                        DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = new ColorDrawable(
                ContextCompat.getColor(relatedVideosListRecyclerView.getContext(),
                        R.color.midGrey)
        );

        verticalDecoration.setDrawable(verticalDivider);
        relatedVideosListRecyclerView.setLayoutManager(llManager);
        relatedVideosListRecyclerView.addItemDecoration(verticalDecoration);

        itemDetailItemAdapter = new ItemDetailItemAdapter();
        relatedVideosListRecyclerView.setAdapter(itemDetailItemAdapter);

        // Adds the header rows before the info request, so on phones they come before any related
        // items.
        addHeaderVideoDetail();
        // Its success callback onInfoSucceed starts the per-més-tard check and the first related
        // page.
        infoPresenter.getVideoInfo(videoModel);

        relatedVideosListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging test, for example with 5 rows visible, the first visible at 15 and 20 in
                // total: 5 + 15 >= 20, so page 2 is requested. Lists with fewer than 20 rows,
                // header rows included, never page, and an empty list reports -1 as the first
                // position, which fails the >= 0 check.
                int visibleItemCount = llManager.getChildCount();
                int totalItemCount = llManager.getItemCount();
                int pastVisiblesItems = llManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    // Load the next page once the end of a full page of results is reached
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount
                            && pastVisiblesItems >= 0
                            && totalItemCount >= 20) {
                        // Set before the request so later scroll events don't request the same
                        // page twice.
                        isLoading = true;
                        ivLazyLoadingProgress.setVisibility(View.VISIBLE);
                        pageNumber = pageNumber + 1;
                        // Needs infoModel, which is set in onInfoSucceed before the first related
                        // page is requested.
                        relatedVideosPresenter.getVideoRelatedVideos(infoModel, pageNumber);
                    }
                }
            }
        });
    }

    @Override
    protected void updateSasPageID() {
        // Marks this screen's page id for ad requests.
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_VIDEO_ITEM_PAGE_ID);
    }

    @Override
    protected void onPullToRefresh() {
        // Reruns the whole chain from page 1: info, then related items, and renderRelatedItems
        // clears the old rows because isPullToRefresh is set.
        pageNumber = 1;
        isPullToRefresh = true;
        infoPresenter.getVideoInfo(videoModel);
    }

    private void addHeaderVideoDetail() {
        // On tablets no header or ad row is added; on phones the header row is the videoModel
        // object itself, followed by an empty model flagged as an ad.
        if (!CatRadioApplication.isTablet()) {
            itemDetailItemAdapter.addItem(videoModel);
            VideoItemModel itemAd = new VideoItemModel();
            itemAd.setAd(true);
            itemDetailItemAdapter.addItem(itemAd);
        }
    }

    /**
     * Refreshes the header row with the merged model and gives the host activity the current
     * details.
     */
    private void updateHeaderVideoDetail(VideoItemModel item){
        videoModel = item;
        itemDetailItemAdapter.updateAdapter(item);
        ((BaseActivity)requireActivity()).setLastItemDetails(videoModel);
    }

    /**
     * Copies into the existing videoModel only those info fields that are non-empty, so empty
     * strings never overwrite known values. codiEtic only needs to be non-null, and subtitle is
     * always copied, even when null. Returns the same object it changed.
     */
    private VideoItemModel updateModel(InfoModel model){
        if (!TextUtils.isEmpty(model.getInformacio().getTitol())) {
            videoModel.setTitol(model.getInformacio().getTitol());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getTitolComplet())) {
            videoModel.setCapitolTitol(model.getInformacio().getTitolComplet());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getPrograma())) {
            videoModel.setPrograma(model.getInformacio().getPrograma());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getDescripcio())) {
            videoModel.setEntradeta(model.getInformacio().getDescripcio());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getDurada())) {
            videoModel.setDurada(model.getInformacio().getDurada());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getDate())) {
            videoModel.setDate(model.getInformacio().getDate());
        }

        if (model.getInformacio().getCodiEtic() != null) {
            videoModel.setCodiEtic(model.getInformacio().getCodiEtic());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getImage())) {
            videoModel.setImatge(model.getInformacio().getImage());
        }

        if (!TextUtils.isEmpty(model.getInformacio().getPermalink())) {
            videoModel.setPermalink(model.getInformacio().getPermalink());
        }

        videoModel.setSubtitle(model.getInformacio().getSubtitle());

        return videoModel;
    }

    private void sendAnalytics() {
        // Nothing is sent while the title is empty. Videos opened from per més tard use the longer
        // call, which adds an origin value.
        if (videoModel != null && !TextUtils.isEmpty(videoModel.getTitol())) {
            if (videoModel.getPerMesTardFrom() != null) {
                AdobeSiteCatalystHelper.collectLifecycleData(
                        getActivity(),
                        SC_SECTION_VALUE,
                        SC_SUBSECTION_VALUE,
                        SC_SCREEN_NAME_VALUE + videoModel.getTitol(),
                        SC_MULTIMEDIA_CONTENT_VALUE,
                        videoModel.getPerMesTardFrom() == PerMesTardPresenter.PerMesTardFrom.HOME ? SC_MULTIMEDIA_ORIGEN_VALUE_FROM_HOME : SC_MULTIMEDIA_ORIGEN_VALUE_FROM_SECTION,
                        null, null);
            } else {
                AdobeSiteCatalystHelper.collectLifecycleData(
                        getActivity(),
                        SC_SECTION_VALUE,
                        SC_SUBSECTION_VALUE,
                        SC_SCREEN_NAME_VALUE + videoModel.getTitol(),
                        SC_MULTIMEDIA_CONTENT_VALUE);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements ItemDetailListener; playItem, sharing
        // and login use it directly, so the host must implement it.
        Activity activity = (Activity)context;
        if (activity instanceof ItemDetailListener) {
            this.itemDetailListener = (ItemDetailListener)activity;
        }
    }

    @Override
    public void showLoading() {
        // The container comes from the superclass and may not exist yet.
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }
        // Also hides the bottom paging progress, so a failed page load does not leave it showing.
        if (ivLazyLoadingProgress != null) {
            ivLazyLoadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The message is appended straight after "ERROR", for example "ERRORtimeout".
        Toast.makeText(getContext(), "ERROR" + errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfoSucceed(InfoModel model) {
        // An empty title before the merge means onResume skipped analytics, so analytics are sent
        // once updateModel has filled the title.
        boolean fromDeepLink = false;
        if (TextUtils.isEmpty(videoModel.getTitol())) {
            fromDeepLink = true;
        }

        infoModel = model;
        // Uses videoModel as it was before the merge below, then requests page 1 with the new
        // info.
        perMesTardPresenter.isPerMesTard(videoModel);
        relatedVideosPresenter.getVideoRelatedVideos(model, 1);
        updateHeaderVideoDetail(updateModel(model));

        if (fromDeepLink) {
            sendAnalytics();
        }
    }

    @Override
    public void renderRelatedItems(
            List<GenericItemModel> items,
            boolean showTitle,
            boolean isLastPage
    ) {
        // A null list is a failed page, which is asked for again next.
        if (items == null && isLoading) {
            // Undoes the scroll listener's increment, for example page 3 fails, so pageNumber goes
            // back to 2 and the next scroll asks for page 3 again; a null result outside paging
            // leaves the number alone.
            pageNumber = pageNumber - 1;
        }
        isLoading = false;
        this.isLastPage = isLastPage;
        // Turns pull-to-refresh back on and ends any refresh animation.
        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();
        ivLazyLoadingProgress.setVisibility(View.GONE);
        super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);

        // On refresh, all rows are removed and the header is added again before new items, so the
        // list is replaced rather than appended to.
        if (isPullToRefresh) {
            isPullToRefresh = false;
            itemDetailItemAdapter.removeAllItems();
            addHeaderVideoDetail();
        }

        if (items != null && items.size() > 0) {
            // When a title is wanted, the adapter gets the upper-cased title string and then an
            // Integer 0 item ahead of the related items.
            if (showTitle) {
                String relatedContentTitle = getString(R.string.audio_video_detail_related_content).toUpperCase();
                itemDetailItemAdapter.addItem(relatedContentTitle);
                itemDetailItemAdapter.addItem(0);
            }
            itemDetailItemAdapter.addList(items);
        }
    }

    @Override
    public void moreInfoClicked(String text) {
        // Shows the HTML text in a borderless dialog that scrolls and closes on outside touch,
        // back or the close icon.
        final Dialog dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.more_info_item);

        TextView tvMoreInfo = (TextView)dialog.findViewById(R.id.tvMoreInfo);
        tvMoreInfo.setText(Html.fromHtml(text));
        tvMoreInfo.setMovementMethod(new ScrollingMovementMethod());

        ImageView ivCloseButton = dialog.findViewById(R.id.ivCloseButton);
        ivCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onPerMesTardStatus(Boolean isAdded) {
        // Keeps the model, the host's expanded icon, the menu icon and the menu's accessibility
        // text in step with the saved state.
        videoModel.setPerMesTard(isAdded);

        ((BaseActivity)requireActivity()).configureIconTerMasTardExpanded(isAdded, videoModel);

        perMesTardMenuItem.setIcon(
                isAdded ? R.drawable.ic_bookmark_selected : R.drawable.ic_per_mes_tard_default);

        MenuItemCompat.setContentDescription(perMesTardMenuItem,
                isAdded ? getString(R.string.accessibility_per_mes_tard_removed_toast_message)
                        : getString(R.string.accessibility_per_mes_tard_toast_message));
    }

    @Override
    public void navigateToMain() {
    }

    @Override
    public void playClicked(GenericItemModel model) {
        // Only video items are sent on to the related-videos presenter.
        if (model instanceof VideoItemModel) {
            relatedVideosPresenter.onVideoClicked(model);
        }
    }

    @Override
    public void shareClicked(GenericItemModel item) {
        relatedVideosPresenter.shareVideoClicked(item);
    }

    @Override
    public void playItem(GenericItemModel item) {
        // Hands the embedded player view to the host along with callbacks that switch the layout
        // between embedded and full screen.
        itemDetailListener.playItem(item,
                playerWebView,
                new PlayerAppContract() {
            @Override
            public void failureService(@Nullable final Integer errorCode) {}

            @Override
            public void toggleEmbed() {
                // Back to embedded; occasional videos take the occasional path in
                // configureVisibilityPlayer.
                configureVisibilityPlayer(false, videoModel.getId() != null && videoModel.getId().contains(OCASIONAL_TAG_CHANNEL));
            }

            @Override
            public void toggleFullScreen() {
                // Full screen never takes the occasional path.
                configureVisibilityPlayer(true, false);
            }

            @Override
            public void closedFullScreenWithBtnBack(final boolean hasPlayedVideoFullscreen) {
                configureVisibilityPlayer(false, videoModel.getId() != null && videoModel.getId().contains(OCASIONAL_TAG_CHANNEL));
            }
        });
    }

    @Override
    public void onSeekBarChangeValue(long currentPositionSeconds, long totalSeconds) {

    }

    /**
     * Occasional videos always call onScreenModeChangedOcasional with the fixed arguments false
     * and true, whatever isFullScreen is; the listener is told isFullScreen in both cases.
     */
    private void configureVisibilityPlayer(boolean isFullScreen, boolean isOcasional) {

        if(isOcasional){
            onScreenModeChangedOcasional(playerWebView, false, true);
        }else{
            onScreenModeChanged(playerWebView, isFullScreen);
        }

        itemDetailListener.setPlayerVisibility(isFullScreen);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the layout and the host that the player is not full screen when the view goes
        // away.
        configureVisibilityPlayer(false, false);
    }

    @Override
    public void viewItem(GenericItemModel item) {
        if (this.itemDetailListener != null) {
            this.itemDetailListener.onItemClicked(item);
        }
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
        // A click on the current video's own row is ignored by comparing ids; videoModel's id must
        // be non-null.
        VideoItemModel itemClicked = (VideoItemModel) itemDetailItemAdapter.getItemAtPosition(position);
        if (videoModel != null && itemClicked != null) {
            if (!videoModel.getId().equals(itemClicked.getId())) {
                onVideoClicked(itemClicked);
            }
        }
    }

    private void onVideoClicked(VideoItemModel relatedVideo) {
        if (relatedVideosPresenter != null) {
            relatedVideosPresenter.onVideoClicked(relatedVideo);
        }
    }

    @Override
    public void shareVideoItem(GenericItemModel item) {
        itemDetailListener.shareVideoItem(item);
    }

    @Override
    public void shareAudioItem(GenericItemModel item) {
        itemDetailListener.shareAudioItem(item);
    }

    @Override
    public void perMesTardAdded() {
        onPerMesTardStatus(true);
    }

    @Override
    public void perMesTardRemoved() {
        onPerMesTardStatus(false);
    }

    @Override
    public void addToPerMesTard(GenericItemModel item) {
        perMesTardPresenter.startPerMesTardFlow(item);
    }

    @Override
    public void removeFromPerMesTard(GenericItemModel item) {
        perMesTardPresenter.startPerMesTardFlow(item);
    }

    @Override
    public void perMesTardRequiresLogin() {
        itemDetailListener.onLoginRequired();
    }

    @Override
    public void onCastUpdated(PlayerCastState state) {
        // Reports the cast connection with the video's avantitol, or "No informat" when it has
        // none.
        String idOffer = videoModel != null && !TextUtils.isEmpty(videoModel.getAvantitol()) ? videoModel.getAvantitol() : "No informat";
        CCMACast.sendAdobeAnalytics(state == PlayerCastState.CONNECTED, idOffer);
    }

    @Override
    public void onClick(View view) {
        // Pauses the audio player first. On the first click urlCast is empty, so the last cast URL
        // is stored and the video is sent to the cast device; later clicks start audio with the
        // stored URL, and if the stored URL is still empty the first path runs again.
        MVPAudioMediaPlayerClientInterface.pauseMediaPlayer();
        if (!EMPTY_STRING.equals(urlCast)) {
            ccmaCast.startAudio(urlCast, "" , "");
        } else {
            urlCast = ccmaCast.getLastUrlCast();
            ccmaCast.sendToCast(true);
        }
    }
}
