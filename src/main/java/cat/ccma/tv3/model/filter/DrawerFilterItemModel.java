package cat.ccma.tv3.model.filter;

import java.util.List;

/**
 * One row of the A-Z filter drawer. title is the text shown and key identifies the row (for
 * example "emissio" or "cr"). Plain rows have no children; groups fill childs while collapsed.
 */
public class DrawerFilterItemModel {

    private final String title;
    private final String key;
    /**
     * Catalogue service the row filters by. Null for group rows.
     */
    protected String serviceName;
    protected boolean isGroupItem;
    protected boolean shouldDisplayDivider;
    protected List<DrawerFilterItemModel> childs;
    private boolean selected;
    private boolean expanded;

    public DrawerFilterItemModel(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isGroupItem() {
        return isGroupItem;
    }

    public boolean isChannelItem() {
        return false;
    }

    public boolean isThemeItem() {
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setIsExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean shouldDisplayDivider() {
        return shouldDisplayDivider;
    }

    public List<DrawerFilterItemModel> getChilds() {
        return childs;
    }
}
