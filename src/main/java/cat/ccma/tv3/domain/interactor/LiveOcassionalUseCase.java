/*
 * Loads the occasional featured live items. The featured repository is queried with a fixed URL
 * and parameters, and a failure is turned into an empty GenericResponse. The response is then
 * reduced to its MediaItem entries. Each kept item is marked live, and the list is wrapped in a
 * FeaturedParentBoResponse, so subscribers get that wrapper rather than an error when the request
 * fails.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.model.featured.FeaturedParentBoResponse;
import cat.ccma.tv3.domain.model.generic.GenericItem;
import cat.ccma.tv3.domain.model.generic.GenericItems;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.generic.ItemsWithoutLletra;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.repository.FeaturedRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class LiveOcassionalUseCase extends UseCase{
    /**
     * Error fallback that prints the stack trace and yields an empty GenericResponse.
     * buildUseCaseObservable uses onErrorReturnFuncFeatured rather than this one. The field is
     * protected, so subclasses can reach it.
     */
    protected Func1<Throwable, GenericResponse> onErrorReturnFuncImpl = new Func1<Throwable, GenericResponse>() {
        @Override
        public GenericResponse call(Throwable throwable) {
            throwable.printStackTrace();
            return new GenericResponse();
        }
    };

    /**
     * Applied in buildUseCaseObservable. A failed fetch becomes an empty GenericResponse, and that
     * response then goes through the same map step as a real one.
     */
    protected Func1<Throwable, GenericResponse> onErrorReturnFuncFeatured = new Func1<Throwable, GenericResponse>() {
        @Override
        public GenericResponse call(Throwable throwable) {
            throwable.printStackTrace();
            return new GenericResponse();
        }
    };

    private final String featuredLiveUrl;
    private final Map<String, String> parametersFeaturedLiveUrl;
    private final FeaturedRepository featuredRepository;

    public LiveOcassionalUseCase(String featuredLiveUrl,
                                 Map<String, String> parametersFeaturedLiveUrl,
                                 FeaturedRepository featuredRepository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.featuredLiveUrl = featuredLiveUrl;
        this.parametersFeaturedLiveUrl = parametersFeaturedLiveUrl;
        this.featuredRepository = featuredRepository;
    }

    @Override protected Observable<FeaturedParentBoResponse> buildUseCaseObservable() {
        return this.featuredRepository
                .getFeaturedLive(featuredLiveUrl, parametersFeaturedLiveUrl)
                .onErrorReturn(onErrorReturnFuncFeatured)
                .map(new Func1<GenericResponse, FeaturedParentBoResponse>() {
                    @Override
                    public FeaturedParentBoResponse call(GenericResponse genericResponse) {
                        FeaturedParentBoResponse featuredParentBoResponse = new FeaturedParentBoResponse();
                        // Marks every kept item as live. The MediaItem objects come straight from
                        // the response's list, so they are changed in place.
                        List<MediaItem> mediaItemsList = parseVideos(genericResponse);
                        for (MediaItem m : mediaItemsList) {
                            m.setLive(true);
                        }
                        featuredParentBoResponse.setFeaturedLiveItems(mediaItemsList);
                        return featuredParentBoResponse;
                    }
                });
    }

    /**
     * Keeps only the MediaItem entries, in their original order, and only when the response's
     * items are an ItemsWithoutLletra. For example, items [MediaItem a, other b, MediaItem c] give
     * [a, c]. Any other GenericItems type gives an empty list.
     */
    protected List<MediaItem> parseVideos(GenericResponse genericResponse) {
        List<MediaItem> mediaItems = new ArrayList<>();
        try {
            GenericItems genericItems = genericResponse.getResposta().getItems();
            if(genericItems instanceof ItemsWithoutLletra) {
                ItemsWithoutLletra itemsWithoutLletra = (ItemsWithoutLletra) genericItems;
                List<GenericItem> genericItemList = itemsWithoutLletra.getItemsList();
                for(GenericItem genericItem : genericItemList) {
                    if (genericItem instanceof MediaItem) {
                        mediaItems.add((MediaItem) genericItem);
                    }
                }
            }
        }catch (Exception e){
        }

        return mediaItems;
    }
}
