/*
 * Builds a drawer filter entry marked as a group. It starts with an empty child list and shows a
 * divider only if the caller asks.
 */
package cat.ccma.tv3.model.filter;

import java.util.ArrayList;

public class DrawerFilterGroupItemModel extends DrawerFilterItemModel {

    public DrawerFilterGroupItemModel(String title, String key, boolean shouldDisplayDivider) {
        super(title, key);
        this.isGroupItem = true;
        this.shouldDisplayDivider = shouldDisplayDivider;
        this.childs = new ArrayList<>();
    }
}
