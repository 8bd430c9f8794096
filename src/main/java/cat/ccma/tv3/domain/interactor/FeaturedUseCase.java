/*
 * Builds the featured-content Observable from a home list and, optionally, a live list, turning
 * raw GenericResponse data into one FeaturedParentBoResponse. When a live URL and live parameters
 * are both given, the two repository calls are zipped and their media items combined, with live
 * items flagged; otherwise only the home call is made. Each repository call falls back to an empty
 * GenericResponse on error, and parseVideos pulls the MediaItems out of each response.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class FeaturedUseCase extends UseCase {
	/**
	 * Error fallback for the live call: prints the stack trace and substitutes an empty
	 * GenericResponse, so a failed live request does not end the zip with an error.
	 */
	protected Func1<Throwable, GenericResponse> onErrorReturnFuncImpl = new Func1<Throwable, GenericResponse>() {
		@Override
		public GenericResponse call(Throwable e) {
			e.printStackTrace();
			return new GenericResponse();
		}

	};

	private final String featuredHomeUrl;
	private final Map<String, String> parametersFeaturedHomeUrl;

	private final String featuredLiveUrl;
	private final Map<String, String> parametersFeaturedLiveUrl;

	private final FeaturedRepository featuredRepository;

	public FeaturedUseCase(String featuredHomeUrl, Map<String, String> parametersFeaturedHomeUrl, String featuredLiveUrl, Map<String, String> parametersFeaturedLiveUrl, FeaturedRepository featuredRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.featuredHomeUrl = featuredHomeUrl;
		this.parametersFeaturedHomeUrl = parametersFeaturedHomeUrl;
		this.featuredLiveUrl = featuredLiveUrl;
		this.parametersFeaturedLiveUrl = parametersFeaturedLiveUrl;
		this.featuredRepository = featuredRepository;
	}

	public FeaturedUseCase(String featuredHomeUrl, Map<String, String> parametersFeaturedHomeUrl, FeaturedRepository featuredRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		// Empty live URL and parameters make buildUseCaseObservable take the home-only branch.
		this(featuredHomeUrl, parametersFeaturedHomeUrl, "", new HashMap<String, String>(), featuredRepository, threadExecutor, postExecutionThread);
	}

	@Override
	protected Observable<FeaturedParentBoResponse> buildUseCaseObservable() {
		// Both must be non-empty: a live URL with an empty parameter map still gives the home-only
		// result.
		if (!featuredLiveUrl.isEmpty() && !parametersFeaturedLiveUrl.isEmpty()) {
			Observable<GenericResponse> featuredHomeObservable = this.featuredRepository.getFeaturedHome(this.featuredHomeUrl, this.parametersFeaturedHomeUrl)
					.onErrorReturn(onErrorReturnFuncFeatured);

			Observable<GenericResponse> featuredLiveObservable = this.featuredRepository.getFeaturedLive(this.featuredLiveUrl, this.parametersFeaturedLiveUrl)
					.onErrorReturn(onErrorReturnFuncImpl);

			// zip pairs each home emission with the matching live emission, so each
			// FeaturedParentBoResponse draws one response from each source.
			return Observable.zip(featuredHomeObservable, featuredLiveObservable, new Func2<GenericResponse, GenericResponse, FeaturedParentBoResponse>() {
				@Override
				public FeaturedParentBoResponse call(GenericResponse genericResponseFeaturedHome, GenericResponse genericResponseFeaturedLive) {
					FeaturedParentBoResponse featured = new FeaturedParentBoResponse();
					List<MediaItem> listMediaHomeItems = parseVideos(genericResponseFeaturedHome);
					List<MediaItem> listMediaLiveItems = parseVideos(genericResponseFeaturedLive);
					// Only items from the live response get setLive(true); home items are left as
					// parsed.
					for (MediaItem item : listMediaLiveItems) {
						item.setLive(true);
					}

					featured.setFeaturedHomeItems(listMediaHomeItems);
					// Page counts and the item total come from the home response only; the live
					// response has no bearing on them.
					featured.setTotalPagines(genericResponseFeaturedHome.getResposta().getPaginacio().getTotalPagines());
					featured.setPaginaActual(genericResponseFeaturedHome.getResposta().getPaginacio().getPaginaActual());
					featured.setTotalItems(genericResponseFeaturedHome.getResposta().getPaginacio().getTotalItems());
					featured.setFeaturedLiveItems(listMediaLiveItems);
					return featured;
				}
			});
		} else {
			return this.featuredRepository.getFeaturedHome(this.featuredHomeUrl, this.parametersFeaturedHomeUrl)
					.onErrorReturn(onErrorReturnFuncFeatured)
					.map(new Func1<GenericResponse, FeaturedParentBoResponse>() {
						@Override
						public FeaturedParentBoResponse call(GenericResponse genericResponseFeaturedHome) {
							FeaturedParentBoResponse featured = new FeaturedParentBoResponse();
							featured.setFeaturedHomeItems(parseVideos(genericResponseFeaturedHome));
							featured.setTotalPagines(genericResponseFeaturedHome.getResposta().getPaginacio().getTotalPagines());
							featured.setPaginaActual(genericResponseFeaturedHome.getResposta().getPaginacio().getPaginaActual());
							featured.setTotalItems(genericResponseFeaturedHome.getResposta().getPaginacio().getTotalItems());
							return featured;
						}
					});
		}
	}

	/**
	 * Fallback for the home call in both branches, with the same effect as onErrorReturnFuncImpl:
	 * stack trace printed, empty GenericResponse returned.
	 */
	protected Func1<Throwable, GenericResponse> onErrorReturnFuncFeatured = new Func1<Throwable, GenericResponse>() {
		@Override
		public GenericResponse call(Throwable e) {
			e.printStackTrace();
			return new GenericResponse();
		}
	};

	/**
	 * Keeps only those entries of an ItemsWithoutLletra list that are MediaItems, in list order;
	 * any other GenericItems type yields an empty list. For a list of [MediaItem A, other item,
	 * MediaItem B] the result is [A, B].
	 */
	protected List<MediaItem> parseVideos(GenericResponse genericResponseFeatured) {
		List<MediaItem> listMediaItems = new ArrayList<>();
		try {
			GenericItems genericItems = genericResponseFeatured.getResposta().getItems();
			if (genericItems instanceof ItemsWithoutLletra) {
				List<GenericItem> list = ((ItemsWithoutLletra) genericItems).getItemsList();
				for (GenericItem curItem : list) {
					if (curItem instanceof MediaItem) {
						listMediaItems.add((MediaItem) curItem);
					}
				}
			}
		} catch (Exception e) {
			// an incomplete response yields the items collected so far
		}

		return listMediaItems;
	}
}
