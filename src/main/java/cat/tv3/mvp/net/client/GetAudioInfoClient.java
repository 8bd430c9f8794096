/*
 * Wraps one audio info request. The constructor builds a JSON Retrofit service for the given base
 * URL and keeps the service path and query parameters, which getAudioInfo sends, returning the raw
 * response body.
 */
package cat.tv3.mvp.net.client;

import cat.tv3.mvp.net.service.MVPService;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class GetAudioInfoClient extends MVPBaseClient {

    private final MVPService mvpService;

    private final String service;

    private final Map<String, String> parameters;

    public GetAudioInfoClient(String urlBaseGetInfoOp, String serviceGetInfoOp, Map<String, String> parameters) {
        mvpService = buildRetrofitJsonWithBaseUrl(urlBaseGetInfoOp).create(MVPService.class);
        this.parameters = parameters;
        this.service = serviceGetInfoOp;
    }

    /**
     * With the RxJava adapter, the request runs when the returned Observable is subscribed.
     */
    public Observable<ResponseBody> getAudioInfo() {
        return mvpService.getAudioInfo(service, parameters);
    }

}
