package cat.ccma.tv3.model.showaz;

import android.content.Context;

import cat.ccma.tv3.domain.model.showaz.ItemsAZ;
import cat.ccma.tv3.domain.model.showaz.ShowAZ;
import cat.ccma.tv3.domain.model.showaz.ShowAZFeatured;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for model transformations.
 * Transform responses into ShowItemModel objects.
 *
 */
public class ShowAzModelDataMapper
{

	public ShowAzModelDataMapper() {}

	/**
	 * Transform a ShowAZFeatured into a list of ShowItemModel
	 * @param showAZFeatured The ShowAZFeatured to be transformated.
	 * @return List of ShowItemModel, empty if there are no items.
	 */
	public List<ShowItemModel> transform(ShowAZFeatured showAZFeatured, Context context)
	{
		List<ShowItemModel> showItemModelList = new ArrayList<>();

		// A null featured object, a null response or null items all give an empty list, never
		// null.
		if (showAZFeatured != null && showAZFeatured.getResponse() != null)
		{
			ItemsAZ itemsAZ = showAZFeatured.getResponse().getItems();
			if (itemsAZ != null) showItemModelList = transform(itemsAZ.getItem(), context);
		}

		return showItemModelList;
	}

	/**
	 * One ShowItemModel per ShowAZ, in source order. A null list gives an empty list.
	 */
	private List<ShowItemModel> transform(List<ShowAZ> list, Context context)
	{
		List<ShowItemModel> showItemModelList = new ArrayList<>();
		if (list != null)
		{
			// Entries are not null-checked, so a null element throws NullPointerException.
			for (ShowAZ showAZ : list)
			{
				ShowItemModel showItemModel = new ShowItemModel();
				showItemModel.setId(showAZ.getId());
				showItemModel.setDomini(showAZ.getDomini());
				// The Context is used only for this image conversion.
				showItemModel.setImatge(ImageUtils.transform(showAZ.getImatges(), context));
				showItemModel.setEntradeta(showAZ.getEntradeta());
				showItemModel.setTitol(showAZ.getTitol());
				showItemModel.setUrl(showAZ.getUrl());
				showItemModelList.add(showItemModel);
			}
		}
		return showItemModelList;
	}
}
