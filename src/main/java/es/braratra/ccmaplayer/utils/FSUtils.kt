/*
 * Switches the player WebView between an embedded layout and a full-screen landscape layout,
 * reporting each switch through ScreenModeListener. The WebView's width and height are captured
 * once at construction and restored on leaving full screen, so an instance built before layout
 * stores 0 for both. Entering full screen hides the action bar, sets the fullscreen flag and
 * landscape orientation, then sizes the WebView to the display after 500 ms.
 */
package es.braratra.ccmaplayer.utils

import android.content.pm.ActivityInfo
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.ui.PlayerWebView

internal class FSUtils(private val playerWebView: PlayerWebView?, private val isTablet: Boolean = false) {
    private var widthPlayerWebView: Int? = null
    private var heightPlayerWebView: Int? = null
    /**
     * Starts as EMBED and changes only in doPortraitChange and doLandscapeChange.
     */
    var currentPlayerMode = PlayerMode.EMBED

    init {
        widthPlayerWebView = playerWebView?.width
        heightPlayerWebView = playerWebView?.height
    }

    interface ScreenModeListener {
        fun onScreenModeChanged(newState: PlayerMode)
    }

    fun changeToFS(
        activity: AppCompatActivity?,
        changeToFS: Boolean,
        onModeChanged: ScreenModeListener
    ) {
        activity?.let { act ->
            act.runOnUiThread {
                val actionBar = act.supportActionBar
                if (changeToFS) {
                    actionBar?.hide()
                    act.window?.addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    act.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // Para dar tiempo a la rotación
                    Handler().postDelayed(
                        {
                            doLandscapeChange(activity, onModeChanged)
                        },
                        500
                    )
                } else {
                    actionBar?.show()
                    act.window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    // On tablets requestedOrientation keeps the landscape value set on entry.
                    if (!isTablet) {
                        act.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    doPortraitChange(onModeChanged)
                }
            }
        }
    }

    private fun doPortraitChange(onModeChanged: ScreenModeListener) {
        val params = playerWebView?.layoutParams
        params?.height = heightPlayerWebView ?: 0
        params?.width = widthPlayerWebView ?: 0
        playerWebView?.layoutParams = params
        playerWebView?.toggleTopMenu(false)
        currentPlayerMode = PlayerMode.EMBED
        onModeChanged.onScreenModeChanged(currentPlayerMode)
    }

    private fun doLandscapeChange(
        activity: AppCompatActivity?,
        onModeChanged: ScreenModeListener
    ) {
        val displayMetrics = DisplayMetrics()
        // With a null activity the metrics stay at 0, and the WebView is sized 0x0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val paramsWV = playerWebView?.layoutParams
        paramsWV?.height = displayMetrics.heightPixels
        paramsWV?.width = displayMetrics.widthPixels
        playerWebView?.layoutParams = paramsWV
        playerWebView?.toggleTopMenu(true)
        // The listener is replaced on every entry to full screen. It first leaves full screen and
        // then calls pushBtnBack.
        playerWebView?.playerBackBtn?.setOnClickListener {
            changeToFS(activity, false, onModeChanged)
            playerWebView.pushBtnBack()
        }
        currentPlayerMode = PlayerMode.FULLSCREEN
        onModeChanged.onScreenModeChanged(currentPlayerMode)
    }
}
