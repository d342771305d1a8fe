/*
 * Property delegate that inflates a data-binding layout for a fragment on first read and caches
 * it. It registers on the fragment's view lifecycle so the cached binding is cleared on destroy,
 * and the next read after a new view is created inflates again.
 */
package app.portrait.picker

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val layoutRes: Int) :
        ReadOnlyProperty<Fragment, ViewDataBinding> {

    /**
     * Reset when the fragment's view is destroyed, so each view lifecycle gets its own binding.
     */
    private var binding: ViewDataBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
        if (binding == null) {
            val layoutInflater = thisRef.layoutInflater
            // The fragment's view may still be null while onCreateView runs. Because
            // attachToParent is false, a parent only supplies layout parameters and the binding
            // root is not added to it.
            val rootView = thisRef.view as ViewGroup?
            val newBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutRes,
                                                                      rootView, false)
            binding = newBinding
            // One observer is added per inflation. It clears the cache on the view's ON_DESTROY so
            // a recreated view never gets a binding to the old one.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        binding = null
                    }
                }
            })
        }
        return binding!!
    }
}
