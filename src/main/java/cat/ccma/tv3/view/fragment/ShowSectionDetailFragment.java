/*
 * Shows one section of a show: a header with the show's image, name and section name, then a list
 * of audio items fetched page by page from RelatedAudiosPresenter. The fragment reads both models
 * from its arguments in init, builds the list and asks for page 1 in setupRelatedAudios, and asks
 * for each further page when scrolling reaches the end of the list. The presenter answers through
 * renderRelatedItems, which appends items, may insert an ad, and resets the paging flags. Clicks
 * and play actions are handed back to the presenter or to the host activity's ShowDetailListener.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.tv3.GlideApp;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.ShowDetailListener;
import cat.ccma.tv3.model.enums.SectionType;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.presenter.RelatedAudiosPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.ShowDetailItemAdapter;

import java.util.List;

import org.parceler.Parcels;

/**
 * Serves as the presenter's ItemDetailView and as the adapter's click listener, so both list data
 * and item taps come back to this instance.
 */
public class ShowSectionDetailFragment extends BaseFragment implements ItemDetailView, BaseRecyclerViewAdapter.OnItemClickedListener {

    //<editor-fold desc="Constants">
    private static final String SC_SECTION_VALUE = "ProgramesA-Z";
    /**
     * Sent with SC_SECTION_VALUE as fixed fields of the analytics call in sendAnalytics.
     */
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio";
    //</editor-fold>

    //<editor-fold desc="Presenters">
    private RelatedAudiosPresenter relatedAudiosPresenter;
    //</editor-fold>

    //<editor-fold desc="Listeners">
    private ShowDetailListener showDetailListener;
    //</editor-fold>

    //<editor-fold desc="Variables">
    private ShowInfoModel showInfoModel;
    /**
     * Its id is passed to every page request, and its section type picks which presenter request
     * executeCall makes.
     */
    private SectionModel sectionModel;
    /**
     * Set true when a scroll starts a page request and cleared in renderRelatedItems, so further
     * scroll events cannot start a second request for the same page.
     */
    private boolean isLoading;
    /**
     * Overwritten from each response; once true, scrolling asks for no more pages.
     */
    private boolean isLastPage;
    /**
     * Starts at 1 for the first request; it is raised before each scroll request and lowered again
     * when that page comes back null.
     */
    private int pageNumber = 1;
    //</editor-fold>

    //<editor-fold desc="Bind views">
    @BindView(R.id.list_show_items)
    RecyclerView mediaItemsRecyclerView;
    @BindView(R.id.ivHeaderProgram)
    ImageView ivHeaderShow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_section_name)
    TextView tvSectionTitle;
    /**
     * Bottom progress bar for pages after the first; the full-screen loader is used only while
     * page 1 loads.
     */
    @BindView(R.id.progressBottomLayout)
    RelativeLayout ivLazyLoadingProgress;
    //</editor-fold>

    //<editor-fold desc="Adapters">
    private ShowDetailItemAdapter showSectionDetailAdapter;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public static ShowSectionDetailFragment newInstance(ShowInfoModel showInfoModel, SectionModel sectionModel) {
        // The two argument keys must match the ones init reads back, or unwrapping yields nothing
        // for that model.
        ShowSectionDetailFragment fragment = new ShowSectionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL", Parcels.wrap(showInfoModel));
        bundle.putParcelable("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL_SECTION", Parcels.wrap(sectionModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    //</editor-fold>

    //<editor-fold desc="Superclass callback methods">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_section_detail, container, false);
        // Binding fills the @BindView fields before the view is returned, so they are ready when
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init loads sectionModel, which executeCall needs in setupRelatedAudios,
        // and setListener needs the adapter created there.
        init();
        setupRelatedAudios();
        setListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity before the check, so the listener is only taken from an
        // activity that implements ShowDetailListener.
        Activity activity = (Activity) context;
        if (activity instanceof ShowDetailListener) {
            showDetailListener = (ShowDetailListener) activity;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Abstract methods">
    protected void setListener() {
        // Relies on setupRelatedAudios having created the adapter; called any earlier, this
        // dereferences null.
        showSectionDetailAdapter.setView(this);
        showSectionDetailAdapter.setListener(this);
    }

    @Override
    protected void updateSasPageID() {
        //empty method
    }

    @Override
    protected void init() {
        updateSasPageID();
        initAds();
        // Both models come from the arguments that newInstance set; showInfoModel must be non-null
        // here, since its image and name are used at once.
        showInfoModel = Parcels.unwrap(getArguments().getParcelable("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        sectionModel = Parcels.unwrap(getArguments().getParcelable("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL_SECTION"));
        GlideApp.with(getContext()).load(showInfoModel.getImatge()).placeholder(R.drawable.placeholder_big).into(ivHeaderShow);
        tvTitle.setText(showInfoModel.getNom());
        renderSectionDetails();
        // The full-screen loader stays up until hideLoading runs from renderRelatedItems.
        showLoading();
    }

    private void setupRelatedAudios() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mediaItemsRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(mediaItemsRecyclerView.getContext(), R
                .color.divider)));
        mediaItemsRecyclerView.setLayoutManager(linearLayoutManager);
        mediaItemsRecyclerView.addItemDecoration(dividerItemDecoration);
        showSectionDetailAdapter = new ShowDetailItemAdapter(getContext());
        mediaItemsRecyclerView.setAdapter(showSectionDetailAdapter);
        addOnScrollListener(linearLayoutManager);
        // Requests page 1; the presenter must already exist, which initializePresenter ensures.
        executeCall();


    }

    private void renderSectionDetails() {
        if (!TextUtils.isEmpty(sectionModel.getNom())) {
            tvSectionTitle.setText(sectionModel.getNom());
        }
    }

    private void executeCall() {
        // Chooses one of three presenter requests by section type; any other type, including null,
        // falls through to the generic section request.
        if (sectionModel.getSectionType() == SectionType.PROGRAMMES_SENCERS) {
            relatedAudiosPresenter.getRelatedProgramesSencersAudios(sectionModel.getId(), pageNumber);
        } else if (sectionModel.getSectionType() == SectionType.MILLORS_MOMENTS) {
            relatedAudiosPresenter.getRelatedMillorMomentsAudios(sectionModel.getId(), pageNumber);
        } else {
            relatedAudiosPresenter.getRelatedSectionAudios(sectionModel.getId(), pageNumber);
        }
    }

    private void addOnScrollListener(final LinearLayoutManager layoutManager) {
        mediaItemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Loads only when the last item is on screen and at least 20 items are
                    // present; for example, 6 visible from position 14 with 20 in total gives 20
                    // >= 20, so page 2 is requested, while a list of 15 never pages.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 20) {
                        // Set before the request so the scroll events that follow at once do not
                        // trigger it again.
                        isLoading = true;
                        ivLazyLoadingProgress.setVisibility(View.VISIBLE);
                        pageNumber++;
                        loadMoreItems();
                    }
                }
            }
        });
    }

    private void loadMoreItems() {
        // This call will load the next page
        if (pageNumber == 1) {
            showLoading();
        }
        // Asks for the page now held in pageNumber, using the same section-type choice as the
        // first load.
        executeCall();
    }


    @Override
    protected void initializePresenter() {
        // The presenter holds this fragment as its view and answers through renderRelatedItems,
        // showError and the other view callbacks.
        relatedAudiosPresenter = new RelatedAudiosPresenter(this);
    }


    //</editor-fold>

    //<editor-fold desc="Private methods">
    private void onAudioClicked(GenericItemModel sectionItemModel) {
        if (relatedAudiosPresenter != null) {
            relatedAudiosPresenter.onAudioClicked(sectionItemModel);
        }
    }

    private void sendAnalytics() {
        if (showInfoModel != null && sectionModel != null) {
            AdobeSiteCatalystHelper.collectLifecycleData(getActivity(),
                    SC_SECTION_VALUE,
                    showInfoModel.getNom(),
                    sectionModel.getNom() + " - " + showInfoModel.getNom(),
                    SC_MULTIMEDIA_CONTENT_VALUE);
        }


    }
    //</editor-fold>

    // Implements ItemDetailView
    //<editor-fold desc="ItemDetailView Implementation">
    @Override
    public void renderRelatedItems(List<GenericItemModel> items, boolean injectAds, boolean isLastPage) {
        // A null list is a failed page, which is asked for again next.
        if (items == null && isLoading) {
            // For example, if page 3 fails, pageNumber goes back to 2 and the next scroll raises
            // it to 3 again.
            pageNumber--;
        }
        // Cleared on both success and failure, so a failed page does not block later scroll loads.
        this.isLoading = false;
        this.isLastPage = isLastPage;
        if (items != null && items.size() > 0) {
            if (injectAds) {
                // A ShowInfoModel goes into the adapter before the page's items whenever ads are
                // injected.
                showSectionDetailAdapter.addItem(new ShowInfoModel());
                VideoItemModel adItem = new VideoItemModel();
                adItem.setAd(true);
                // With 5 items the ad lands at index 2, so it shows third; with 2 items it lands
                // at the end; with 1 item it is appended after it.
                if (items.size() > 1) {
                    items.add(2, adItem);
                } else {
                    items.add(adItem);
                }
            }
            // Items are appended to what is already shown, so the pages build up one long list.
            showSectionDetailAdapter.addList(items);
        }
        // Hides both loaders whatever the outcome, including an empty or null page.
        hideLoading();
    }

    //</editor-fold>

    //<editor-fold desc="RecyclerView.onItemClickListener Implementation">
    @Override
    public void onRecyclerViewItemClick(RecyclerView parent, View v, int position) {
        // The adapter can hold non-item entries such as the injected ShowInfoModel; only
        // GenericItemModel taps reach the presenter.
        final Object item = showSectionDetailAdapter.getItemAtPosition(position);
        if (item instanceof GenericItemModel) {
            onAudioClicked((GenericItemModel) item);
        }
    }

    //</editor-fold>

    // Implements BaseView
    //<editor-fold desc="BaseView Methods">
    @Override
    public void showLoading() {
        // The container is inherited and may be null when the view is not bound, hence the check.
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }
        // Null after unbinding, so a late response does not touch a cleared view.
        if (ivLazyLoadingProgress != null) {
            ivLazyLoadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // The message is appended straight after the word ERROR with no separator.
        Toast.makeText(getContext(), "ERROR" + message, Toast.LENGTH_SHORT).show();
    }

    //</editor-fold>

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, with a label built as section name, " - ", show name.
        sendAnalytics();

    }

    //<editor-fold desc="Remaining required methods of interface">

    @Override
    public void playItem(GenericItemModel genericItemModel) {
        // Passes nulls for the two extra arguments; the listener is used without a null check
        // here.
        showDetailListener.playItem(genericItemModel, null, null);
    }
    /**
     * The later-list, share, info and navigation callbacks below do nothing in this screen.
     */
    @Override
    public void addToPerMesTard(GenericItemModel genericItemModel) {

    }

    @Override
    public void shareVideoItem(GenericItemModel genericItemModel) {

    }

    @Override
    public void shareAudioItem(GenericItemModel genericItemModel) {

    }

    @Override
    public void onInfoSucceed(InfoModel infoModel) {

    }

    @Override
    public void onPerMesTardStatus(Boolean isInPerMesTard) {

    }

    @Override
    public void moreInfoClicked(String url) {

    }

    @Override
    public void shareClicked(GenericItemModel model) {

    }

    @Override
    public void removeFromPerMesTard(GenericItemModel genericItemModel) {

    }

    @Override
    public void viewItem(GenericItemModel genericItemModel) {
        // Forwarded only when the host activity implements ShowDetailListener.
        if (showDetailListener != null) {
            showDetailListener.onItemClicked(genericItemModel);
        }
    }

    @Override
    public void navigateToMain() {

    }

    @Override
    public void playClicked(GenericItemModel model) {
        // Play taps go to the presenter, which may then call playItem back on this fragment.
        relatedAudiosPresenter.playAudioClicked(model);
    }

    @Override
    public void perMesTardAdded() {
    }

    @Override
    public void perMesTardRemoved() {

    }

    @Override
    public void perMesTardRequiresLogin() {

    }


    //</editor-fold>
}
