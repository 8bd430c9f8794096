package es.braratra.ccmaplayer.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen controls of the media playing on the cast device, opened from the cast notification
 * and the mini controller (see CastOptionsProvider).
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
