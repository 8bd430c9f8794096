/*
 * Adds a toast helper to fragments, long duration unless given.
 */
package cat.ccma.tv3.utils

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(value: String, duration: Int = Toast.LENGTH_LONG) {
    // requireContext throws IllegalStateException while the fragment is not attached.
    Toast.makeText(this.requireContext(), value, duration).show()
}
