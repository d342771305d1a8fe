package screen

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a data-binding layout with no parent, for views that are placed later (such as tab
 * custom views). Returns null when the layout has no binding.
 */
fun inflate(context: Context, layoutRes: Int): ViewDataBinding? =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false)
