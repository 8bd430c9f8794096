package cat.ccma.tv3.model.filter;

import androidx.annotation.DrawableRes;

/**
 * A drawer row that filters by one channel; it shows the channel logo next to its title.
 */
public class DrawerFilterChannelItemModel extends DrawerFilterItemModel {

    @DrawableRes
    private final int iconResId;

    public DrawerFilterChannelItemModel(String title, String key, String serviceName, @DrawableRes int iconResId) {
        super(title, key);
        this.serviceName = serviceName;
        this.iconResId = iconResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public boolean isChannelItem() {
        return true;
    }
}
