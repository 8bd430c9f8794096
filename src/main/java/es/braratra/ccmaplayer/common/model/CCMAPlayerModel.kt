package es.braratra.ccmaplayer.common.model

import es.braratra.ccmaplayer.common.enums.PlayerMode

/**
 * Native settings of the player, shared by every CCMAPlayer, CCMACast and PlayerWebView through
 * getInstance(), so they survive the switch to CCMAPlayerFS.
 */
class CCMAPlayerModel private constructor() {

    var device: String? = null
    var videoId: String? = null
    var configUrl: String? = null
    var at: String = ""
    var p: String = ""
    var queryString: String = ""
    var didomiJs: String? = null
    var showTopMenu: Boolean = false
    var castEnabled: Boolean = false
    var playerMode: PlayerMode? = null
    var castUrl: String? = null
    var castTitle: String? = null
    var castImage: String? = null

    companion object {
        private val sharedInstance: CCMAPlayerModel by lazy { CCMAPlayerModel() }

        fun getInstance(): CCMAPlayerModel = sharedInstance
    }
}
