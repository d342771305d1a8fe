/*
 * Bottom sheet offering two options. Each button forwards to the listener set through
 * setPickerOptionsListener, if there is one, and then dismisses the sheet. The layout is inflated
 * lazily through ViewBindingDelegate when onCreateView first reads binding. Showing falls back to
 * a state-loss commit when a normal commit is refused.
 */
package app.portrait.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.PickerOptionsBinding
import app.res2.LayoutRes
import app.res2.StyleIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class PickerOptionsDialog : BottomSheetDialogFragment() {

    /**
     * Inflates the options layout on first access and drops it once the view is destroyed.
     */
    private val bindingDelegate = ViewBindingDelegate(LayoutRes.dialog_picker_options)
    /**
     * Nullable, so a click before any listener is set only dismisses the sheet.
     */
    private var pickerOptionsListener: PickerOptionsDialogListener? = null

    val binding: PickerOptionsBinding
        get() = bindingDelegate.getValue(this, this::binding) as PickerOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.BottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding.optionOne.setOnClickListener(this::onOptionOneClick)
        binding.optionTwo.setOnClickListener(this::onOptionTwoClick)
        return binding.root
    }

    /**
     * A plain commit throws IllegalStateException once the host's state is saved. The retry with
     * commitAllowingStateLoss still adds the dialog, and if that also throws, the dialog is simply
     * not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            try {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            } catch (ex: IllegalStateException) {
            }

        }
    }

    fun setPickerOptionsListener(pickerOptionsDialogListener: PickerOptionsDialogListener) {
        this.pickerOptionsListener = pickerOptionsDialogListener
    }

    /**
     * The listener is notified before dismissing. State loss is allowed, so a click that arrives
     * after state is saved does not throw.
     */
    private fun onOptionOneClick(view: View) {
        pickerOptionsListener?.onOptionOne()
        dismissAllowingStateLoss()
    }

    private fun onOptionTwoClick(view: View) {
        pickerOptionsListener?.onOptionTwo()
        dismissAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun create(): PickerOptionsDialog {
            return PickerOptionsDialog()
        }
    }
}
