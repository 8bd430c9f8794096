/*
 * Builds the options the Cast framework reads when it starts: the receiver application id comes
 * from a string resource, and both the media notification and the expanded controller open
 * ExpandedControlsActivity.
 */
package es.braratra.ccmaplayer.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import es.braratra.ccmaplayer.R

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // Tapping the Cast media notification opens ExpandedControlsActivity.
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(
                ExpandedControlsActivity::
                class.java.name
            )
            .build()

        // The receiver id is read from R.string.app_id on each call.
        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        // Returning null adds no session providers.
        return null
    }
}
