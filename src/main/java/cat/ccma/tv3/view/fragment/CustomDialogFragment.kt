package cat.ccma.tv3.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import cat.ccma.tv3.R

/**
 * Explains why the app needs the Bluetooth permission before the device list opens. Accept and
 * cancel both close the dialog after telling the listener; touching outside does not close it.
 */
class CustomDialogFragment : DialogFragment() {

    companion object {
        fun createDialog(): CustomDialogFragment = CustomDialogFragment()
    }

    /**
     * Callbacks for the two buttons of the dialog.
     */
    interface DialogListener {
        fun onAccept()
        fun onCancel()
    }

    private var listener: DialogListener? = null

    fun setListener(listener: DialogListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.custom_dialog_notification_permissions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        view.findViewById<TextView>(R.id.tvTitleMessage)?.text =
            getString(R.string.dialog_bluetooth_permission_title)
        view.findViewById<TextView>(R.id.tvMessage)?.text =
            getString(R.string.dialog_bluetooth_permission_message)
        view.findViewById<ImageView>(R.id.ivIcon)?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_bluetooth)

        view.findViewById<Button>(R.id.btOK)?.setOnClickListener {
            listener?.onAccept()
            dismiss()
        }
        view.findViewById<Button>(R.id.btCancel)?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }
}
