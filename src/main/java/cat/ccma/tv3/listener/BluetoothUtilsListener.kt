/*
 * Callbacks for an A2DP Bluetooth connection being made or dropped.
 */
package cat.ccma.tv3.listener

interface BluetoothUtilsListener {
    fun bluetoothA2dpConnected()

    fun bluetoothA2dpDisconnected()
}
