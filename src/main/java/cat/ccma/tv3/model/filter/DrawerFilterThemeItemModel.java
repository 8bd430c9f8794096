package cat.ccma.tv3.model.filter;

/**
 * A drawer row that filters by one theme inside a group. parentTitle is the title of that group,
 * shown together with the theme once the filter is applied.
 */
public class DrawerFilterThemeItemModel extends DrawerFilterItemModel {

    private final String parentTitle;

    public DrawerFilterThemeItemModel(String title, String key, String serviceName, String parentTitle) {
        super(title, key);
        this.serviceName = serviceName;
        this.parentTitle = parentTitle;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    @Override
    public boolean isThemeItem() {
        return true;
    }
}
