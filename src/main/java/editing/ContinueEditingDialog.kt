/*
 * Shows a bottom sheet with an auto-scrolling carousel of edit actions, plus save and continue
 * buttons. The actions travel as enum names in the fragment arguments, are mapped to view states
 * in onViewCreated and are handed to the adapter. Every choice is logged through
 * ContinueEditingTracker, forwarded to the listener, and closes the sheet.
 */
package editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.promo.LayoutRes
import app.res.promo.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewbinding.viewBinding
import net.branera.dialogslib.continueediting.EditAction
import ui.binding.DialogContinueEditingBinding

class ContinueEditingDialog : BottomSheetDialogFragment() {

    private val binding: DialogContinueEditingBinding by viewBinding(LayoutRes.dialog_continue_editing)
    private val adapter = ActionItemAdapter()

    private val autoScroller: AutoScroller = AutoScroller()
    private var listener: EditCallback? = null

    /**
     * The listener is optional; with none set, the choice is still logged and the sheet still
     * closes.
     */
    private fun onActionSelected(actionItemViewState: ActionItemViewState) {
        ContinueEditingTracker.trackEditAction(actionItemViewState.editAction)
        listener?.onAction(actionItemViewState.editAction)
        dismissAllowingStateLoss()
    }

    /**
     * Save reports to the listener through onStart, while continue uses onFinish.
     */
    private fun onSaveClicked(view: View) {
        ContinueEditingTracker.trackSave()
        listener?.onStart()
        dismissAllowingStateLoss()
    }

    private fun onContinueClicked(view: View) {
        ContinueEditingTracker.trackContinue()
        listener?.onFinish()
        dismissAllowingStateLoss()
    }

    /**
     * Turns the stored names back into enum constants. A missing bundle or key yields an empty
     * list, which leaves the adapter showing nothing. A name that is not an EditAction constant
     * makes valueOf throw.
     */
    private fun getActionsFromArguments(bundle: Bundle?): List<EditAction> {
        val dialogActions = ArrayList<EditAction>()
        val keys = bundle?.getStringArrayList(KEY_BUNDLE_ACTION_ARRAY)
        keys?.forEach { key -> dialogActions.add(EditAction.valueOf(key)) }
        return dialogActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, StyleRes.LemonBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The click listener is set before the adapter is attached, so every holder created
        // afterwards receives it.
        adapter.setClickListener { onActionSelected(it) }
        binding.saveToGalleryLayout.setOnClickListener { onSaveClicked(it) }
        binding.continueEditingLayout.setOnClickListener { onContinueClicked(it) }
        binding.recyclerViewActions.adapter = adapter
        return binding.root
    }

    /**
     * Stopping here removes the pending scroll posts, so the loop does not keep running after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoScroller.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItems(EditActionItemMapper.toViewStates(getActionsFromArguments(arguments)))
        autoScroller.attach(binding.recyclerViewActions)
        autoScroller.start()
    }

    fun setListener(continueEditingActionListener: EditCallback) {
        this.listener = continueEditingActionListener
    }

    companion object {
        private const val KEY_BUNDLE_ACTION_ARRAY = "KEY_BUNDLE_ACTION_ARRAY"

        /**
         * Stores each action's name, which getActionsFromArguments reads back with valueOf.
         */
        fun newInstance(actions: ArrayList<EditAction>): ContinueEditingDialog {
            val continueEditingDialog = ContinueEditingDialog()
            val values = Bundle()
            val list = ArrayList<String>()
            val iterator = actions.iterator()
            while (iterator.hasNext()) {
                list.add(iterator.next().name)
            }
            values.putStringArrayList(KEY_BUNDLE_ACTION_ARRAY, list)
            continueEditingDialog.arguments = values

            return continueEditingDialog
        }
    }
}
