/*
 * Shows Bluetooth devices in a RecyclerView, one row per device, and reports row taps to a
 * SimpleListListener by adapter position. A full bind sets the row's display name and click
 * handler. A partial bind with a Boolean payload only recolours the row's label and icon and
 * leaves the name as it is. The name comes from getNameToShow, which falls back from alias to name
 * to address, and shows a placeholder when the permission check fails.
 */
package cat.ccma.tv3.view.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cat.ccma.tv3.R
import cat.ccma.tv3.listener.SimpleListListener
import cat.ccma.tv3.utils.PermissionsUtils

class BluetoothDeviceAdapter(
    private var devices: List<BluetoothDevice>,
    private val listener: SimpleListListener
) : RecyclerView.Adapter<BluetoothDeviceAdapter.BluetoothViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bluetooth_devices, parent, false)
        return BluetoothViewHolder(view)
    }

    override fun onBindViewHolder(holder: BluetoothViewHolder, position: Int) {
        val device = devices[position]
        holder.bind(device)
    }

    /**
     * Only the first payload is read, and it must be a Boolean or the cast throws. True applies
     * the highlight colour; false restores white text and clears the icon tint. An empty payload
     * list goes to the base class, which calls the two-argument onBindViewHolder for a full
     * rebind.
     */
    override fun onBindViewHolder(holder: BluetoothViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() -> {
                when (val type = payloads.first() as Boolean) {
                    true -> holder.updateUIForEnabled()
                    false -> if (!type) holder.updateUIForDisabled()
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Swaps the backing list reference only; no change notification is sent from here.
     */
    fun updateList(devices: List<BluetoothDevice>) {
        this.devices = devices
    }

    override fun getItemCount(): Int = devices.size

    inner class BluetoothViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rowBluetoothDevicesLabelAlias: TextView by lazy {
            itemView.findViewById(R.id.row__bluetooth_devices__label__alias)
        }
        private val rowBluetoothDevicesView: ViewGroup by lazy {
            itemView.findViewById(R.id.row__bluetooth_devices__view)
        }
        private val rowBluetoothDevicesImgDevice: ImageView by lazy {
            itemView.findViewById(R.id.row__bluetooth_devices__img__device)
        }

        fun bind(device: BluetoothDevice) {
            rowBluetoothDevicesLabelAlias.text = device.getNameToShow(itemView.context)
            rowBluetoothDevicesView.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it follows any
                // moves made since binding.
                listener.onPositionClicked(bindingAdapterPosition)
            }
        }

        fun updateUIForEnabled() {
            rowBluetoothDevicesLabelAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.channel_background_catradio))
            rowBluetoothDevicesImgDevice.setColorFilter(ContextCompat.getColor(itemView.context, R.color.channel_background_catradio))
        }

        fun updateUIForDisabled() {
            rowBluetoothDevicesLabelAlias.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            rowBluetoothDevicesImgDevice.setColorFilter(null)
        }

    }
}

fun BluetoothDevice.getNameToShow(context: Context): String {
    return if (PermissionsUtils().checkPermission(context)) {
        when {
            // On API 30 and later a non-empty alias wins; otherwise a non-empty name is used, else
            // the hardware address. For example, a device with no alias and no name shows its
            // address.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !alias.isNullOrEmpty() -> {
                alias ?: context.getString(R.string.bluetooth_device)
            }

            !name.isNullOrEmpty() -> {
                name
            }

            else -> address
        }
    } else {
        context.getString(R.string.bluetooth_unknown)
    }
}
