package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a data-binding layout for a list row. The container only supplies layout params: the
 * view is not attached, as RecyclerView adds it itself.
 */
object ViewInflater {

    fun <T : ViewDataBinding> inflate(container: ViewGroup, layoutId: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(container.context), layoutId, container, false)

    fun inflateBinding(container: ViewGroup, layoutId: Int): ViewDataBinding =
        inflate(container, layoutId)

    /** Shows a panel that slides or switches in. */
    fun notifyVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides a panel that slid out; it keeps its size, so it can slide in again. */
    fun notifyHidden(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Shows a selection panel again when its tab is chosen. */
    fun update(view: View) = notifyVisible(view)
}

/**
 * Same as ViewInflater.inflate, called on the container.
 */
fun <T : ViewDataBinding> ViewGroup.inflate(layoutId: Int): T = ViewInflater.inflate(this, layoutId)

/**
 * Inflates a layout as this view's own content: the root is attached to this container.
 */
fun <T : ViewDataBinding> ViewGroup.inflateView(layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
