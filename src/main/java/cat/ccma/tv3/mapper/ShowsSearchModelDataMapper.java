/*
 * Specializes GenericResponseModelDataMapper by overriding its per-item ShowItem conversion for
 * show search results. It relies on the inherited context, dateModelDataMapper and CodiEtic
 * transform overload.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.domain.model.generic.ShowItem;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.utils.ImageUtils;

public class ShowsSearchModelDataMapper extends GenericResponseModelDataMapper {

    public ShowsSearchModelDataMapper(Context context) {
        super(context);
    }

    @Override
    protected ShowItemModel transform(ShowItem showItem) {
        ShowItemModel showItemModel = null;
        if (showItem != null) {
            showItemModel = new ShowItemModel();

            showItemModel.setCodiEtic(transform(showItem.getCodiEtic()));
            showItemModel.setDomini(showItem.getDomini());
            showItemModel.setDate(this.dateModelDataMapper.transform(showItem));
            showItemModel.setId(showItem.getId());
            // Images go through ImageUtils.transformWide here, not the transform call the other
            // mappers use.
            showItemModel.setImatge(ImageUtils.transformWide(showItem.getImatges(), context));
            showItemModel.setLletra(showItem.getLletra());
            showItemModel.setNombonic(showItem.getNombonic());
            showItemModel.setTitol(showItem.getTitol());
            showItemModel.setUrl(showItem.getUrl());
        }
        return showItemModel;
    }
}
