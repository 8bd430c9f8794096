/*
 * Full-screen activity that hosts a PlayerWebView and starts an embedded CCMAPlayer in it, passing
 * itself as the PlayerAppContract. Its contract callbacks do nothing, and the player view's back
 * button finishes the activity.
 */
package es.braratra.ccmaplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.braratra.ccmaplayer.contract.PlayerAppContract
import es.braratra.ccmaplayer.ui.PlayerWebView
import es.braratra.ccmaplayer.utils.hideStatusBar

class CCMAPlayerFS : AppCompatActivity(), PlayerAppContract {

    /**
     * Resolved lazily on first use, which must come after setContentView or findViewById finds no
     * view.
     */
    private val playerWebView: PlayerWebView by lazy {
        findViewById<PlayerWebView>(R.id.ccmaplayer__fs__player)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CCMAPlayerFS::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideStatusBar()
        setContentView(R.layout.ccmaplayer_fullscreen)
        setOnClickListeners()
        initCCMAPlayer()
    }

    private fun setOnClickListeners() {
        playerWebView.playerBackBtn.setOnClickListener {
            finish()
        }
    }

    private fun initCCMAPlayer() {
        CCMAPlayer(this).startEmbeddedPlayer(playerWebView, this)
    }

    /**
     * Repeats hideStatusBar each time the activity returns to the foreground, not only on
     * creation.
     */
    override fun onResume() {
        super.onResume()
        hideStatusBar()
    }

    override fun toggleFullScreen() {}

    override fun toggleEmbed() {}

    override fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean) {}

    override fun failureService(code: Int?) {}
}
