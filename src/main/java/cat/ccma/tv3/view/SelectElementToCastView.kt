/*
 * Declares the callbacks a view receives when Bluetooth is switched off or on, when a device
 * connects or disconnects at a nullable position, and when an element is selected.
 */
package cat.ccma.tv3.view

import cat.ccma.tv3.model.DeviceConnected

interface SelectElementToCastView: LoadDataView {

    fun bluetoothSwitchedOff()

    fun bluetoothSwitchedOn()

    fun bluetoothDeviceConnected(position: Int?)

    fun bluetoothDeviceDisconnected(position: Int?)

    fun configureElementSelectedInView(deviceConnected: DeviceConnected)

}
