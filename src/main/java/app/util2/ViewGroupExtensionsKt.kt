/*
 * Inflates a data-binding layout that uses this ViewGroup for its layout params but is not
 * attached to it, so the caller must add the root view.
 */
package app.util2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun ViewGroup.inflateBinding(@LayoutRes layoutResId: Int): ViewDataBinding {
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, this, false)
}
