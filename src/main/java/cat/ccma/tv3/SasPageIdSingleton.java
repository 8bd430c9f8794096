/*
 * Holds one shared, changeable ad page id for the whole process, starting as the home page id; the
 * getter falls back to that home id whenever null has been set.
 */
package cat.ccma.tv3;

import cat.ccma.tv3.utils.FlavorConstants;

public class SasPageIdSingleton {

    private static SasPageIdSingleton mInstance = null;
    private String currentPageId = FlavorConstants.SAS_HOME_PAGE_ID;

    private SasPageIdSingleton() {}

    public static SasPageIdSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new SasPageIdSingleton();
        }

        return mInstance;
    }

    public String getCurrentPageId() {
        return currentPageId == null ? FlavorConstants.SAS_HOME_PAGE_ID : currentPageId;
    }

    public void setCurrentPageId(String currentPage) {
        this.currentPageId = currentPage;
    }
}
