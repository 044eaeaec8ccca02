package extensions

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(messageRes: Int) {
    Toast.makeText(requireActivity(), messageRes, Toast.LENGTH_SHORT).show()
}

/** A short toast with the given text resource. */
fun Context.showToast(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}
