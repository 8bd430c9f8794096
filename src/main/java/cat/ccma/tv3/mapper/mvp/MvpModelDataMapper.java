/*
 * Converts an MvpResponse into an MvpModel by copying its URL and skip-ad settings. A null
 * response, or a response without a URL, gives null instead of a model, so callers must check the
 * result.
 */
package cat.ccma.tv3.mapper.mvp;

import cat.ccma.tv3.domain.model.mvp.MvpResponse;
import cat.ccma.tv3.model.mvp.MvpModel;

public class MvpModelDataMapper {

    public MvpModelDataMapper() {
    }

    public MvpModel transform(MvpResponse mvpResponse) {
        MvpModel mvpModel = null;
        if (mvpResponse != null && mvpResponse.getUrl() != null) {
            mvpModel = new MvpModel();
            mvpModel.setUrl(mvpResponse.getUrl());
            mvpModel.setCanSkipAd(mvpResponse.isEnableCanSkipAd());
            mvpModel.setSkipAdSeconds(mvpResponse.getSecondsCanSkipAd());
        }
        return mvpModel;
    }
}
