/*
 * Shows a screen with a next button and may ask once whether to enable push notifications. It asks
 * only when notifications are off, hasCurrentWithArasona is false, and no saved push tag is
 * enabled. Either dialog answer updates the local notification setting, the push service flag and
 * the saved tag list. The next button marks the push view as shown, opens the main screen and
 * finishes this activity.
 */
package cat.ccma.tv3.view.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.app.NotificationManagerCompat
import cat.ccma.ccmapush.CcmaPushActivity
import cat.ccma.ccmapush.utils.CcmaPushSettings
import cat.ccma.ccmapush.utils.PushTagModelControl
import cat.ccma.ccmapush.utils.UtilsPush
import cat.ccma.tv3.R
import cat.ccma.tv3.listener.DialogListener
import cat.ccma.tv3.navigation.Navigator
import cat.ccma.tv3.utils.DialogUtils
import cat.ccma.tv3.utils.SharedPrefsHelper

class ThanksActivity : CcmaPushActivity(), View.OnClickListener, DialogListener {

    private lateinit var btNext: Button
    private lateinit var navigator: Navigator

    /**
     * Default tag list to save and register when the user accepts. It may be null, which the
     * positive handler checks.
     */
    private val notificationList = PushTagModelControl.createDefaultPushTagList()
    private var ccmaPushSettings: CcmaPushSettings? = null

    companion object {
        private const val DIALOG_ASK_NOTIFICATION = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanks)


        // Must exist before init runs, since a dialog answer reaches updateUserNotificationStatus
        // through it.
        ccmaPushSettings = CcmaPushSettings(baseContext)


        initViews()
        init()
    }

    private fun initViews() {
        btNext = findViewById(R.id.btNext)
        navigator = Navigator(this)
    }

    private fun init() {

        val pushTagList = SharedPrefsHelper.getPushTagConfig(this)

        val prefsNot = CcmaPushSettings(baseContext)
        var userEnabled = prefsNot.hasNotificationsEnabled()
        val hasCurrentUserWithArasona = SharedPrefsHelper.hasCurrentWithArasona(baseContext)

        // userEnabled now means "should ask". It is true only when notifications are off and the
        // flag is false: off and false gives true, while either one set gives false.
        userEnabled = !userEnabled && !hasCurrentUserWithArasona

        // The dialog also needs no saved list, or a saved list with no item enabled.
        if ((pushTagList == null || !PushTagModelControl.isSomeItemEnabled(pushTagList)) && userEnabled) {
            showEnableNotificationDialog()
        }

        btNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view maps to null, which never equals the button id.
        if(v?.let { it.id} == R.id.btNext) {
            SharedPrefsHelper.setShowPushView(true, this)
            navigator.navigateToMain()
            finish()
        }
    }

    private fun showEnableNotificationDialog() {
        val title = getString(R.string.text_tile_question_permissions_notification)
        val body = getString(R.string.text_subtitle_question_mes_rellevants_notification)

        // DIALOG_ASK_NOTIFICATION comes back as idDialog in the click handlers below and selects
        // their branch.
        DialogUtils.createSimpleDialog(
            this,
            title,
            body,
            this,
            DIALOG_ASK_NOTIFICATION,
            false
        )
    }

    private fun updateUserNotificationStatus(enable: Boolean) {
        ccmaPushSettings?.setNotificationsEnabled(enable)
        // Keeps the stored setting and the push service's enabled state in step.
        UtilsPush.enableAirshipPush(enable)
    }

    override fun onPositiveClickDialog(idDialog: Int, data: Any?) {
        when (idDialog) {
            DIALOG_ASK_NOTIFICATION -> {
                updateUserNotificationStatus(true)
                notificationList?.let {
                    SharedPrefsHelper.savePushTagConfig(it, this)
                    UtilsPush.enableAirshipTagPush(notificationList)
                }
            }
        }

        // Runs for any positive dialog id; the negative handler does not set this flag.
        SharedPrefsHelper.setShowPushView(true, this)
    }

    override fun onNegativeClickDialog(idDialog: Int) {
        when (idDialog) {
            DIALOG_ASK_NOTIFICATION -> {
                updateUserNotificationStatus(false)
                // Removes any notifications this app has already posted.
                NotificationManagerCompat.from(this).cancelAll()
                // Clears the saved config, then stores the default list, which leaves the default
                // tags saved while push stays disabled.
                SharedPrefsHelper.savePushTagConfig(null, this)
                SharedPrefsHelper.savePushTagConfig(notificationList, this)
            }
        }
    }
}
