package es.braratra.ccmaplayer.mapper

import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.model.network.MVPConfigurationDto

/**
 * A configuration without "url" can't start the player: the exception lands in the use case's
 * error path, which reports onConfigMVPFailed.
 */
fun MVPConfigurationDto.mvpConfigurationDtoToBo(): MVPConfiguratioBo = MVPConfiguratioBo(
    url = requireNotNull(url) { "MVP configuration without url" }
)
