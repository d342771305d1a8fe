/*
 * Inflates a data-binding layout with the fragment's layout inflater on first read and caches it,
 * so later reads return the same binding.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate(
    private val layoutRes: Int
) : ReadOnlyProperty<Fragment, ViewDataBinding> {
    private var binding: ViewDataBinding? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): ViewDataBinding {
        val b = binding

        return if (b == null) {
            val inflater: LayoutInflater = thisRef.layoutInflater
            // Null before the fragment has a view; it is used only for layout params, since the
            // binding is never attached to it.
            val container = thisRef.view as ViewGroup?
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, false)
                .also { binding = it }
        } else {
            b
        }
    }
}
