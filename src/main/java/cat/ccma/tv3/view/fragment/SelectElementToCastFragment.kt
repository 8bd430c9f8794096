/*
 * A full-screen dialog where the user picks where audio plays: this phone, a Chromecast, or one of
 * the bonded Bluetooth devices shown in a list. On view creation it builds the presenter, wires
 * clicks, registers a Cast state listener and fills the Bluetooth list from the presenter's bonded
 * devices. Each Cast state change recolours the phone and Chromecast rows, shows or hides the
 * Chromecast row, and reports the playing device to the hosting BaseActivity. The presenter calls
 * back through the SelectElementToCastView methods to update rows, list visibility, loading and
 * errors. The listener added in setUpMediaRouteButton is removed in onDestroyView.
 */
package cat.ccma.tv3.view.fragment

import android.bluetooth.BluetoothDevice
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import cat.ccma.tv3.R
import cat.ccma.tv3.listener.SimpleListListener
import cat.ccma.tv3.model.DeviceConnected
import cat.ccma.tv3.model.createDeviceConnectedChromecast
import cat.ccma.tv3.model.createDeviceConnectedTelephone
import cat.ccma.tv3.presenter.SelectElementToCastPresenter
import cat.ccma.tv3.utils.BluetoothUtils.BluetoothStateEnum
import cat.ccma.tv3.utils.BluetoothUtils.BluetoothStateEnum.CONNECTED
import cat.ccma.tv3.utils.BluetoothUtils.BluetoothStateEnum.DISCONNECTED
import cat.ccma.tv3.utils.toast
import cat.ccma.tv3.view.SelectElementToCastView
import cat.ccma.tv3.view.activities.BaseActivity
import cat.ccma.tv3.view.adapter.BluetoothDeviceAdapter
import cat.tv3.mvp.players.cast.CastUtils

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

class SelectElementToCastFragment : DialogFragment(R.layout.fragment_select_element_to_cast), SelectElementToCastView {

    companion object {

        /**
         * Applied to the dialog window in onCreateView, so the dialog content is drawn at 97%
         * opacity.
         */
        private const val ALPHA_BACKGROUND_DIALOG = 0.97f
    }

    override fun getTheme(): Int = R.style.FragmentFullScreen

    /**
     * Assigned in onViewCreated before clicks are wired or bonded devices are read, so every use
     * below runs after it is set.
     */
    private lateinit var selectElementToCastPresenter: SelectElementToCastPresenter

    /**
     * Stays null while the presenter has no bonded devices. bluetoothSwitchedOn and
     * refreshListDevicesBluetooth check it before using the list.
     */
    private var bluetoothDeviceAdapter: BluetoothDeviceAdapter? = null

    /**
     * Each lazy lookup runs once, on first access, and keeps that result, including null if the
     * view is not yet set, for the rest of the fragment's life.
     */
    private val btnClose by lazy {
        view?.findViewById<ImageView>(R.id.fragment_select_element_to_cast__btn__close)
    }

    private val btnChromecast by lazy {
        view?.findViewById<MediaRouteButton>(R.id.fragment_select_element_to_cast__img__chromecast)
    }

    private val labelChromecast by lazy {
        view?.findViewById<TextView>(R.id.fragment_select_element_to_cast__label__chromecast)
    }

    private val labelChromecastSeparator by lazy {
        view?.findViewById<View>(R.id.fragment_select_element_to_cast__separator_2)
    }

    private val labelTelephone by lazy {
        view?.findViewById<TextView>(R.id.fragment_select_element_to_cast__label__telephone)
    }

    private val iconTelephone by lazy {
        view?.findViewById<ImageView>(R.id.fragment_select_element_to_cast__img__telephone)
    }

    private val listBluetoothDevices by lazy {
        view?.findViewById<RecyclerView>(R.id.fragment_select_element_to_cast__list__bluetooth_devices)
    }

    private val progress by lazy {
        view?.findViewById<ProgressBar>(R.id.fragment_select_element_to_cast__progress)
    }

    /**
     * Uses requireContext on first access, so it must first be read while the fragment is
     * attached.
     */
    private val castContext by lazy { CastContext.getSharedInstance(requireContext()) }

    /**
     * Kept so onDestroyView can unregister the same instance.
     */
    private var castStateListener: CastStateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When there is no dialog, the safe calls skip the alpha change.
        dialog?.window?.attributes?.run {
            alpha = ALPHA_BACKGROUND_DIALOG
        }
        return inflater.inflate(R.layout.fragment_select_element_to_cast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist first, because the click lambdas and checkForBluetoothDevices
        // read it.
        setUpPresenter()
        setOnClick()
        setUpMediaRouteButton()
        // Runs even when the Cast API is unavailable, so the phone row is still tinted as
        // selected. When the API is available this repeats the call already made in
        // setUpMediaRouteButton.
        configureSelectorItem(castContext.castState)
        checkForBluetoothDevices()
    }

    override fun onDestroyView() {
        // Stops Cast callbacks from touching views and calling getString after the view is gone.
        castStateListener?.let { castContext.removeCastStateListener(it) }
        castStateListener = null
        super.onDestroyView()
    }

    private fun setUpPresenter() {
        selectElementToCastPresenter = SelectElementToCastPresenter(this)
    }

    private fun setUpMediaRouteButton() {
        // Without the button or the Cast API, no listener is added, and the Chromecast row keeps
        // its layout visibility.
        btnChromecast?.let { button ->
            if (CastUtils.isCastApiAvailable(requireContext())) {
                // Applies the current state straight away, so the UI is right before the first
                // callback arrives.
                configureVisibilityDevicesAvailable(castContext.castState)
                configureSelectorItem(castContext.castState)

                val listener = CastStateListener { state ->
                    configureVisibilityDevicesAvailable(state)
                    configureSelectorItem(state)
                    // getString and the activity call can throw if the fragment is detached when a
                    // callback arrives. The exception is swallowed, so such a callback only
                    // recolours views.
                    try {
                        if (state == CastState.CONNECTED) {
                            // If there is no session, device or name, it falls back to the
                            // common__chromecast text.
                            val castDeviceName =
                                castContext.sessionManager?.currentCastSession?.castDevice?.friendlyName
                                    ?: getString(R.string.common__chromecast)
                            configureElementSelectedInView(
                                createDeviceConnectedChromecast(
                                    castDeviceName
                                )
                            )
                        } else {
                            // Any state other than CONNECTED, such as CONNECTING or NOT_CONNECTED,
                            // reports the phone as the playing device.
                            val aquestDeviceNameTitle =
                                getString(R.string.common__aquest_dispositiu)
                            configureElementSelectedInView(
                                createDeviceConnectedTelephone(
                                    aquestDeviceNameTitle
                                )
                            )
                        }
                    } catch (e: Exception) {

                    }
                }
                castStateListener = listener
                castContext.addCastStateListener(listener)
                CastButtonFactory.setUpMediaRouteButton(requireContext(), button)
            }
        }
    }

    /**
     * Example: NO_DEVICES_AVAILABLE hides the button, label and separator, while NOT_CONNECTED
     * shows all three. The progress bar is hidden either way.
     */
    private fun configureVisibilityDevicesAvailable(state: Int) {
        val visibility = if (state == CastState.NO_DEVICES_AVAILABLE) View.GONE else View.VISIBLE
        btnChromecast?.visibility = visibility
        labelChromecast?.visibility = visibility
        labelChromecastSeparator?.visibility = visibility
        hideLoading()
    }

    /**
     * The active target is tinted channel_background_catradio and the other white. When Cast is
     * connected, every Bluetooth row is also refreshed as not connected.
     */
    private fun configureSelectorItem(state: Int) {
        if (state == CastState.CONNECTED) {
            updateTelephoneUI(R.color.white)
            updateChromecastUI(R.color.channel_background_catradio)
        } else {
            updateTelephoneUI(R.color.channel_background_catradio)
            updateChromecastUI(R.color.white)
        }

        if (state == CastState.CONNECTED) {
            refreshListDevicesBluetooth()
            hideLoading()
        }
    }

    private fun setOnClick() {
        btnClose?.setOnClickListener {
            dialog?.dismiss()
        }
        labelTelephone?.setOnClickListener {
            selectElementToCastPresenter.swapAudioToPhone()
        }
        iconTelephone?.setOnClickListener {
            selectElementToCastPresenter.swapAudioToPhone()
        }
        btnChromecast?.setOnClickListener {
            selectElementToCastPresenter.swapAudioToChromecast()
        }
        labelChromecast?.setOnClickListener {
            // Routes the label tap through btnChromecast, so it runs the same click handling as
            // the button.
            btnChromecast?.performClick()
        }
    }

    /**
     * Bluetooth CONNECTED turns the phone row white, and DISCONNECTED tints it as active. Any
     * other state leaves the phone row unchanged, and Chromecast is always set to white.
     */
    private fun updateUI(state: BluetoothStateEnum) {
        when (state) {
            CONNECTED -> updateTelephoneUI(R.color.white)
            DISCONNECTED -> updateTelephoneUI(R.color.channel_background_catradio)
            else -> {
            }
        }
        updateChromecastUI(R.color.white)
    }

    private fun setUpAdapter(bondedDevices: MutableList<BluetoothDevice>) {
        bluetoothDeviceAdapter = BluetoothDeviceAdapter(
            bondedDevices,
            object : SimpleListListener {
                // The action depends on the presenter's current Bluetooth state: swap when
                // something is already connected, connect when nothing is. Other states ignore the
                // tap.
                override fun onPositionClicked(position: Int) = when (selectElementToCastPresenter.bluetoothState) {
                    CONNECTED -> selectElementToCastPresenter.swapDeviceConnection(bondedDevices[position])
                    DISCONNECTED -> selectElementToCastPresenter.connectToDevice(bondedDevices[position])
                    else -> {
                    }
                }
            }
        )
        // If the RecyclerView was not found, the adapter is still stored but never shown.
        listBluetoothDevices?.adapter = bluetoothDeviceAdapter
    }

    private fun checkForBluetoothDevices() {
        // A null device list leaves the fragment with no adapter.
        selectElementToCastPresenter.bondedDevices?.apply {
            setUpAdapter(this)
        }
    }

    override fun bluetoothDeviceConnected(position: Int?) {
        position?.let {
            // The boolean payload reaches the adapter's partial bind: true marks the row as
            // connected. A null position changes nothing.
            listBluetoothDevices?.adapter?.notifyItemChanged(it, true)
            updateUI(selectElementToCastPresenter.bluetoothState)
        }
    }

    override fun bluetoothDeviceDisconnected(position: Int?) {
        position?.let {
            listBluetoothDevices?.adapter?.notifyItemChanged(it, false)
            updateUI(selectElementToCastPresenter.bluetoothState)
        }
    }

    override fun bluetoothSwitchedOff() {
        listBluetoothDevices?.visibility = View.GONE
    }

    override fun bluetoothSwitchedOn() {
        listBluetoothDevices?.visibility = View.VISIBLE
        // Falls back to building a new adapter when there is none or no list could be updated
        val updated = bluetoothDeviceAdapter?.let { adapter ->
            selectElementToCastPresenter.bondedDevices?.apply {
                adapter.updateList(this)
            }
        }
        // updated is null when there is no adapter or no bonded list. In the second case the list
        // is read again, so a still-null list builds nothing.
        if (updated == null) {
            selectElementToCastPresenter.bondedDevices?.apply {
                setUpAdapter(this)
            }
        }
    }

    override fun configureElementSelectedInView(deviceConnected: DeviceConnected) {
        // The cast assumes the host is a BaseActivity. A different host, or a detached fragment,
        // throws, and the exception is swallowed, so nothing is reported.
        try {
            (requireContext() as BaseActivity).configureDevicePlaying(deviceConnected)
        } catch (e: Exception) {
        }
    }

    override fun showLoading() {
        progress?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress?.visibility = View.GONE
    }

    override fun showError(message: String?) {
        // A null message shows no toast.
        message?.let {
            toast(it)
        }
    }

    private fun refreshListDevicesBluetooth() {
        if (bluetoothDeviceAdapter != null) {
            // Row indexes come from the presenter's current bonded list, not from the adapter's
            // item count. Each row gets payload false, which marks it not connected.
            selectElementToCastPresenter.bondedDevices?.let { list ->
                list.forEachIndexed { index, _ ->
                    listBluetoothDevices?.adapter?.notifyItemChanged(index, false)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun updateTelephoneUI(currentColor: Int) {
        try {
            labelTelephone?.setTextColor(ContextCompat.getColor(requireContext(), currentColor))
            // MULTIPLY mode tints the phone icon with the chosen colour.
            iconTelephone?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    currentColor
                ), PorterDuff.Mode.MULTIPLY
            )
        } catch (e: Exception) {
            // For example, a detached fragment makes requireContext throw. The colour change is
            // skipped and only a line is printed.
            println("EXCEPCION CAMBIO PANTALLA")
        }
    }

    @Suppress("DEPRECATION")
    private fun updateChromecastUI(currentColor: Int) {
        try {
            labelChromecast?.setTextColor(ContextCompat.getColor(requireContext(), currentColor))
            btnChromecast?.let { castButton ->
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_chromecast)
                // SRC_ATOP paints the icon's opaque pixels in the chosen colour.
                drawable?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        currentColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                // Copies the button's current drawable state, so the new indicator matches its
                // pressed or enabled look at once.
                drawable?.state = castButton.getDrawableState()
                castButton.setRemoteIndicatorDrawable(drawable)
            }
        } catch (e: Exception) {
            println("EXCEPCION CAMBIO PANTALLA")
        }
    }

}
