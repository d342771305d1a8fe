package screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingInflater {

    /**
     * Inflates a data-binding layout for a list row under parent; the layout must map to a
     * binding of type T.
     */
    fun <T : ViewDataBinding> inflate(parent: ViewGroup, layoutRes: Int, attachToParent: Boolean): T =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, attachToParent)
}
