package cat.ccma.tv3.model;

import androidx.fragment.app.Fragment;

/**
 * One page of a view pager: the fragment shown and the title of its tab.
 */
public class PagerItemModel {

    private final Fragment page;
    private final String title;

    public PagerItemModel(Fragment page, String title) {
        this.page = page;
        this.title = title;
    }

    public Fragment getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }
}
