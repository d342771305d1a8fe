package app.portrait.picker

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val layoutRes: Int) :
        ReadOnlyProperty<Fragment, ViewDataBinding> {

    /**
     * Never reset, so every read after the first returns the same inflated binding.
     */
    private var binding: ViewDataBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
        if (binding == null) {
            val layoutInflater = thisRef.layoutInflater
            // The view is null until onCreateView returns, hence the nullable cast; with
            // attachToParent false the parent only supplies layout params.
            val rootView = thisRef.view as ViewGroup?
            val newBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutRes,
                                                                      rootView, false)
            binding = newBinding
        }
        return binding!!
    }
}
