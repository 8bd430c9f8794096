/*
 * Wraps the system Bluetooth manager to report whether the adapter is on, to list bonded devices
 * with duplicate addresses dropped, and to drive an A2DP profile proxy. The proxy arrives
 * asynchronously: initBluetoothA2dp requests it, and onServiceConnected stores it before telling
 * the listener. Only after that callback do closeBluetoothA2dp, getCurrentConnectedDevice and the
 * connect and disconnect calls have a proxy to work on. Connect and disconnect reach the proxy's
 * methods by reflection, looking them up by the names held in the companion constants.
 */
package cat.ccma.tv3.utils

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import cat.ccma.tv3.listener.BluetoothUtilsListener
import java.lang.reflect.Method

class BluetoothUtils(private val context: Context,
                     private val bluetoothUtilsListener: BluetoothUtilsListener) {

    enum class BluetoothStateEnum {
        ERROR, CONNECTED, CONNECTING, DISCONNECTED
    }

    /**
     * Set only in onServiceConnected. Reading it earlier throws
     * UninitializedPropertyAccessException, which getCurrentConnectedDevice and the reflective
     * calls catch but closeBluetoothA2dp does not.
     */
    private lateinit var bluetoothA2dp: BluetoothA2dp

    private val bluetoothManager: BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    // Manage permissions
    private val permissionsUtils = PermissionsUtils()

    companion object {
        // Actions Bluetooth connection
        private const val CONNECT = "connect"
        private const val DISCONNECT = "disconnect"
    }

    /**
     * Returns false when the manager has no adapter, otherwise the adapter's enabled flag.
     */
    fun checkBluetoothAdapterState(): Boolean {
        bluetoothManager.adapter?.let { bluetoothAdapter ->
            return bluetoothAdapter.isEnabled
        }
        return false
    }

    /**
     * BLUETOOTH: Retrieve list with bonded devices
     *
     * @return list of devices bonded to this bluetooth adapter
     */
    fun retrieveBondedDevices(): MutableList<BluetoothDevice>? {
        // Returns null rather than an empty list when the adapter is off or the permission check
        // fails. An enabled adapter with no bonds gives an empty list.
        if (bluetoothManager.adapter.isEnabled && permissionsUtils.checkPermission(context)) {

            val pairedDevices: Set<BluetoothDevice> = bluetoothManager.adapter.bondedDevices

            // Only the first device seen for each address is kept, so two entries sharing one
            // address yield a single result.
            val addresses = HashSet<String>()
            val result = mutableListOf<BluetoothDevice>()

            pairedDevices.forEach { bluetoothDevice ->
                if (addresses.add(bluetoothDevice.address)) {
                    result.add(bluetoothDevice)
                }
            }

            return result

        }
        return null
    }

    /**
     * Returns at once and does nothing when there is no adapter. The proxy is delivered later
     * through the listener below.
     */
    fun initBluetoothA2dp() {
        // Get the default adapter
        bluetoothManager.adapter?.let { bluetoothAdapter ->

            // Establish connection to the proxy.
            bluetoothAdapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {

                override fun onServiceDisconnected(profile: Int) {
                    bluetoothUtilsListener.bluetoothA2dpDisconnected()
                }

                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    // The proxy is stored before the listener is notified, so the listener can
                    // call the proxy-based methods right away.
                    bluetoothA2dp = proxy as BluetoothA2dp
                    bluetoothUtilsListener.bluetoothA2dpConnected()
                }

            }, BluetoothProfile.A2DP)

        }
    }

    fun closeBluetoothA2dp() {
        bluetoothManager.adapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp)
    }

    fun getCurrentConnectedDevice() : BluetoothDevice? {
        try {
            if (permissionsUtils.checkPermission(context)) {
                // The first connected A2DP device, or null when none is connected.
                return bluetoothA2dp.connectedDevices.firstOrNull()
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    fun connectUsingBluetoothA2dp(deviceToConnect: BluetoothDevice) {
        try {
            // Finds a public method named by CONNECT that takes a BluetoothDevice on the proxy's
            // runtime class. Lookup and invocation failures are only printed.
            val requiredMethod: Method = bluetoothA2dp.javaClass.getMethod(CONNECT, BluetoothDevice::class.java)
            requiredMethod.invoke(bluetoothA2dp, deviceToConnect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnectUsingBluetoothA2dp(deviceToDisconnect: BluetoothDevice) {
        try {
            // Same reflective lookup, using the DISCONNECT name.
            val requiredMethod: Method = bluetoothA2dp.javaClass.getMethod(DISCONNECT, BluetoothDevice::class.java)
            requiredMethod.invoke(bluetoothA2dp, deviceToDisconnect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
