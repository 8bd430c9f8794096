/*
 * Fetches the popular-videos list from an API catalogue service and shows it with one ad slot.
 * getPopularVideos, also run by reloadView, looks up the service, builds a GenericResponseUseCase
 * and hands the reply to VideoSubscriber. The subscriber numbers each video from 1 and passes the
 * list to showVideosInView, which inserts the ad item before rendering. Being offline, an error or
 * an unsuccessful reply renders a null list with an empty-list message.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.GenericResponseDataRepository;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GenericResponseUseCase;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.mapper.GenericResponseModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.GenericItemsModel;
import cat.ccma.tv3.model.generic.GenericResponseModel;
import cat.ccma.tv3.model.generic.ItemsWithoutLletraModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.VideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends Presenter {
  private VideoView videoView;

  /**
   * Instantiates a new Video Presenter.
   * @param videoView the video view
   */
  public VideoPresenter(VideoView videoView) {
    super(videoView);
    this.videoView = videoView;
  }

  /**
   * Both click handlers check the connection first and show a no-connection message instead of
   * opening the item.
   */
  public void onVideoClicked(VideoItemModel videoModelClicked) {
    if (checkInternetConnection()) {
      videoView.viewItem(videoModelClicked);
    } else {
      showMessage(videoView.getContext(), R.string.error_no_connection);
    }
  }

  public void playItemClicked(GenericItemModel itemModel, boolean isFullNews) {
    if (checkInternetConnection()) {
      videoView.playItem(itemModel, isFullNews);
    } else {
      showMessage(videoView.getContext(), R.string.error_no_connection);
    }
  }

  public void getPopularVideos() {
    execute("CRService_TopVideoList_v2");
  }

  private void execute(String type) {
    if (checkInternetConnection()) {
      ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
        ApiCatalogueHelper.getServiceRelatedDefinition(type, videoView.getContext());
      // With no catalogue entry the loader is hidden and nothing is rendered.
      if (serviceRelatedDefinition == null) {
        videoView.hideLoading();
        return;
      }
      GenericResponseDataStoreFactory dataStoreFactory =
        new GenericResponseDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
      GenericResponseEntityDataMapper genericResponseDataMapper = new GenericResponseEntityDataMapper();
      GenericResponseDataRepository repository =
        new GenericResponseDataRepository(dataStoreFactory, genericResponseDataMapper);
      GenericResponseUseCase useCase =
        new GenericResponseUseCase(serviceRelatedDefinition.getUrl(),
          serviceRelatedDefinition.getParams(),
          repository,
          JobExecutor.getInstance(),
          UIThread.getInstance());
      useCase.execute(new VideoSubscriber());
    } else {
      // Offline, an empty list is rendered and the empty text becomes the no-connection message.
      showVideosInView(null);
      setNoInternetMessage();
    }
  }

  @Override protected void reloadView() {
    super.reloadView();
    getPopularVideos();
  }

  /**
   * Changes the given list in place: the ad goes in third place when there are three or more
   * videos, otherwise it is appended. Example: 2 videos give v1, v2, ad; 5 videos give v1, v2, ad,
   * v3, v4, v5.
   */
  private void showVideosInView(List<GenericItemModel> items) {
    boolean isPopularVideos = true;
    if (items != null && !items.isEmpty()) {
      VideoItemModel adsItem = new VideoItemModel();
      adsItem.setAd(true);
      if (items.size() < 3) {
        items.add(adsItem);
      } else {
        items.add(2, adsItem);
      }
    }
    // A null or empty list is rendered without an ad.
    videoView.renderVideoList(items, isPopularVideos, true);
  }

  private void setNoResultsMessage() {
    if (videoView.getContext() != null) {
      videoView.setEmptyText(videoView.getContext().getString(R.string.search_no_results));
    }
  }

  private void setNoInternetMessage() {
    if (videoView.getContext() != null) {
      videoView.setEmptyText(videoView.getContext().getString(R.string.error_no_connection));
    }
  }

  /**
   * Drops the view reference; subscriber callbacks use videoView directly.
   */
  @Override protected void destroy() {
    videoView = null;
  }

  @Override protected void pause() {

  }

  @Override protected void resume() {

  }

  private final class VideoSubscriber extends DefaultSubscriber<GenericResponse> {

    @Override public void onError(Throwable e) {
      videoView.hideLoading();
      showVideosInView(null);
      setNoResultsMessage();
    }

    @Override public void onNext(GenericResponse genericResponse) {
      videoView.hideLoading();
      List<GenericItemModel> videos = null;
      if (genericResponse != null && genericResponse.isSuccessful()) {
        GenericResponseModel genericResponseModel =
          new GenericResponseModelDataMapper(videoView.getContext()).transform(genericResponse);
        final GenericItemsModel genericItemsModel;
        // A reply with no resposta renders nothing; items of another type give an empty list with
        // no message.
        if (genericResponseModel != null && genericResponseModel.getResposta() != null) {
          genericItemsModel = genericResponseModel.getResposta().getItems();
          videos = new ArrayList<>();
          if (genericItemsModel instanceof ItemsWithoutLletraModel) {
            List<GenericItemModel> itemList = ((ItemsWithoutLletraModel) genericItemsModel).getItemsList();
            if (itemList != null) {
              for (int index = 0; index < itemList.size(); index++) {
                // Each item is cast to VideoItemModel; position is 1-based, so the first video is
                // 1.
                VideoItemModel videoItemModel = (VideoItemModel) itemList.get(index);
                videoItemModel.setPosition(index + 1);
                videos.add(videoItemModel);
              }
            }
          }
          showVideosInView(videos);
        }
      } else {
        showVideosInView(null);
        setNoResultsMessage();
      }
    }
  }
}
