package extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string resource as a short toast. */
fun Context.showToast(@StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}
