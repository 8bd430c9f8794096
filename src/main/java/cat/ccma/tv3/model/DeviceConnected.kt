/*
 * Describes one audio output entry: its icon resource, shown name and phone flag.
 */
package cat.ccma.tv3.model

data class DeviceConnected(val icon: Int, val nameDevice: String, val isTelephone:Boolean = false)
