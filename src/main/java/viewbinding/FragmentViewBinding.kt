package viewbinding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.viewbinding.FragmentBindingDelegate

/**
 * `val binding: XBinding by viewBinding(layoutId)`: the binding of the given layout, inflated on
 * first read and kept for the fragment's life.
 */
fun <T : ViewDataBinding> Fragment.viewBinding(layoutId: Int): FragmentBindingDelegate<T> =
    FragmentBindingDelegate(layoutId)
