package cat.ccma.android.ccmastorage

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * The bridge the web player page calls as window.appCCMAStorage to keep its storage in the app's
 * database. Values are handed to the page as plain strings (null when absent).
 */
class CCMAWebStorageManager(context: Context) {

    private val storageManager = CCMAStorageManager(context)

    @JavascriptInterface
    fun getItemFromStorage(key: String): String? = storageManager.getItemFromStorage(key)?.value

    @JavascriptInterface
    fun setItemFromStorage(key: String, value: String, expires: String?, domain: String?, path: String?) {
        storageManager.setItemFromStorage(key, value, expires, domain, path)
    }

    @JavascriptInterface
    fun removeItemFromStorage(key: String) {
        storageManager.removeItemFromStorage(key)
    }

    @JavascriptInterface
    fun removeStorageItemIfContainsKey(key: String) {
        storageManager.removeStorageItemIfContainsKey(key)
    }

    @JavascriptInterface
    fun removeStorage() {
        storageManager.removeStorage()
    }

    @JavascriptInterface
    fun itemExistsInStorage(key: String): Boolean = storageManager.itemExistsInStorage(key)

    @JavascriptInterface
    fun getStorageItemIfContainsKey(key: String): String? = storageManager.getStorageItemIfContainsKey(key)?.value

    /**
     * currentTime in milliseconds; stored as whole seconds in the resume playlist.
     */
    @JavascriptInterface
    fun updatePlayListItem(itemId: String, currentTime: Long) {
        storageManager.updatePlayListItem(itemId, currentTime)
    }

    @JavascriptInterface
    fun updateStorageItem(key: String, value: String) {
        storageManager.updateStorageItem(key, value)
    }
}
