/*
 * Fetches the player configuration. The constructor binds a Retrofit service to the base URL and
 * stores the service path, device and app; getMVP sends them, and Gson turns the JSON reply into
 * an MvpDtoResponse.
 */
package cat.tv3.mvp.net.client;

import cat.tv3.mvp.net.dto.MvpDtoResponse;
import cat.tv3.mvp.net.service.MVPService;

import rx.Observable;

public class GetMvpClient extends MVPBaseClient {

    private final MVPService mvpService;

    private final String service;
    private final String device;
    private final String app;

    public GetMvpClient(String baseUrl, String service, String device, String app) {
        mvpService = buildRetrofitJsonWithBaseUrl(baseUrl).create(MVPService.class);
        this.device = device;
        this.app = app;
        this.service = service;
    }

    public Observable<MvpDtoResponse> getMVP() {
        return mvpService.getMVP(service, device, app);
    }

}
