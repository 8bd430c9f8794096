/*
 * Factory functions that build a DeviceConnected with a fixed icon for each output type; only the
 * telephone variant sets isTelephone to true.
 */
@file:JvmName("DeviceConnectedKt")

package cat.ccma.tv3.model

import cat.ccma.tv3.R

fun createDeviceConnectedTelephone(name:String):DeviceConnected {
    return DeviceConnected(R.drawable.ic_phone, name, isTelephone = true)
}

fun createDeviceConnectedChromecast(name:String):DeviceConnected {
    return DeviceConnected(R.drawable.icon_chromecast_on, name)
}

fun createDeviceConnectedBluetooth(name:String):DeviceConnected {
    return DeviceConnected(R.drawable.icon_bluetooth, name)
}
