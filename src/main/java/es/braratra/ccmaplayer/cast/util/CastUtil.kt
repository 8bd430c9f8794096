package es.braratra.ccmaplayer.cast.util

import android.content.Context
import cat.tv3.mvp.players.cast.CastUtils

/**
 * Hands on to the player library's own check (Play services present and a CastContext can be had).
 */
fun isCastApiAvailable(context: Context): Boolean = CastUtils.isCastApiAvailable(context)
