/*
 * Lets the user pick the audio output from the phone and paired Bluetooth A2DP devices, and
 * mirrors Bluetooth events into the view. Any Cast session is ended when audio moves to Bluetooth
 * or the phone. Construction sets up BluetoothUtils and two broadcast receivers. Connect and
 * disconnect requests go out through BluetoothUtils, and their results come back as A2DP
 * connection-state broadcasts that drive deviceConnected and deviceDisconnected. Those paths share
 * and update currentDevice, bluetoothState and bondedDevices. Switching devices takes two steps:
 * swapDeviceConnection disconnects and queues the new device, which deviceDisconnected then
 * connects.
 */
package cat.ccma.tv3.presenter

import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import cat.ccma.tv3.CatRadioApplication
import cat.ccma.tv3.R
import cat.ccma.tv3.listener.BluetoothUtilsListener
import cat.ccma.tv3.model.createDeviceConnectedBluetooth
import cat.ccma.tv3.model.createDeviceConnectedTelephone
import cat.ccma.tv3.utils.BluetoothUtils
import cat.ccma.tv3.utils.PermissionsUtils
import cat.ccma.tv3.view.SelectElementToCastView
import cat.ccma.tv3.view.activities.BaseActivity
import cat.ccma.tv3.view.adapter.getNameToShow

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState

/**
 * Passes itself to BluetoothUtils as the listener, so bluetoothA2dpConnected and
 * bluetoothA2dpDisconnected are called back on this presenter.
 */
class SelectElementToCastPresenter(private val selectElementToCastView: SelectElementToCastView) : Presenter(selectElementToCastView), BluetoothUtilsListener {

    private lateinit var bluetoothUtils:BluetoothUtils
    private lateinit var bluetoothA2dpBroadcast:BroadcastReceiver
    private lateinit var bluetoothBroadcast:BroadcastReceiver
    lateinit var permissionsUtils:PermissionsUtils

    /**
     * Device last requested in connectToDevice or adopted in bluetoothA2dpConnected; while it is
     * set, A2DP broadcasts about other devices are ignored. Nothing here resets it to null.
     */
    var currentDevice:BluetoothDevice? = null
    /**
     * Stays null if the permission or adapter check fails in init, so the view then gets null
     * indices; a device missing from the list gives index -1.
     */
    var bondedDevices:MutableList<BluetoothDevice>? = null
    /**
     * DISCONNECTED at start, CONNECTING after connectToDevice, CONNECTED once a connection is
     * confirmed; the swapAudioTo methods disconnect only in the CONNECTED state.
     */
    lateinit var bluetoothState:BluetoothUtils.BluetoothStateEnum

    init {
        bluetoothUtils = BluetoothUtils(selectElementToCastView.context, this)

        bluetoothA2dpBroadcast = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val action = it.action.toString()
                    if(action == BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) {
                        // With a tracked device, only broadcasts for that same device count, and
                        // only the connected and disconnected states are handled. A missing
                        // EXTRA_STATE defaults to disconnected.
                        currentDevice?.let { tracked ->
                            if(it.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) == tracked) when(it.getIntExtra(BluetoothA2dp.EXTRA_STATE, BluetoothA2dp.STATE_DISCONNECTED)) {
                                BluetoothA2dp.STATE_CONNECTED -> {
                                    deviceConnected()
                                }
                                BluetoothA2dp.STATE_DISCONNECTED -> {
                                    deviceDisconnected()
                                }
                                else -> {}
                            }
                        } ?: run {
                            // With no tracked device, any A2DP connection is picked up, so a
                            // connection not made through connectToDevice still shows in the view.
                            when(it.getIntExtra(BluetoothA2dp.EXTRA_STATE, BluetoothA2dp.STATE_DISCONNECTED)) {
                                BluetoothA2dp.STATE_CONNECTED -> {
                                    bluetoothA2dpConnected()
                                }
                            }
                        }
                    }
                }
            }
        }

        bluetoothBroadcast = object: BroadcastReceiver()  {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val action = it.action.toString()
                    if(action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                        // The default 0 matches neither STATE_OFF nor STATE_ON, so a missing extra
                        // and the turning-on or turning-off steps are ignored.
                        when(it.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                            BluetoothAdapter.STATE_OFF -> {
                                bluetoothSwitchedOff()
                            }
                            BluetoothAdapter.STATE_ON -> {
                                bluetoothSwitchedOn()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        bluetoothState = BluetoothUtils.BluetoothStateEnum.DISCONNECTED
        permissionsUtils = PermissionsUtils()

        bluetoothUtils.initBluetoothA2dp()
        // The bonded list and both receivers are set up only when both checks pass; otherwise this
        // presenter gets no Bluetooth broadcasts.
        if(permissionsUtils.checkPermission(selectElementToCastView.context) && bluetoothUtils.checkBluetoothAdapterState()) {
            bondedDevices = bluetoothUtils.retrieveBondedDevices()
            selectElementToCastView.context.registerReceiver(bluetoothA2dpBroadcast, IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED))
            selectElementToCastView.context.registerReceiver(bluetoothBroadcast, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
    }

    override fun resume() {}

    override fun pause() {}

    /**
     * Starts the connection without waiting for it. The result comes later through
     * bluetoothA2dpBroadcast, which calls deviceConnected, and that is when loading is hidden.
     */
    fun connectToDevice(bluetoothDevice:BluetoothDevice) {
        if (bluetoothUtils.checkBluetoothAdapterState()) {
            CastContext.getSharedInstance()?.let { cast ->
                if(cast.castState == CastState.CONNECTED) {
                    CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
                }
            }
            selectElementToCastView.showLoading()
            bluetoothUtils.connectUsingBluetoothA2dp(bluetoothDevice)
            // The receiver matches incoming broadcasts against this value, so it must name the
            // requested device before the connection broadcast arrives.
            currentDevice = bluetoothDevice
            bluetoothState = BluetoothUtils.BluetoothStateEnum.CONNECTING
        } else {
            selectElementToCastView.showError(selectElementToCastView.context.getString(R.string.error_bluetooth_disconnect))
        }
    }

    /**
     * Together with swapDevice, queues a device to be connected once the current one reports
     * disconnected.
     */
    var swapDeviceActive = false
    var swapDevice: BluetoothDevice? = null
    /**
     * Disconnects the current device first. A different device is queued and connected later in
     * deviceDisconnected; picking the current device only disconnects it.
     */
    fun swapDeviceConnection(bluetoothDevice:BluetoothDevice) {
        if(bluetoothUtils.checkBluetoothAdapterState()) {
            disconnectDevice()
            if(bluetoothDevice != currentDevice) {
                swapDevice = bluetoothDevice
                swapDeviceActive = true
            }
        } else {
            selectElementToCastView.showError(selectElementToCastView.context.getString(R.string.error_bluetooth_disconnect))
        }
    }

    /**
     * Loading is hidden later by deviceDisconnected when the broadcast arrives; with no tracked
     * device, only an error is shown.
     */
    private fun disconnectDevice() {
        currentDevice?.let {
            selectElementToCastView.showLoading()
            bluetoothUtils.disconnectUsingBluetoothA2dp(it)
        } ?: run {
            selectElementToCastView.showError(selectElementToCastView.context.getString(R.string.error_bluetooth_on_disconnect))
        }
    }

    /**
     * Reached from the receiver once the tracked device reports connected. Marks the state
     * CONNECTED, tells the view the device's bonded index, and shows its display name as the
     * selected output, or an empty name without a context.
     */
    private fun deviceConnected() {
        selectElementToCastView.hideLoading()
        currentDevice?.let { deviceConnected ->
            bluetoothState = BluetoothUtils.BluetoothStateEnum.CONNECTED
            selectElementToCastView.bluetoothDeviceConnected(bondedDevices?.indexOf(currentDevice))
            var deviceConnectedName = selectElementToCastView.context?.let {
                deviceConnected.getNameToShow(it)
            } ?: run {
                ""
            }
            var elementSelectedDeviceConnected = createDeviceConnectedBluetooth(deviceConnectedName) ?: run {
                createDeviceConnectedBluetooth("")
            }
            selectElementToCastView.configureElementSelectedInView(elementSelectedDeviceConnected)
        }
    }

    /**
     * Resets the selected output to the phone. currentDevice is still set here, so its bonded
     * index tells the view which row to mark as disconnected.
     */
    private fun deviceDisconnected() {
        selectElementToCastView.hideLoading()
            bluetoothState = BluetoothUtils.BluetoothStateEnum.DISCONNECTED
            selectElementToCastView.bluetoothDeviceDisconnected(bondedDevices?.indexOf(currentDevice))
            val deviceConnectedName = selectElementToCastView.context?.let {
                it.getString(R.string.common__aquest_dispositiu)
            } ?: run {
                ""
            }
            val elementSelectedDeviceConnected = createDeviceConnectedTelephone(deviceConnectedName) ?: run {
                createDeviceConnectedTelephone("")
            }
            selectElementToCastView.configureElementSelectedInView(elementSelectedDeviceConnected)

            // Connect to the device queued by swapDeviceConnection now that the previous one is released
            if(swapDeviceActive && swapDevice != null) {
                // The flag is cleared before reconnecting so the next disconnect does not trigger
                // another reconnect; swapDevice keeps its value.
                swapDeviceActive = false
                connectToDevice(swapDevice!!)
            }
    }

    private fun bluetoothSwitchedOn() {
        // Reloads the paired list so later indexOf lookups match the adapter's current pairings.
        bondedDevices = bluetoothUtils.retrieveBondedDevices()
        selectElementToCastView.bluetoothSwitchedOn()
    }

    private fun bluetoothSwitchedOff() {
        selectElementToCastView.bluetoothSwitchedOff()
    }

    override fun destroy() {
        // After this, the A2DP helper is closed and neither receiver delivers events to the
        // presenter.
        bluetoothUtils.closeBluetoothA2dp()
        selectElementToCastView.context.unregisterReceiver(bluetoothBroadcast)
        selectElementToCastView.context.unregisterReceiver(bluetoothA2dpBroadcast)
    }

    /**
     * A listener callback, also called by the receiver when no device is tracked. It adopts the
     * device BluetoothUtils reports as connected and shows it as deviceConnected does, but it does
     * not hide loading. If no device is reported, it does nothing.
     */
    override fun bluetoothA2dpConnected() {
        bluetoothUtils.getCurrentConnectedDevice()?.let { device ->
            currentDevice = device
            bluetoothState = BluetoothUtils.BluetoothStateEnum.CONNECTED
            selectElementToCastView.bluetoothDeviceConnected(bondedDevices?.indexOf(currentDevice))
            var deviceConnectedName = selectElementToCastView.context?.let {
                device.getNameToShow(it)
            } ?: run {
                ""
            }
            var elementSelectedDeviceConnected = createDeviceConnectedBluetooth(deviceConnectedName) ?: run {
                createDeviceConnectedBluetooth("")
            }
            selectElementToCastView.configureElementSelectedInView(elementSelectedDeviceConnected)
        }
    }

    /**
     * Disconnections are handled through the A2DP broadcast in deviceDisconnected.
     */
    override fun bluetoothA2dpDisconnected() {}

    fun swapAudioToPhone() {
        // The view's context must be a BaseActivity; any other context throws ClassCastException.
        var application:Application? = ((selectElementToCastView.context) as BaseActivity).application
        if(application is CatRadioApplication) {
            ((application as CatRadioApplication).audioPlayer)?.addVolumeAudioStream()
        }
        CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
        // Only a confirmed connection is dropped; a request still CONNECTING is left alone.
        if(bluetoothState == BluetoothUtils.BluetoothStateEnum.CONNECTED) {
            disconnectDevice()
        }
        // The phone entry is shown at once, without waiting for the disconnect broadcast, and
        // deviceDisconnected sets it again when that broadcast arrives.
        var deviceConnectedName = selectElementToCastView.context.getString(R.string.common__aquest_dispositiu)
        var elementSelectedDeviceConnected = createDeviceConnectedTelephone(deviceConnectedName)
        selectElementToCastView.configureElementSelectedInView(elementSelectedDeviceConnected)
    }

    fun swapAudioToChromecast() {
        // Only releases a confirmed Bluetooth connection; this method neither starts nor changes a
        // Cast session.
        if(bluetoothState == BluetoothUtils.BluetoothStateEnum.CONNECTED) {
            disconnectDevice()
        }
    }
}
