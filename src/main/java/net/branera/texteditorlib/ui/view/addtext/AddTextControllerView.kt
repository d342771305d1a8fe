package net.branera.texteditorlib.ui.view.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.TextInputBindingBase
import text.editor.res.TextEditorLayoutRes
import textinput.TextInputItem

/**
 * Full-screen text input with apply and cancel buttons. show() fills the input and opens the
 * keyboard; apply hands the typed text to the listener, and both buttons hide the panel.
 */
class AddTextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: TextInputBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        TextEditorLayoutRes.view_add_text_controller,
        this,
        true
    )

    private var textAppliedListener: ((String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    init {
        binding.applyButton.setOnClickListener {
            val text = binding.textInput.text?.toString().orEmpty()
            hide()
            // Blank input adds nothing, the same as cancelling.
            if (text.isBlank()) cancelListener?.invoke() else textAppliedListener?.invoke(text)
        }
        binding.cancelButton.setOnClickListener {
            hide()
            cancelListener?.invoke()
        }
    }

    /**
     * Shows the panel with the given text (null for a new text) and focuses the input.
     */
    fun show(text: String?) {
        binding.setItem(TextInputItem(text))
        binding.executePendingBindings()
        visibility = View.VISIBLE
        binding.textInput.requestFocus()
        binding.textInput.setSelection(binding.textInput.text?.length ?: 0)
        inputMethodManager().showSoftInput(binding.textInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide() {
        inputMethodManager().hideSoftInputFromWindow(binding.textInput.windowToken, 0)
        visibility = View.GONE
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun setTextAppliedListener(textAppliedListener: (String) -> Unit) {
        this.textAppliedListener = textAppliedListener
    }

    fun setCancelListener(cancelListener: () -> Unit) {
        this.cancelListener = cancelListener
    }

    private fun inputMethodManager(): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
