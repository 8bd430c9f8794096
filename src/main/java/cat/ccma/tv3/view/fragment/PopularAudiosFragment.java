/*
 * Shows the most-listened audios, as a list on phones or a sideways-scrolling four-row grid on
 * tablets; PopularAudioPresenter loads them on creation and on pull-to-refresh. Row taps and the
 * play and share buttons go to the presenter, which answers through the AudioView methods. Those
 * methods forward to the hosting activity when it implements VideoListListener. Resume and pause
 * drive analytics collection, and updateSasPageID sets the popular-audio page id in
 * SasPageIdSingleton.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.SasPageIdSingleton;
import cat.ccma.tv3.listener.VideoListListener;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.presenter.PopularAudioPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.AudioView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.PopularItemAdapter;

import java.util.List;

public class PopularAudiosFragment extends PtrFragment
        implements AudioView, BaseRecyclerViewAdapter.OnItemClickedListener, PopularItemAdapter.OnItemClicked {

    //region ADOBE
    private static final String SC_SCREEN_NAME_VALUE = "Els més escoltats";
    private static final String SC_SECTION_VALUE = "Els més escoltats";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Àudio";
    //endregion

    // Adapter
    private PopularItemAdapter popularItemAdapter;

    // UI components
    private RecyclerView popularListRecyclerView;
    private View layoutNoResults;
    private TextView textNoResults;

    // Presenter
    private PopularAudioPresenter popularAudioPresenter;

    /**
     * Set in onAttach only when the activity implements VideoListListener; while it is null,
     * viewAudio, playAudio and both share methods do nothing.
     */
    private VideoListListener itemListListener;

    public PopularAudiosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PopularAudiosFragment.
     */
    public static PopularAudiosFragment newInstance(String title) {
        PopularAudiosFragment fragment = new PopularAudiosFragment();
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
        View parent = inflater.inflate(R.layout.fragment_popular, container, false);
        findViews(parent);
        // init must follow findViews because it configures the found RecyclerView, and setListener
        // needs the adapter that init creates.
        init();
        setListener();
        showLoading();
        popularAudioPresenter.getPopularAudios();
        return parent;
    }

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity before the check, so attaching with a context that is
        // not an activity throws ClassCastException.
        Activity activity = (Activity) context;
        if (activity instanceof VideoListListener) {
            itemListListener = (VideoListListener) activity;
        }
    }

    @Override
    protected void findViews(View parent) {
        super.findViews(parent);
        popularListRecyclerView = parent.findViewById(R.id.mainRecyclerView);
        layoutNoResults = parent.findViewById(R.id.no_results__container__parent);
        textNoResults = parent.findViewById(R.id.no_results__label__text);
    }

    // region Listeners
    private void setListener() {
        popularItemAdapter.setListener(this);
        popularItemAdapter.setOnItemClicked(this);
    }
    //endregion

    @Override
    protected void init() {
        super.init();
        if (!CatRadioApplication.isTablet()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            popularListRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            // On tablets the grid has 4 rows and scrolls sideways; disabling pull-to-refresh
            // during horizontal moves keeps sideways swipes from starting a refresh.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.HORIZONTAL, false);
            popularListRecyclerView.setLayoutManager(gridLayoutManager);
            ptrFrameLayout.disableWhenHorizontalMove(true);
        }
        popularListRecyclerView.setHasFixedSize(true);
        popularItemAdapter = new PopularItemAdapter();
        popularListRecyclerView.setAdapter(popularItemAdapter);
    }

    @Override
    protected void updateSasPageID() {
        SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_POPULAR_AUDIO_PAGE_ID);
    }

    @Override
    protected void onPullToRefresh() {
        popularAudioPresenter.getPopularAudios();
    }

    @Override
    protected void initializePresenter() {
        this.popularAudioPresenter = new PopularAudioPresenter(this);
    }

    @Override
    public void viewAudio(AudioModel audio) {
        if (itemListListener != null) {
            itemListListener.onItemClicked(audio);
        }
    }

    @Override
    public void playAudio(GenericItemModel video, boolean play) {
        if (itemListListener != null) {
            itemListListener.playItem(video, false);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void renderPopularAudioList(List<GenericItemModel> audios) {
        hideLoading();
        super.notifyDataSetChanged(popularItemAdapter, audios);
        ptrFrameLayout.setPullToRefresh(true);
        ptrFrameLayout.refreshComplete();
        super.setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);

        // The adapter is emptied and refilled, so a refresh replaces the rows rather than adding
        // to them; a null list leaves the adapter empty.
        popularItemAdapter.removeAllItems();
        if (audios != null) {
            popularItemAdapter.addList(audios);
        }

        // The no-results view follows the final item count: with 0 rows it shows, carrying the
        // text last given to setEmptyText, and with 12 rows it is hidden.
        if (popularItemAdapter.getItemCount() > 0) {
            layoutNoResults.setVisibility(View.GONE);
        } else {
            layoutNoResults.setVisibility(View.VISIBLE);
        }

        popularItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyText(String message) {
        // Only sets the text; renderPopularAudioList decides whether the view is visible.
        textNoResults.setText(message);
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
    }

    @Override
    public void playClicked(GenericItemModel audio, boolean isVideo) {
        // The play and share buttons do not act directly; the presenter decides what happens next.
        popularAudioPresenter.playItemClicked(audio, isVideo);
    }

    @Override
    public void shareClicked(GenericItemModel audio) {
        popularAudioPresenter.shareAudioClicked(audio);
    }

    //region OnItemCLick RecyclerView
    @Override
    public void onRecyclerViewItemClick(RecyclerView rv, View view, int position) {
        // The cast requires the tapped item to be an AudioModel; any other GenericItemModel
        // subtype throws ClassCastException.
        onAudioClicked((AudioModel) popularItemAdapter.getItemAtPosition(position));
    }
    //endregion

    // region User interaction
    private void onAudioClicked(AudioModel audio) {
        // Guards against a click arriving before initializePresenter has created the presenter.
        if (popularAudioPresenter != null) {
            popularAudioPresenter.onAudioClicked(audio);
        }
    }
    //endregion

    //region Implements AudioView
    @Override
    public void shareVideoItem(GenericItemModel genericItem) {
        if (itemListListener != null) {
            itemListListener.shareVideoItem(genericItem);
        }
    }

    @Override
    public void shareAudioItem(GenericItemModel genericItem) {
        if (itemListListener != null) {
            itemListListener.shareAudioItem(genericItem);
        }
    }
    //endregion
}
