/*
 * Lists podcasts in a RecyclerView with sticky section headers and an alphabetical fast scroller;
 * PodcastPresenter fills it on creation and on pull-to-refresh. The presenter answers through
 * renderPodcastList or setEmptyText, and both go through hideLoading, which also empties the
 * adapter, so each load replaces the previous list. Tapping a row opens that item's podcast URL in
 * an external-app dialog, or shows a toast when the row has none. Resume and pause start and pause
 * analytics collection.
 */
package cat.ccma.tv3.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.AlphabetModel;
import cat.ccma.tv3.model.podcast.PodcastItemModel;
import cat.ccma.tv3.model.podcast.SeccioPodcastModel;
import cat.ccma.tv3.presenter.PodcastPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.view.PodcastView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.PodcastItemAdapter;
import cat.ccma.tv3.view.components.AlertDialogCreator;
import cat.ccma.tv3.view.components.RecyclerViewFastScroller;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

/**
 * Use the {@link PodcastFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PodcastFragment extends PtrFragment implements PodcastView, BaseRecyclerViewAdapter.OnItemClickedListener {

    //region ADOBE
    private static final String SC_SCREEN_NAME_VALUE = "Podcasts";
    private static final String SC_SECTION_VALUE = "Podcasts";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio";
    //endregion

    private RecyclerView podcastListRecyclerView;
    private View layoutNoResults;
    private TextView textNoResults;

    private TextView bubble;
    private RecyclerViewFastScroller fastScroller;

    private PodcastPresenter podcastPresenter;
    private PodcastItemAdapter podcastItemAdapter;

    public PodcastFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PodcastFragment.
     */
    public static PodcastFragment newInstance(String title) {
        PodcastFragment fragment = new PodcastFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_podcast, container, false);
        // Order matters: init needs the views found here, and setListener needs the adapter
        // created in init. podcastPresenter must already exist from initializePresenter before the
        // load call.
        findViews(parent);
        init();
        setListener();
        showLoading();
        podcastPresenter.loadPodcastList();
        setHasOptionsMenu(true);
        return parent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void findViews(View parent) {
        super.findViews(parent);
        podcastListRecyclerView = (RecyclerView) parent.findViewById(R.id.mainRecyclerView);

        bubble = (TextView) parent.findViewById(R.id.fastscroller_bubble);
        fastScroller = (RecyclerViewFastScroller) parent.findViewById(R.id.fast_scroller);

        layoutNoResults = parent.findViewById(R.id.no_results__container__parent);
        textNoResults = (TextView) parent.findViewById(R.id.no_results__label__text);
    }

    /**
     * set listeners
     */
    private void setListener() {
        podcastItemAdapter.setListener(this);
    }

    @Override
    protected void init() {
        super.init();
        podcastItemAdapter = new PodcastItemAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        podcastListRecyclerView.setLayoutManager(linearLayoutManager);
        podcastListRecyclerView.setHasFixedSize(true);

        // The decoration takes the adapter itself so it can draw section headers that stay pinned
        // while scrolling.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(podcastItemAdapter);
        podcastListRecyclerView.addItemDecoration(headersDecoration);
        podcastListRecyclerView.setAdapter(podcastItemAdapter);

        // The fast scroller gets its bubble view here; its alphabet arrives later, in
        // renderPodcastList.
        fastScroller.initialiseView(bubble);
        fastScroller.setRecyclerView(podcastListRecyclerView);
    }

    @Override
    protected void updateSasPageID() {
        // Nothing to do
    }

    @Override
    protected void onPullToRefresh() {
        podcastPresenter.loadPodcastList();
    }

    @Override
    protected void initializePresenter() {
        podcastPresenter = new PodcastPresenter(this);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setEmptyText(String text) {
        // Shows the message, then calls hideLoading, which also clears any rows already in the
        // adapter, so no stale rows remain behind the message.
        layoutNoResults.setVisibility(View.VISIBLE);
        textNoResults.setText(text);
        hideLoading();
    }

    @Override
    public void renderPodcastList(List<Object> podcastList, List<AlphabetModel> alphabet) {
        // Must run before addList: hideLoading calls removeAllItems, so calling it afterwards
        // would wipe the new rows. A null or empty list only shows the no-results view, with
        // whatever text setEmptyText last set.
        hideLoading();
        if (podcastList == null || podcastList.size() <= 0) {
            layoutNoResults.setVisibility(View.VISIBLE);
        } else {
            podcastItemAdapter.addList(podcastList);
            podcastItemAdapter.notifyDataSetChanged();
            // The fast scroller's letter index is updated only when there are rows to scroll.
            fastScroller.setUpAlphabet(alphabet);
            layoutNoResults.setVisibility(View.GONE);
        }

        super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);
    }

    @Override
    public void showLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressLoadingContainer != null) {
            progressLoadingContainer.setVisibility(View.GONE);
        }
        // Re-enables pull-to-refresh and ends any running refresh animation before the inherited
        // pull flag is reset.
        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();

        // Every caller of hideLoading drops the current rows here; renderPodcastList relies on
        // this to replace the list rather than append to it.
        podcastItemAdapter.removeAllItems();
        if (isPullToRefresh) {
            isPullToRefresh = false;
        }
    }

    //region OnItemCLick RecyclerView
    @Override
    public void onRecyclerViewItemClick(RecyclerView rv, View view, int position) {
        // Rows are either PodcastItemModel, titled by getTitol, or SeccioPodcastModel, titled by
        // getDesc; any other object keeps url null and ends in the toast.
        Object podcastItem = podcastItemAdapter.getItemAtPosition(position);
        String url = null;
        String title = null;
        if (podcastItem instanceof PodcastItemModel) {
            url = ((PodcastItemModel) podcastItemAdapter.getItemAtPosition(position)).getUrlPodcast();
            title = ((PodcastItemModel) podcastItemAdapter.getItemAtPosition(position)).getTitol();
        } else if (podcastItem instanceof SeccioPodcastModel){
            url = ((SeccioPodcastModel) podcastItemAdapter.getItemAtPosition(position)).getUrlPodcast();
            title = ((SeccioPodcastModel) podcastItemAdapter.getItemAtPosition(position)).getDesc();
        }

        // A null or empty URL shows the subscribe error toast instead of the dialog.
        if (!TextUtils.isEmpty(url)) {
            AlertDialogCreator.showAlertDialogExternalApp(getActivity(), url, title);
        } else {
            Toast.makeText(getContext(),
                    R.string.podcast_subscribe_error_message_and,
                    Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        AdobeSiteCatalystHelper.collectLifecycleData(
                getActivity(),
                SC_SCREEN_NAME_VALUE,
                SC_SUBSECTION_VALUE,
                SC_SECTION_VALUE,
                SC_MULTIMEDIA_CONTENT_VALUE
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }
}
