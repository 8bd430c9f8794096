package es.braratra.ccmaplayer.model.js

/**
 * Values handed to the web player page (in the player URL), shared through getInstance().
 */
class CCMAPlayerJSModel private constructor() {

    var isCasting: Boolean = false
    var autoplay: Boolean = true
    var disableAutoPlayWithCasting: Boolean = false
    var appBundleId: String? = null
    var appVersion: String? = null
    var appPortal: String? = null
    var mktId: String? = null
    var userId: String? = null
    /**
     * "false", "ccma" or "sp3".
     */
    var userLogin: String? = null
    var userEmail: String? = null
    var mrec: String? = null
    var spmList: String? = null
    var recommendedMedia: String? = null
    var uniqueId: String? = null

    companion object {
        private val sharedInstance: CCMAPlayerJSModel by lazy { CCMAPlayerJSModel() }

        fun getInstance(): CCMAPlayerJSModel = sharedInstance
    }
}
