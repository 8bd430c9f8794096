package es.braratra.ccmaplayer.utils

/**
 * The player library's DeviceUtil serves here too (constructor with a Context, getUniqueDeviceId()).
 */
typealias DeviceUtil = cat.tv3.mvp.utils.device.DeviceUtil
