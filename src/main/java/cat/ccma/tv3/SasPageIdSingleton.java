package cat.ccma.tv3;

public class SasPageIdSingleton {

    private static SasPageIdSingleton mInstance = null;
    private String currentPageId = "820625";

    private SasPageIdSingleton() {}

    public static SasPageIdSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new SasPageIdSingleton();
        }

        return mInstance;
    }

    public String getCurrentPageId() {
        // A null id falls back to the default, so setCurrentPageId(null) restores it.
        return currentPageId == null ? "820625" : currentPageId;
    }

    public void setCurrentPageId(String currentPage) {
        this.currentPageId = currentPage;
    }
}
