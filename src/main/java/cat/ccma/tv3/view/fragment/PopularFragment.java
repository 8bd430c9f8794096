/*
 * Shows the most-viewed videos in a list and keeps it current through the pull-to-refresh
 * behaviour inherited from PtrFragment. onCreateView finds the views, builds the adapter in init,
 * wires the click listeners and then asks VideoPresenter for the videos. The presenter answers
 * through renderVideoList, which merges the items and toggles the no-results panel. Item clicks go
 * to the presenter first, and its callbacks (viewItem, playItem, shareVideoItem, shareAudioItem)
 * are passed on to the host activity when it implements VideoListListener. Analytics lifecycle
 * collection is started in onResume and paused in onPause, using the section constants below.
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
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.presenter.VideoPresenter;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.view.VideoView;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.tv3.view.adapter.PopularItemAdapter;

import java.util.List;

/**
 * A fragment representing popular list fragment.
 */
public class PopularFragment extends PtrFragment implements VideoView,
    BaseRecyclerViewAdapter.OnItemClickedListener, PopularItemAdapter.OnItemClicked {

  private static final String SC_SECTION_VALUE = "Els més vistos";
  private static final String SC_SUBSECTION_VALUE = "No informat";
  private static final String SC_SCREEN_NAME_VALUE = "Els més vistos";
  private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Vídeo";

  private RecyclerView popularListRecyclerView;

  private PopularItemAdapter popularItemAdapter;

  private View layoutNoResults;
  private TextView textNoResults;

  private VideoListListener videoListListener;

  private VideoPresenter videoPresenter;

  /**
   * The title is only stored under the "title" argument key; nothing in this class reads it back.
   */
  public static PopularFragment newInstance(String title) {
    PopularFragment fragment = new PopularFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_popular, container, false);
    // The order matters: init uses the RecyclerView found here, and setListener needs the adapter
    // that init creates, so swapping these calls throws a NullPointerException.
    findViews(rootView);
    init();
    setListener();
    showLoading();

    // FETCH POPULAR VIDEO LIST:
    videoPresenter.getPopularVideos();

    return rootView;
  }

  @Override public void onResume() {
    super.onResume();
    AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SCREEN_NAME_VALUE,
        SC_SUBSECTION_VALUE, SC_SECTION_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
  }

  @Override public void onPause() {
    super.onPause();
    AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host to be an Activity; a host that doesn't implement
    // VideoListListener leaves the listener null, and every forwarding callback then does nothing.
    Activity activity = (Activity) context;
    if (activity instanceof VideoListListener) {
      videoListListener = (VideoListListener) activity;
    }
  }

  @Override protected void findViews(View rootView) {
    super.findViews(rootView);
    popularListRecyclerView = (RecyclerView) rootView.findViewById(R.id.mainRecyclerView);
    layoutNoResults = rootView.findViewById(R.id.no_results__container__parent);
    textNoResults = (TextView) rootView.findViewById(R.id.no_results__label__text);
  }

  private void setListener() {
    popularItemAdapter.setListener(this);
    popularItemAdapter.setOnItemClicked(this);
  }

  @Override protected void init() {
    super.init();
    RecyclerView.LayoutManager layoutManager;
    // Phones get a vertical single-column list, while tablets get a horizontal grid with 4 rows.
    if (!CatRadioApplication.isTablet()) {
      layoutManager = new LinearLayoutManager(getActivity());
      popularListRecyclerView.setLayoutManager(layoutManager);
    } else {
      layoutManager =
          new GridLayoutManager(getContext(), 4, GridLayoutManager.HORIZONTAL, false);
      popularListRecyclerView.setLayoutManager(layoutManager);
      // On the horizontal tablet grid, a sideways swipe would otherwise be taken as a
      // pull-to-refresh gesture.
      ptrFrameLayout.disableWhenHorizontalMove(true);
    }

    popularListRecyclerView.setHasFixedSize(true);
    // The adapter is created anew each time the view is built, so listeners must be set on it
    // again after every init.
    popularItemAdapter = new PopularItemAdapter();
    popularListRecyclerView.setAdapter(popularItemAdapter);
  }

  @Override protected void updateSasPageID() {
    SasPageIdSingleton.getInstance().setCurrentPageId(FlavorConstants.SAS_POPULAR_PAGE_ID);
  }

  @Override protected void onPullToRefresh() {
    // The base class has already flagged the refresh, so the next renderVideoList replaces the
    // items rather than appending to them.
    videoPresenter.getPopularVideos();
  }

  @Override protected void initializePresenter() {
    videoPresenter = new VideoPresenter(this);
  }

  @Override public void showError(String errorMessage) {

  }

  @Override public void viewItem(GenericItemModel item) {
    if (videoListListener != null) {
      videoListListener.onItemClicked(item);
    }
  }

  @Override public void playItem(GenericItemModel item, boolean videoPlaying) {
    if (videoListListener != null) {
      videoListListener.playItem(item, videoPlaying);
    }
  }

  @Override
  public void renderVideoList(List<GenericItemModel> genericItemModelList, boolean isFirstPage,
      boolean isLastPage) {
    hideLoading();
    // The base merge clears the adapter after a pull and appends otherwise, so the empty-state
    // check below runs on the merged count. After a pull that returns no items the count is 0 and
    // the no-results panel appears, but on a normal load with no items the existing rows stay.
    super.notifyDataSetChanged(popularItemAdapter, genericItemModelList);
    // This re-enables pulling, which onRefreshBegin disabled, and ends the refresh animation. It
    // also swaps the progress bars back to their idle state.
    ptrFrameLayout.setPullToRefresh(true);
    ptrFrameLayout.refreshComplete();
    setVisibilityPrePostProgressBar(View.VISIBLE, View.GONE);
    if (popularItemAdapter.getItemCount() > 0) {
      layoutNoResults.setVisibility(View.GONE);
    } else {
      layoutNoResults.setVisibility(View.VISIBLE);
    }
  }

  @Override public void setEmptyText(String emptyListMessage) {
    textNoResults.setText(emptyListMessage);
  }

  @Override public void showLoading() {
    if (progressLoadingContainer != null) {
      progressLoadingContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideLoading() {
    if (progressLoadingContainer != null) {
      progressLoadingContainer.setVisibility(View.GONE);
    }
  }

  @Override public void playClicked(GenericItemModel genericItem, boolean playing) {
    videoPresenter.playItemClicked(genericItem, playing);
  }

  @Override public void shareClicked(GenericItemModel genericItem) {
    videoPresenter.shareVideoClicked(genericItem);
  }

  @Override public void onRecyclerViewItemClick(RecyclerView parent, View itemView, int position) {
    // Every adapter item is assumed to be a VideoItemModel; any other type at that position throws
    // a ClassCastException.
    onVideoClicked(((VideoItemModel) popularItemAdapter.getItemAtPosition(position)));
  }

  private void onVideoClicked(VideoItemModel item) {
    if (videoPresenter != null) {
      videoPresenter.onVideoClicked(item);
    }
  }

  @Override public void shareVideoItem(GenericItemModel item) {
    if (videoListListener != null) {
      videoListListener.shareVideoItem(item);
    }
  }

  @Override public void shareAudioItem(GenericItemModel item) {
    if (videoListListener != null) {
      videoListListener.shareAudioItem(item);
    }
  }
}
