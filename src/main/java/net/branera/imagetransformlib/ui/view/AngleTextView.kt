package net.branera.imagetransformlib.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the current angle. A tap on it asks the listener to reset the angle.
 */
class AngleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnResetListener {
        fun onReset()
    }

    private var onResetListener: OnResetListener? = null

    init {
        setOnClickListener { onResetListener?.onReset() }
    }

    fun setOnResetListener(listener: OnResetListener?) {
        onResetListener = listener
    }
}
