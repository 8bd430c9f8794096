/*
 * Hosts the player web page in a WebView and bridges it to native views: a cast overlay, an error
 * view and a top bar with a back button. load() registers two JavaScript interfaces before loading
 * the page, and the playback and casting methods evaluate scripts that call into the page. Taps on
 * the WebView toggle the top bar, which hides itself after four seconds unless a second tap hides
 * it sooner. Adobe parameters received through AdobeEventContract are kept and sent when the cast
 * overlay is tapped. Detaching ends the playlist, destroys the WebView and notifies the lifecycle
 * contract.
 */
package es.braratra.ccmaplayer.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cat.ccma.android.ccmastorage.CCMAWebStorageManager

import com.bumptech.glide.Glide

import es.braratra.ccmaplayer.R
import es.braratra.ccmaplayer.cast.CCMACast
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel
import es.braratra.ccmaplayer.contract.AdobeEventContract
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.contract.ViewLibraryContract
import es.braratra.ccmaplayer.manager.EventJSManager
import es.braratra.ccmaplayer.model.js.CCMAPlayerJSModel
import es.braratra.ccmaplayer.utils.VersionUtil
import es.braratra.ccmaplayer.utils.getPathFromUrl
import es.braratra.ccmaplayer.utils.hide
import es.braratra.ccmaplayer.utils.isClickTwoTimes
import es.braratra.ccmaplayer.utils.loadUrlWithAdobe
import es.braratra.ccmaplayer.utils.show

class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnTouchListener,
    AdobeEventContract {

    /**
     * Shared singleton; showTopMenu, castImage and didomiJs read below come from it.
     */
    private val model: CCMAPlayerModel = CCMAPlayerModel.getInstance()
    private val modelJS: CCMAPlayerJSModel = CCMAPlayerJSModel.getInstance()

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the view, where
     * the delayed hide then runs.
     */
    private val handlerTopMenu: Handler = Handler()
    /**
     * Lazy lookups only resolve once init has inflated the layout, so nothing may touch them
     * before that.
     */
    private val playerWebView by lazy { findViewById<WebView>(R.id.ccmaplayer__webview__main) }
    private val playerCast by lazy { findViewById<View>(R.id.ccmaplayer__include__cast) }
    private val playerCastImage by lazy { findViewById<ImageView>(R.id.ccmaplayer_cast__image__bg) }
    private val playerError by lazy { findViewById<View>(R.id.ccmaplayer__include__error) }
    private val playerTopMenuBack by lazy { findViewById<RelativeLayout>(R.id.ccmaplayer__container__top) }
    private val playerBackButton by lazy { findViewById<AppCompatImageView>(R.id.ccmaplayer__btn__back) }

    private var version: VersionUtil? = null
    private var adobeAnalytics: HashMap<String, String>? = null
    private var viewLibraryContract: ViewLibraryContract? = null

    private var jsManager: EventJSManager? = null
    private var storageManager: CCMAWebStorageManager? = null

    /**
     * Keeps the pending auto-hide so a second tap can cancel it.
     */
    private var runnable: Runnable? = null

    /**
     * Flips on every accepted tap; false means the next tap schedules an auto-hide, true means it
     * hides the bar at once.
     */
    private var isClickedOtherTime = false
    /**
     * elapsedRealtime of the last tap that was passed to the WebView; 0 until the first one.
     */
    private var lastClickTime:Long = 0

    init {
        // Inflation must precede initWebView, which reads the lazily found views.
        LayoutInflater.from(context).inflate(R.layout.ccmaplayer_webview, this, true)
        initWebView()
        version = VersionUtil(context)
    }

    /**
     * Returns this so the call can be chained at creation.
     */
    internal fun lifeCycleListener(viewLibraryContract: ViewLibraryContract): PlayerWebView {
        this.viewLibraryContract = viewLibraryContract
        return this
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Evaluated against the previous tap time, before lastClickTime is updated below.
        val clickTwoTimes = isClickTwoTimes(lastClickTime)

        //Start connection between WebView and Native Controls
        if (model.showTopMenu && event != null) {
            //Detect click for show-hide
            if (event.action == MotionEvent.ACTION_UP) {
                // Toggles the bar on every lift while showTopMenu is on, including the quick
                // repeat that is consumed next.
                hideTopMenuWhenClickedAgain()
                if(clickTwoTimes){
                    // Returning true consumes the lift, so the WebView never sees it and
                    // lastClickTime keeps the earlier tap.
                    return clickTwoTimes
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
        //End connection between WebView and Native Controls
        return v.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        // Order: the playlist end is reported first, then the WebView is destroyed, then the
        // contract and the superclass are told.
        jsManager?.endPlaylist("")
        playerWebView.destroy()
        viewLibraryContract?.onDestroy()
        super.onDetachedFromWindow()
    }

    //Load player url
    fun load(
        url: String,
        eventLibraryContract: EventLibraryContract?,
        playerAppContract: PlayerAppContract?
    ) {
        // A new manager pair is built on each load, and registering under the same names replaces
        // the earlier objects.
        jsManager = EventJSManager(eventLibraryContract, playerAppContract, this)
        storageManager = CCMAWebStorageManager(context)

        jsManager?.let {
            // Interfaces added to a WebView only become visible to a page loaded afterwards, which
            // is why both are registered before loadUrl.
            playerWebView.addJavascriptInterface(it, "tvcMobileApp")
        }
        storageManager?.let {
            playerWebView.addJavascriptInterface(it, "appCCMAStorage")
        }

        // For example "…/player?adobe_mc=abc" is loaded as is; any other URL goes through
        // loadUrlWithAdobe.
        if (url.contains("adobe_mc=")) {
            //Url already carries the adobe parameters
            playerWebView.loadUrl(url)
        } else {
            playerWebView.loadUrlWithAdobe(url)
        }
    }

    /**
     * The default false tells the page it is not casting and hides the cast overlay.
     */
    fun setConfiguration(enabledConfig: Boolean = false) {
        setChromeCastEnabled(enabledConfig)
        loadNativeChromeCast(enabledConfig)
    }

    fun loadNativeChromeCast(connected: Boolean) {
        // Falls back to the placeholder drawable when castImage cannot be loaded.
        Glide
            .with(context)
            .load(model.castImage)
            .error(R.drawable.bg_placeholder)
            .into(playerCastImage)

        playerCast.visibility = if (connected) View.VISIBLE else View.GONE
        // The top bar is shown whether or not casting is connected.
        playerTopMenuBack.show()
    }

    fun setChromeCastEnabled(connected: Boolean) {
        // Builds for example "tvcMobileApp.setCasting(true)", which reaches the interface object
        // registered under that name in load().
        playerWebView.evaluateJavascript("tvcMobileApp.setCasting($connected)", null)
    }

    fun toggleTopMenu(fullscreen: Boolean) {
        // showTopMenu also gates the tap handling in onTouch.
        model.showTopMenu = fullscreen
        showTopMenuBack()
    }

    fun showError() {
        playerError.show()
    }

    /**
     * Exposes the back button so the host can attach its own listener.
     */
    val playerBackBtn: AppCompatImageView
        get() = playerBackButton

    fun pausePlayerWebView() {
        // Calls into the page's player object; the result callback is null, so a failing script
        // goes unnoticed here.
        playerWebView.evaluateJavascript(
            "window.tvcMobileApp.player.playerController.videoManager.video.pause()",
            null
        )
    }

    fun playPlayerWebView() {
        playerWebView.evaluateJavascript(
            "window.tvcMobileApp.player.playerController.videoManager.video.play()",
            null
        )
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun initWebView() {
        playerWebView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            setSupportZoom(false)
            // Lets play() issued through evaluateJavascript start video without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }

        playerCast.setOnClickListener {
            viewLibraryContract?.onCastPlayReceived()
            sendAdobeAnalytics()
        }

        //Start connection between WebView and Native Controls
        playerWebView.setOnTouchListener(this)
        //End connection between WebView and Native Controls

        playerWebView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Navigation stays in the WebView when the loaded page's URL contains the
                    // target's path; a null originalUrl compares unequal to true and falls to the
                    // external branch.
                    return if (view.originalUrl?.contains(url.getPathFromUrl()) == true) {
                        false
                    } else {
                        // Any other link is handed to the system as ACTION_VIEW and true cancels
                        // loading it inside the WebView.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            view.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        true
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Runs the consent script again after every finished page load.
                    setDidomiJavascript()
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // Only main-frame failures are reported; errors on images or scripts are
                    // ignored, and statusCode is null when no response object arrives.
                    if (request.isForMainFrame) {
                        viewLibraryContract?.failureService(errorResponse?.statusCode)
                    }
                }

            }
            webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(
                    view: View,
                    requestedOrientation: Int,
                    callback: CustomViewCallback
                ) {
                    // Routes the orientation overload into the two-argument version.
                    onShowCustomView(view, callback)
                }
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    // When the WebView exists, the fullscreen request is dismissed at once through
                    // the callback and the video stays inside the page.
                    if (playerWebView != null) {
                        callback.onCustomViewHidden()
                        return
                    }
                    playerWebView?.visibility = View.GONE
                }
                override fun onHideCustomView() {
                    super.onHideCustomView()
                    if (playerWebView == null) {
                        return
                    }
                    playerWebView?.visibility = View.VISIBLE
                }
            }
        }
    }

    //Start connection between WebView and Native Controls

    private fun showTopMenuBack() {
        playerTopMenuBack.show()
        // First tap schedules a hide after 4000 ms that also resets the flag; a second tap before
        // then cancels it and hides now.
        if(!isClickedOtherTime) {
            runnable = Runnable {
                playerTopMenuBack.hide()
                isClickedOtherTime = false
            }
            handlerTopMenu.postDelayed(runnable!!, 4000)
        } else {
            runnable?.let { handlerTopMenu.removeCallbacks(it) }
            playerTopMenuBack.hide()
        }
    }

    fun pushBtnBack(){
        viewLibraryContract?.pushBtnBack()
    }

    private fun hideTopMenuWhenClickedAgain() {
        // showTopMenuBack reads the old flag value, since the assignment happens after it returns.
        // Trace: false → timer scheduled, flag true; next tap → timer removed, bar hidden, flag
        // false.
        isClickedOtherTime = if (!isClickedOtherTime) {
            showTopMenuBack()
            true
        } else {
            showTopMenuBack()
            false
        }
    }
    //End connection between WebView and Native Controls

    private fun setDidomiJavascript() {
        // Copied to a local so the null-or-empty check can smart-cast it.
        val didomiJs = model.didomiJs
        if (!didomiJs.isNullOrEmpty()) {
            playerWebView.evaluateJavascript(didomiJs, null)
        }
    }

    private fun sendAdobeAnalytics() {
        val mAdobeAnalytics = adobeAnalytics
        if (!mAdobeAnalytics.isNullOrEmpty()) {
            // Nothing is sent before parameters arrive or when the map is empty.
            CCMACast.sendAdobeAnalytics(mAdobeAnalytics)
        }
    }

    override fun onAdobeParamsReceived(params: HashMap<String, String>) {
        // The latest parameters replace any earlier ones.
        adobeAnalytics = params
    }

}
