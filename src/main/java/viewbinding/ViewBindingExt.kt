package viewbinding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Typed form of FragmentViewBindingDelegate: inflates layoutRes on first access and hands the
 * binding back as T, the binding class of that layout.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> Fragment.viewBinding(layoutRes: Int): ReadOnlyProperty<Fragment, T> {
    val delegate = FragmentViewBindingDelegate(layoutRes)
    return ReadOnlyProperty { thisRef, property -> delegate.getValue(thisRef, property) as T }
}
