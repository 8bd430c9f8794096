/*
 * Shows one programme: a header with image and title above a RecyclerView, whose adapter mixes
 * fixed rows, description, social links, sections and paged related audio and video items.
 * onCreateView binds views, builds the adapter, reads the ShowItemModel from the arguments and
 * shows the loading state. Creating the options menu asks ShowInfoPresenter for the show info, and
 * its success callback renders the details and requests page 1 of related items.
 * renderRelatedItems appends each page. The scroll listener then asks for further pages, using
 * pageNumber, isLoading and isLastPage as shared state. Analytics go out on resume, or once the
 * show title arrives if it was missing.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.GlideApp;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.ItemDetailListener;
import cat.ccma.tv3.listener.ShowDetailListener;
import cat.ccma.tv3.model.DescriptionModel;
import cat.ccma.tv3.model.SocialModel;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.RelatedAudiosPresenter;
import cat.ccma.tv3.presenter.RelatedVideosPresenter;
import cat.ccma.tv3.presenter.ShowInfoPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.utils.MenuHelper;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.ShowDetailView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.ShowDetailItemAdapter;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.parceler.Parcels;

public class ShowDetailFragment extends BaseFragment implements ShowDetailView, BaseRecyclerViewAdapter.OnItemClickedListener {

    ///////////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////////

    private static final String SC_SECTION_VALUE = "ProgramesA-Z";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    /**
     * Prefix for the analytics screen name; sendAnalytics appends the show title, giving prefix
     * plus title.
     */
    private static final String SC_SCREEN_NAME_VALUE = "Programa: ";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio/Vídeo";
    RecyclerView showVideosListRecyclerView;
    /////////////////////////////////////////////////////////////////////////
    // Member variables
    // ///////////////////////////////////////////////////////////////////////
    ShowInfoPresenter showInfoPresenter;
    RelatedVideosPresenter relatedVideosPresenter;
    ShowItemModel showModel;
    ShowDetailItemAdapter showDetailItemAdapter;
    ImageView ivHeaderShow;
    protected TextView tvTitle;
    private RelatedAudiosPresenter relatedAudiosPresenter;
    private Navigator navigator;
    private RelativeLayout showHeaderLayout;
    private RelativeLayout ivLazyLoadingProgress;
    /**
     * 1-based page counter; the scroll listener increments it before requesting, and
     * renderRelatedItems steps it back when a page arrives as null.
     */
    private int pageNumber = 1;
    /**
     * isLoading blocks duplicate requests while a page is in flight; isLastPage, set from each
     * response, stops paging altogether.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private ShowDetailListener showDetailListener;
    /**
     * Stored when the show info arrives and passed along when a section row is opened; null before
     * that.
     */
    private ShowInfoModel showinfomodel;
    private DrawerLayout drawerLayout;

    ///////////////////////////////////////////////////////////////////////////
    // Member methods
    ///////////////////////////////////////////////////////////////////////////

    public static ShowDetailFragment newInstance(ShowItemModel showItemModel, SectionModel sectionModel) {
        ShowDetailFragment fragment = new ShowDetailFragment();
        Bundle bundle = new Bundle();
        // Only the show detail entry is read back, in init.
        bundle.putParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_SHOW_DETAIL", Parcels.wrap(showItemModel));
        bundle.putParcelable("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL_SECTION", Parcels.wrap(sectionModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_detail, container, false);
        // Order matters: setupRelatedVideos creates the adapter that init (addFixItems) and
        // setListener both use.
        findViews(view);
        setupRelatedVideos();
        init();
        setListener();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    protected void initializePresenter() {
        relatedVideosPresenter = new RelatedVideosPresenter(this);
        relatedAudiosPresenter = new RelatedAudiosPresenter(this);
        showInfoPresenter = new ShowInfoPresenter(this);
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        showVideosListRecyclerView = (RecyclerView) view.findViewById(R.id.programVideosRecyclerView);
        showHeaderLayout = (RelativeLayout) view.findViewById(R.id.showHeaderLayout);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        // The header image and title are looked up inside the header layout, not the whole view.
        ivHeaderShow = (ImageView) showHeaderLayout.findViewById(R.id.ivHeaderProgram);
        tvTitle = (TextView) showHeaderLayout.findViewById(R.id.tvTitle);
        ivLazyLoadingProgress = (RelativeLayout) view.findViewById(R.id.progressBottomLayout);
    }

    protected void setListener() {
        showDetailItemAdapter.setView(this);
        showDetailItemAdapter.setListener(this);
    }


    @Override
    protected void init() {
        updateSasPageID();
        initAds();
        // Requires the arguments set by newInstance; showModel is used later by the menu, paging
        // and analytics.
        showModel = Parcels.unwrap(getArguments().getParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_SHOW_DETAIL"));
        navigator = new Navigator(getContext());
        // The list model's image is shown at once; renderShowDetail loads the fetched image only
        // if this one was empty.
        GlideApp.with(getContext()).load(showModel.getImatge())
                    .placeholder(R.drawable.placeholder_big).into(ivHeaderShow);
        tvTitle.setText(showModel.getTitol());
        // Adds the fixed first row; renderShowDetail later inserts its rows at position 1,
        // directly after it.
        addFixItems();
        showLoading();
    }

    protected void setupRelatedVideos() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        showVideosListRecyclerView.setLayoutManager(layoutManager);
        showDetailItemAdapter = new ShowDetailItemAdapter(getContext());
        showVideosListRecyclerView.setAdapter(showDetailItemAdapter);
        addOnScrollListener(layoutManager);
    }

    /*
     * Moves the header at half the scroll speed of the first item
     * and loads the next page when the end of the list is reached
     */

    private void addOnScrollListener(LinearLayoutManager linearLayoutManager) {
        // Parallax: while item 0 is visible, the header moves half as far as that item. For
        // example, a first-row top of -200 px puts the header at y -100.
        showVideosListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    View firstVisibleItemView = recyclerView.getChildAt(0);
                    int translation = firstVisibleItemView.getTop();
                    showHeaderLayout.setY(translation * 0.5F);
                }

                // Paging triggers when first visible position plus visible count reaches the
                // total. For example, total 24, first 18, visible 6 gives 24 >= 24. The check
                // passes only with at least 20 items and a valid position (not -1), and it sets
                // isLoading and shows the bottom spinner before asking for page pageNumber + 1.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (pastVisibleItems >= 0 && totalItemCount >= 20) {
                            isLoading = true;
                            ivLazyLoadingProgress.setVisibility(View.VISIBLE);
                            ++pageNumber;
                            loadMoreItems();
                        }
                    }
                }

            }
        });
    }


    @Override
    protected void updateSasPageID() {
        // Records this screen's ad page id in the shared singleton before initAds runs in init.
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_SHOW_ITEM_PAGE_ID);
    }

    private void addFixItems() {
        showDetailItemAdapter.addItem(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // showDetailListener stays null when the host fails this check, so several callbacks below
        // test it before use.
        if (activity instanceof ItemDetailListener) {
            showDetailListener = (ShowDetailListener) activity;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_program_detail_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The show info request is tied to menu creation and needs showModel, which init has
        // already set.
        showInfoPresenter.getShowInfo(showModel.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share goes to the presenter with the current model; filter toggles the end-side drawer.
        // Every item, handled or not, reports true.
        switch (item.getItemId()) {
            case R.id.share_button:
                relatedVideosPresenter.shareProgramClicked(showModel);
                break;
            case R.id.action_filter:
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member methods ShowDetailView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showLoading() {
        // Either progress view may be missing, so each one is checked before use.
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progressLoadingContainer != null){
            progressLoadingContainer.setVisibility(View.GONE);
        }
        if(ivLazyLoadingProgress != null){
            ivLazyLoadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // The message is shown as "ERROR" followed directly by the error text.
        Toast.makeText(getContext(), "ERROR" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void renderRelatedItems(List<GenericItemModel> items, boolean showHeaderAndAd, boolean isLastPage) {
        // Clearing the loading flag and storing the last-page flag here lets the scroll listener
        // decide on the next page. A null list is a failed page, which is asked for again next.
        if (items == null && this.isLoading) {
            // Example: if page 3 fails, pageNumber drops to 2, so the next scroll increments it
            // back to 3.
            --pageNumber;
        }
        this.isLoading = false;
        this.isLastPage = isLastPage;
        ivLazyLoadingProgress.setVisibility(View.GONE);

        if (items != null && items.size() > 0) {
            // The first page gets a section header, an empty ShowInfoModel row and an ad item. The
            // ad is inserted at index 2 of the received list, or appended when that list has one
            // item. For example, 10 items become 11 with the ad third. The incoming list itself is
            // modified.
            if (showHeaderAndAd) {
                String relatedVideoString = getString(R.string.audio_video_detail_related_content).toUpperCase();
                showDetailItemAdapter.addItem(relatedVideoString);
                showDetailItemAdapter.addItem(new ShowInfoModel());

                /**
                 *  Init for Banner ADs in Related Video Section
                 */
                VideoItemModel adRelated = new VideoItemModel();
                adRelated.setAd(true);
                if (items.size() > 1) {
                    items.add(2, adRelated);
                } else {
                    items.add(adRelated);
                }
                /**
                 *  End for Banner ADs in Related Video Section
                 */
            }
            showDetailItemAdapter.addList(items);
        }

        // Hides both the full-screen and the bottom spinner, whether or not rows were added.
        hideLoading();
    }

    @Override
    public void renderRelatedItemsError() {
        // Clears the in-flight flag so a later scroll can request again; isLastPage and pageNumber
        // are left as they were.
        this.isLoading = false;
        ivLazyLoadingProgress.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member methods ShowDetailView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void moreInfoClicked(String info) {
        // HTML info is shown in an untitled, scrollable dialog that closes on its close icon, on
        // back, or on a touch outside.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.more_info_item);
        TextView text = (TextView) dialog.findViewById(R.id.tvMoreInfo);
        text.setText(Html.fromHtml(info));
        text.setMovementMethod(new ScrollingMovementMethod());
        ImageView image = (ImageView) dialog.findViewById(R.id.ivCloseButton);
        image.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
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
    public void perMesTardRequiresLogin() {
        // Asks the host to start login; relies on showDetailListener having been set in onAttach.
        showDetailListener.onLoginRequired();
    }

    @Override
    public void navigateToMain() {
        // Replaces the container with the home screen and marks home as selected in the navigation
        // drawer.
        navigator.navigateToHome(requireActivity().getSupportFragmentManager(),
                R.id.container,
                getString(R.string.menu_home));
        MenuHelper.selectHome((NavigationView) requireActivity().findViewById(R.id.nav_view));
    }

    @Override
    public void openExternalUrlClicked(String url) {
        navigator.openChromeTabs(url);
    }

    @Override
    public void onShowDetailInfoSucceed(ShowInfoModel showInfoModel) {
        // renderShowDetail runs before updateShowItemModel so its empty-image check sees the list
        // model's original image, not the filled-in one. Page 1 of related items is requested only
        // after the info is shown.
        showinfomodel = showInfoModel;
        renderShowDetail(showInfoModel);
        updateShowItemModel(showInfoModel);
        relatedVideosPresenter.getShowRelatedAudiosAndVideos(showModel, 1);
    }

    @Override
    public void onInfoSucceed(InfoModel infoModel) {
    }

    private void updateShowItemModel(ShowInfoModel showInfoModel) {
        // Read before the title is overwritten: a show opened without a title skipped analytics in
        // onResume, so they are sent here once the title is known.
        boolean sendAnalytics = TextUtils.isEmpty(showModel.getTitol());
        showModel.setTitol(showInfoModel.getNom());
        showModel.setEntradeta(showInfoModel.getEntradeta());
        // A list image already present is kept; only a missing one is filled from the show info.
        if (TextUtils.isEmpty(showModel.getImatge())) {
            showModel.setImatge(showInfoModel.getImatge());
        }
        showModel.setNombonic(showInfoModel.getNombonic());
        showModel.setBband(showInfoModel.getBbandModel());
        if (sendAnalytics) {
            sendAnalytics();
        }
    }

    private void renderShowDetail(ShowInfoModel showInfoModel) {
        if (TextUtils.isEmpty(showModel.getImatge())) {
            PlaceHolderHelper.loadImage(this.getContext(), showInfoModel.getImatge(),
               R.drawable.placeholder_big, ivHeaderShow);
        }

        tvTitle.setText(showInfoModel.getNom());

        // Assuming each addItem(1, ...) inserts at position 1, the final order is fixed row,
        // description, follow-us header, social links, then sections appended at the end.
        showDetailItemAdapter.addItem(1, new SocialModel(showInfoModel.getUrlPrograma(), showInfoModel.getUrlFacebook(),
            showInfoModel.getUrlTwitter(), showInfoModel.getUrlYoutube(), showInfoModel.getUrlSpotify(), showInfoModel.getUrlInstagram(),
            showInfoModel.getUrlTelegram(), showInfoModel.getUrlTiktok(), showInfoModel.getUrlTwitch()));

        // The follow-us header is added only when at least one of the checked URLs is non-null.
        if ((showInfoModel.getUrlPrograma() != null)
                || (showInfoModel.getUrlFacebook() != null)
                || (showInfoModel.getUrlTwitter() != null)
                || (showInfoModel.getUrlYoutube() != null)
                || (showInfoModel.getUrlSpotify() != null)
                || (showInfoModel.getUrlInstagram() != null)
                || (showInfoModel.getUrlTelegram() != null)
                || (showInfoModel.getUrlTiktok() != null)
        ) {
            String followUsString = getString(R.string.video_detail_follow_us);
            showDetailItemAdapter.addItem(1, followUsString.toUpperCase());
        }
        showDetailItemAdapter.addItem(1, new DescriptionModel(showInfoModel.getEntradeta()));
        // The show's sections follow the social links; viewItem opens a tapped one.
        for (SectionModel section : showInfoModel.getSectionModelList()) {
            showDetailItemAdapter.addItem(section);
        }
    }

    /**
     * Does nothing without a title. The screen name is the prefix plus the title, passed after
     * section and subsection.
     */
    private void sendAnalytics() {
        if (showModel != null) {
            if (!TextUtils.isEmpty(showModel.getTitol())) {
                String currentScreenWithShowSelected = SC_SCREEN_NAME_VALUE + showModel.getTitol();

                AdobeSiteCatalystHelper.collectLifecycleData(getActivity(),
                        SC_SECTION_VALUE, SC_SUBSECTION_VALUE, currentScreenWithShowSelected,
                        SC_MULTIMEDIA_CONTENT_VALUE);
            }
        }
    }

    @Override
    public void onPerMesTardStatus(Boolean status) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member methods PerMesTard Contract View
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void addToPerMesTard(GenericItemModel item) {
        // NOTHING TO DO
    }

    @Override
    public void removeFromPerMesTard(GenericItemModel item) {
        // NOTHING TO DO
    }

    @Override
    public void hasMillorsMoments(boolean hasMillorsMoments) {
        // NOTHING TO DO
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    private void loadMoreItems() {
        // A page-1 load shows the main spinner and clears the related rows before requesting;
        // every other page just appends.
        if (pageNumber == 1) {
            showLoading();
            showDetailItemAdapter.removeAllRelatedItems();
        }
        relatedVideosPresenter.getShowRelatedAudiosAndVideos(showModel, pageNumber);
    }


    @Override
    public void playClicked(GenericItemModel model) {
        relatedVideosPresenter.playVideoClicked(model);
    }

    @Override
    public void shareClicked(GenericItemModel model) {
        // The share action is chosen by model type; other types are ignored.
        if (model instanceof VideoItemModel) {
            relatedVideosPresenter.shareVideoClicked(model);
        } else if (model instanceof AudioModel){
            relatedAudiosPresenter.shareAudioClicked(model);
        }
    }

    @Override
    public void playItem(GenericItemModel item) {
        onVideoClicked(item);
    }

    @Override
    public void shareProgram(ShowItemModel showModel) {
        showDetailListener.shareShow(showModel);
    }

    @Override
    public void viewItem(GenericItemModel item) {
        // Section rows open the section screen using the stored show info; any other item goes to
        // the host, if there is one.
        if (item instanceof SectionModel) {
            navigator.navigateToShowSectionDetail(showinfomodel, (SectionModel) item);
        } else if (showDetailListener != null) {
            showDetailListener.onItemClicked(item);
        }
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
        // Only GenericItemModel rows react to taps; header strings, the fixed row and social rows
        // are ignored.
        Object item = showDetailItemAdapter.getItemAtPosition(position);
        if (item instanceof GenericItemModel) {
            onVideoClicked((GenericItemModel) item);
        }
    }

    private void onVideoClicked(GenericItemModel item) {
        // Checked because the presenter exists only once initializePresenter has run.
        if (relatedVideosPresenter != null) {
            relatedVideosPresenter.onVideoClicked(item);
        }
    }

    @Override
    public void shareVideoItem(GenericItemModel item) {
        if (showDetailListener != null) {
            showDetailListener.shareVideoItem(item);
        }
    }

    @Override
    public void shareAudioItem(GenericItemModel item) {
        if (showDetailListener != null) {
            showDetailListener.shareAudioItem(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Has no effect while the title is empty; in that case updateShowItemModel sends analytics
        // once the info arrives.
        sendAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the lifecycle collection started by sendAnalytics.
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }
}
