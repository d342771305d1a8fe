/*
 * Inflates a data-binding layout using this group for layout parameters but without attaching it,
 * leaving attachment to the caller.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun ViewGroup.inflateBinding(layoutId: Int): ViewDataBinding {
    val inflater = LayoutInflater.from(context)
    return DataBindingUtil.inflate(inflater, layoutId, this, false)
}
