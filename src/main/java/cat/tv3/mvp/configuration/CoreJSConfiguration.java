/*
 * Supplies two configuration values, a unique id and the app version, by delegating to the three
 * injected utilities.
 */
package cat.tv3.mvp.configuration;

import cat.tv3.mvp.utils.VersionUtil;
import cat.tv3.mvp.utils.device.DeviceUtil;
import cat.tv3.mvp.utils.package_info.PackageUtil;

public class CoreJSConfiguration {

    private final DeviceUtil deviceUtil;
    private final PackageUtil packageUtil;
    private final VersionUtil versionUtil;

    public CoreJSConfiguration(DeviceUtil deviceUtil, PackageUtil packageUtil, VersionUtil versionUtil) {
        this.deviceUtil = deviceUtil;
        this.packageUtil = packageUtil;
        this.versionUtil = versionUtil;
    }

    public String getUniqueId() {
        // The id is the device id followed directly by the package name, with no separator. Apps
        // with different package names therefore get different ids on the same device.
        return deviceUtil.getUniqueDeviceId() + packageUtil.getPackageName();
    }

    public String getAppVersion() {
        return versionUtil.getAppVersion();
    }
}
