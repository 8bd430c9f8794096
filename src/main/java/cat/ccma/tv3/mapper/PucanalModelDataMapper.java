/*
 * Copies a Pucanal's id and description into a PucanalModel, and returns null for null input,
 * unlike the Pucanal overload in GenericResponseModelDataMapper, which returns an empty model.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.generic.Pucanal;
import cat.ccma.tv3.model.generic.PucanalModel;

public class PucanalModelDataMapper {

    public PucanalModelDataMapper() {

    }

    public PucanalModel transform(Pucanal pucanal) {
        PucanalModel pucanalModel = null;

        if (pucanal != null) {
            pucanalModel = new PucanalModel();
            pucanalModel.setId(pucanal.getId());
            pucanalModel.setDesc(pucanal.getDesc());
        }

        return pucanalModel;
    }
}
