package es.braratra.ccmaplayer.mapper

import es.braratra.ccmaplayer.model.local.VideoInfoBo
import es.braratra.ccmaplayer.model.network.MediaJspDto

/**
 * Keeps the first media entry that has a file and the first image. A missing id or title gives "".
 */
fun MediaJspDto.mediaJspDtoToBo(): VideoInfoBo = VideoInfoBo(
    id = info?.id?.toString() ?: "",
    title = info?.title ?: "",
    url = media.firstOrNull { !it.url.isNullOrEmpty() }?.url,
    imageUrl = images.firstOrNull { !it.url.isNullOrEmpty() }?.url
)
