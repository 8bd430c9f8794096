package es.braratra.ccmaplayer.model

import es.braratra.ccmaplayer.utils.DeviceUtil
import es.braratra.ccmaplayer.utils.PackageUtil
import es.braratra.ccmaplayer.utils.VersionUtil

/**
 * App data handed to the web player: bundle id, version text and a fallback unique id.
 */
class CoreJSConfiguration(
    private val deviceUtil: DeviceUtil,
    private val packageUtil: PackageUtil,
    private val versionUtil: VersionUtil
) {

    fun getPackageName(): String = packageUtil.getPackageName()

    fun getAppVersion(): String = versionUtil.getAppVersion()

    /**
     * The device id and package name joined with no separator, e.g. "9774d56d682e549ccat.ccma.tv3".
     */
    fun getUniqueId(): String = deviceUtil.uniqueDeviceId + packageUtil.getPackageName()
}
