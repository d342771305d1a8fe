/*
 * Lazily inflates a data binding for a fragment's layout on first property read and returns the
 * same cached instance on every later read.
 */
package app.viewbinding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        inflateBinding(thisRef, property)

    fun inflateBinding(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // The fragment's view, possibly null, serves only as the layout-params parent; false
            // keeps the inflated root unattached.
            binding = DataBindingUtil.inflate(thisRef.layoutInflater, layoutId, thisRef.view as ViewGroup?, false)
        }
        return binding!!
    }
}
