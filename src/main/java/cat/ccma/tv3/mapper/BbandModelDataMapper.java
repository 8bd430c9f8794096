/*
 * Copies id and desc from a Bband into a new BbandModel; a null input yields null instead of an
 * empty model.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.model.generic.BbandModel;

public class BbandModelDataMapper {

    public BbandModelDataMapper() {
    }

    public BbandModel transform(Bband bband) {
        BbandModel bbandModel = null;
        if (bband != null) {

            bbandModel = new BbandModel();

            bbandModel.setId(bband.getId());
            bbandModel.setDesc(bband.getDesc());

        }
        return bbandModel;
    }

}
