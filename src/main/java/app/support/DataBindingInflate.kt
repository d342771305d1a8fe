/*
 * Inflates a data-binding layout, using this ViewGroup as the parent for layout params.
 */
package app.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The root is not attached here, so the caller must add it to a parent later.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int): T = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)

/**
 * This attached variant adds the inflated root to this ViewGroup during inflation.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBindingAttached(layoutId: Int): T = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
