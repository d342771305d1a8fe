package viewbinding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate(
    private val layoutRes: Int
) : ReadOnlyProperty<Activity, ViewDataBinding> {
    private var binding: ViewDataBinding? = null

    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>,
    ): ViewDataBinding {
        // The first access calls setContentView and replaces the activity's content. Later
        // accesses return the cached binding without touching the views.
        return binding ?: DataBindingUtil.setContentView<ViewDataBinding>(thisRef, layoutRes)
            .also { binding = it }
    }
}
