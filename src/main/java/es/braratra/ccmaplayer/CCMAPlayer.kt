/*
 * Configures a video player through chained setters and starts it either as a full-screen activity
 * or inside a supplied PlayerWebView. The setters write into two models obtained from getInstance.
 * A start call then stores the mode and runs loadService, which checks the settings and
 * connectivity before requesting the configuration. The configuration callback branches on that
 * mode, and the cast and advertising-id callbacks update the JS model and the web view.
 */
package es.braratra.ccmaplayer

import android.content.Context
import android.widget.Toast
import es.braratra.ccmaplayer.cast.CCMACast
import es.braratra.ccmaplayer.cast.CCMACastListener
import es.braratra.ccmaplayer.cast.enums.PlayerCastState
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.contract.ViewLibraryContract
import es.braratra.ccmaplayer.enums.UserState
import es.braratra.ccmaplayer.model.CoreJSConfiguration
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel
import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.ui.PlayerWebView
import es.braratra.ccmaplayer.usecase.GetConfigMVPUseCase
import es.braratra.ccmaplayer.usecase.GetIDFAUseCase
import es.braratra.ccmaplayer.utils.DeviceUtil
import es.braratra.ccmaplayer.utils.PackageUtil
import es.braratra.ccmaplayer.utils.PlayerUtil
import es.braratra.ccmaplayer.utils.VersionUtil
import es.braratra.ccmaplayer.utils.createPlayerUrl
import es.braratra.ccmaplayer.utils.isInternetAvailable

class CCMAPlayer(private val context: Context)
    : GetConfigMVPUseCase.Callback,
    GetIDFAUseCase.Callback,
    CCMACastListener,
    EventLibraryContract,
    ViewLibraryContract {

    private var playerAppContract: PlayerAppContract? = null
    private var playerWebView: PlayerWebView? = null

    /**
     * Obtained through getInstance, not built per player, so any setter left uncalled leaves
     * whatever value the model already holds.
     */
    private val model: CCMAPlayerModel = CCMAPlayerModel.getInstance()
    private val modelJS: CCMAPlayerJSModel = CCMAPlayerJSModel.getInstance()
    private val coreJSConfiguration: CoreJSConfiguration = CoreJSConfiguration(
        DeviceUtil(context),
        PackageUtil(context),
        VersionUtil(context)
    )
    private var playerCast: CCMACast? = null

    init {
        // loadService requires a device, and the embedded URL falls back to "mobil" when none is
        // set.
        model.device = if (context.resources.getBoolean(R.bool.player_isTablet)) "tablet" else "mobil"
        playerCast = CCMACast(context, this)
        modelJS.isCasting = playerCast?.isCastReady() ?: false
        // Autoplay is off whenever a cast session is ready at creation.
        modelJS.autoplay = !modelJS.isCasting
        modelJS.appBundleId = coreJSConfiguration.getPackageName()
        modelJS.appVersion = coreJSConfiguration.getAppVersion()
        // The result arrives through onIDFALoaded or onIDFAFailed, which fill uniqueId either way.
        GetIDFAUseCase(this).getIDFA(context)
    }

    fun id(id: String): CCMAPlayer {
        model.videoId = id
        return this
    }

    fun app(app: String): CCMAPlayer {
        // For example, "tv3" becomes "tv3.app".
        modelJS.appPortal ="$app.app"
        return this
    }

    fun configUrl(url: String): CCMAPlayer {
        model.configUrl = url
        return this
    }

    fun at(at: String): CCMAPlayer {
        model.at = at
        return this
    }

    fun p(param: String): CCMAPlayer {
        model.p = param
        return this
    }

    fun queryString(queryString: String): CCMAPlayer {
        model.queryString = queryString
        return this
    }

    fun didomiJs(js: String?): CCMAPlayer {
        model.didomiJs = js
        return this
    }

    fun showTopMenu(topMenu: Boolean): CCMAPlayer {
        model.showTopMenu = topMenu
        return this
    }

    fun allowCast(enabled: Boolean): CCMAPlayer {
        model.castEnabled = enabled
        return this
    }

    fun disableAutoPlayWithCasting(disableAutoPlayWithCasting: Boolean): CCMAPlayer {
        modelJS?.disableAutoPlayWithCasting = disableAutoPlayWithCasting
        return this
    }

    fun mktId(id: String?): CCMAPlayer {
        modelJS.mktId = id
        return this
    }

    fun userID(id: String?): CCMAPlayer {
        modelJS.userId = id
        return this
    }

    fun isCasting(): Boolean = modelJS.isCasting

    fun userLogin(parameter: UserState): CCMAPlayer {
        // Any state other than these three leaves the previous value in place.
        when(parameter) {
            UserState.NOT_LOGGED -> modelJS.userLogin = "false"
            UserState.CCMA -> modelJS.userLogin = "ccma"
            UserState.SUPER3 -> modelJS.userLogin = "sp3"
            else -> {}
        }
        return this
    }

    fun userEmail(email: String?): CCMAPlayer {
        modelJS.userEmail = email
        return this
    }

    fun webViewMrec(mrec: String?): CCMAPlayer {
        modelJS.mrec = mrec
        return this
    }

    fun webViewSpmList(spmList: String?): CCMAPlayer {
        modelJS.spmList = spmList
        return this
    }

    fun webViewRecommendedMedia(recommendedMedia: String?): CCMAPlayer {
        modelJS.recommendedMedia = recommendedMedia
        return this
    }

    fun startFullScreenPlayer() {
        model.playerMode = PlayerMode.FULLSCREEN

        loadService()
    }

    fun startEmbeddedPlayer(playerWebView: PlayerWebView?, playerAppContract: PlayerAppContract) {
        this.playerWebView = playerWebView
        this.playerAppContract = playerAppContract
        model.playerMode = PlayerMode.EMBED
        loadService()
    }

    /**
     * The block runs with this player as receiver, e.g. startFullScreenPlayer { id("123");
     * at(token) }, so its settings exist before loadService checks them.
     */
    fun startFullScreenPlayer(func: CCMAPlayer.() -> Unit): CCMAPlayer {
        func()
        startFullScreenPlayer()
        return this
    }

    fun startEmbeddedPlayer(playerWebView: PlayerWebView?, playerAppContract: PlayerAppContract, func: CCMAPlayer.() -> Unit): CCMAPlayer {
        func()
        startEmbeddedPlayer(playerWebView, playerAppContract)
        return this
    }

    fun stopEmbeddedPlayer() {
        stopVideoPlayer()
    }

    private fun loadService() {
        // The required settings and a network connection must all be present; otherwise no
        // configuration is requested.
        if (PlayerUtil.checkRequiredConfig(model.at, model.videoId, model.configUrl, model.device, modelJS.appPortal) &&
            context.isInternetAvailable()) {
            // A built-in default URL is used when configUrl is null.
            GetConfigMVPUseCase(this).getConfigMVP(model.configUrl ?: "https://config.example/apps/mobils/players/mvp/configMVP_tv3_v7.json")
        } else {
            // isVisible is true when a web view exists and shows the error, and null otherwise;
            // only the null case, as in full-screen mode with no view, shows a toast.
            val isVisible = playerWebView?.let {
                playerWebView?.showError()
                true
            } ?: null
            if (isVisible == null) {
                Toast.makeText(context, context.getString(R.string.ccmaplayer__error__fs), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun stopVideoPlayer() {
        playerWebView?.setConfiguration()
    }

    /**
     * applyDelay goes straight to sendToCast: true on a new connection, false when a play request
     * arrives.
     */
    private fun loadCast(applyDelay: Boolean = false) {
        if (playerCast != null) {
            playerCast?.sendToCast(applyDelay)
        }
    }

    private fun startEmbeddedPlayer(url: String) {
        playerWebView?.lifeCycleListener(this)
        playerWebView?.load(url, this, playerAppContract)
    }

    private fun onConfigLoadedFullScreen() {
        context.startActivity(CCMAPlayerFS.newIntent(context))
    }

    private fun onConfigLoadedEmbedded(configuration: MVPConfiguratioBo) {
        // A missing video id or device becomes "" or "mobil" in the URL built from the
        // configuration's base url.
        startEmbeddedPlayer(configuration.url.createPlayerUrl(
            model.p,
            model.at,
            model.videoId ?: "",
            model.device ?: "mobil",
            modelJS,
            model.queryString))
    }

    private fun onConfigError() {
        playerWebView?.showError()
    }

    override fun onConfigMVPLoaded(configuration: MVPConfiguratioBo) {
        // Any mode other than these two ignores the loaded configuration.
        when (model.playerMode) {
            PlayerMode.FULLSCREEN -> onConfigLoadedFullScreen()
            PlayerMode.EMBED -> onConfigLoadedEmbedded(configuration)
            else -> {
            }
        }
    }

    override fun onConfigMVPFailed() {
        onConfigError()
    }

    override fun onCastUpdated(castState: PlayerCastState) {
        if (PlayerCastState.CONNECTED == castState) {
            loadCast(true)
        }

        // Every state other than CONNECTED counts as not casting.
        modelJS?.isCasting = castState == PlayerCastState.CONNECTED

        // post queues the reconfiguration on the view's UI thread.
        playerWebView?.post {
            playerWebView?.setConfiguration(modelJS?.isCasting ?: false)
        }
    }

    override fun onCastVideoReceived(url: String?, title: String?, posterUrl: String?) {
        // The cast metadata is stored even when not casting; the web view switches to native
        // casting only while isCasting is true.
        model.castUrl = url
        model.castTitle = title
        model.castImage = posterUrl
        if (modelJS?.isCasting == true) {
            playerWebView?.post { playerWebView?.loadNativeChromeCast(modelJS.isCasting) }
        }
    }

    override fun onCastPlayReceived() {
        loadCast()
    }

    override fun onDestroy() {
        playerCast?.destroy()
        // The app contract is kept; only the cast helper and the view reference are released.
        playerWebView = null
    }

    override fun onIDFALoaded(advertisingId: String) {
        modelJS?.uniqueId = advertisingId
    }

    override fun onIDFAFailed() {
        // Falls back to the id from CoreJSConfiguration when no advertising id is available.
        modelJS?.uniqueId = coreJSConfiguration.getUniqueId()
    }

    override fun pushBtnBack() {
        // These events are forwarded only when an app contract was given, which only the embedded
        // start does.
        playerAppContract?.let {
            playerAppContract?.closedFullScreenWithBtnBack(true)
        }
    }

    override fun failureService(statusCode: Int?) {
        playerAppContract?.let {
            playerAppContract?.failureService(statusCode)
        }
    }

    override fun onSeekBarChangeValue(currentTime: Long, totalTime: Long) {}
}
