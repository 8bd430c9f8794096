package cat.tv3.mvp.net.service;

import cat.tv3.mvp.net.dto.MvpDtoResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * MVP service implemented with Retrofit to make http calls
 *
 */
public interface MVPService {

    /**
     * Get MVP data
     *
     * @param mvp    , the MVP to be called
     * @param device , the caller device
     * @param app    , the app name
     */
    @Headers("Accept: application/json")
    @GET("{mvp}")
    Observable<MvpDtoResponse> getMVP(@Path(value = "mvp", encoded = true) String mvp,
                                      @Query("device") String device,
                                      @Query("app") String app);

    /**
     * Get audio info data
     *
     * @param url        , the MVP to be called
     * @param parameters , the request parameters
     */
    @Headers("Accept: application/json")
    @GET("{url}")
    Observable<ResponseBody> getAudioInfo(@Path(value = "url", encoded = true) String url,
                                          @QueryMap(encoded = false) Map<String, String> parameters);
}
