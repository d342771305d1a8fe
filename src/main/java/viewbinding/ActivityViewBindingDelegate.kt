package viewbinding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewDataBinding>(
    private val layoutRes: Int
) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>,
    ): T {
        // The first access calls setContentView and replaces the activity's content. Later
        // accesses return the cached binding without touching the views.
        return binding ?: DataBindingUtil.setContentView<T>(thisRef, layoutRes)
            .also { binding = it }
    }
}

/**
 * `val binding: XBinding by activityViewBinding(layoutId)`: the activity's content view, set from
 * the given layout on first read.
 */
fun <T : ViewDataBinding> Activity.activityViewBinding(layoutRes: Int): ActivityViewBindingDelegate<T> =
    ActivityViewBindingDelegate(layoutRes)
