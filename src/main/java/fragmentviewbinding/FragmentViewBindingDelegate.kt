/*
 * Lazily inflates a fragment's data binding from a layout id through DataBindingUtil and keeps it
 * in a field, so repeated reads of the delegated property share one binding. getValue delegates
 * all the work to inflateBinding.
 */
package fragmentviewbinding

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate
    (private val layoutId: Int) : ReadOnlyProperty<Fragment, ViewDataBinding> {
    // Once set, this is never reset, so later reads reuse it.
    private var binding: ViewDataBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
        return inflateBinding(thisRef, property)
    }

    fun inflateBinding(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
        if (null == binding) {
            val layoutInflater = thisRef.layoutInflater
            // attachToRoot is false, so the fragment view, which may still be null, is used only
            // for layout parameters.
            binding = DataBindingUtil
                .inflate(
                    layoutInflater,
                    layoutId,
                    thisRef.view as ViewGroup?,
                    false
                )
        }
        // Non-null here because the branch above fills the field whenever it was empty.
        return binding!!
    }
}
