/*
 * Hosts a drip editor child fragment in rootDripContainer and can stack a mask editor over it,
 * sending each child's outcomes to callbacks that the host sets on this fragment. The bitmap and
 * most callbacks must be set before the editor is created in onActivityCreated, because their
 * values are copied into the editor at that moment. When the editor asks for a mask edit, the mask
 * editor is added in a back stack entry and the editor is hidden. Any mask editor outcome shows
 * the editor again and removes the mask editor, and a result is also passed on to the editor.
 * After recreation, both children are found again from the saved state and their callbacks are
 * attached again.
 */
package net.branera.imagedriplib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.drip.DripFragmentResultData
import app.drip.MaskEditData
import viewbinding.viewBinding
import net.branera.deeplinklib.model.DeepLinkResult
import app.ui.item.FrameBinding
import net.branera.maskeditlib.ui.MaskEditFragment
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import util.ifNull

class DripFragment : Fragment() {

    private val binding: FrameBinding by viewBinding(R.layout.fragment_drip)

    /**
     * These hold references to the live children; after recreation they are set again from the
     * saved state, not rebuilt.
     */
    private var dripEditFragment: DripEditFragment? = null
    private var maskEditFragment: MaskEditFragment? = null
    /**
     * Reads both values from the arguments. A missing bundle or entry falls back to new default
     * deep link data and the default tab config.
     */
    private fun createDripEditFragment() = arguments.let { arguments ->
            val dripDeepLinkData: DeepLinkResult.DripDeepLinkData =
                arguments?.getParcelable(ARG_BUNDLE_TYPE) ?: DeepLinkResult.DripDeepLinkData()
            val dripSegmentationTabConfig: DripSegmentationTabConfig? =
                arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG) as DripSegmentationTabConfig?
            DripEditFragment.newInstance(
                dripDeepLinkData, dripSegmentationTabConfig ?: DripSegmentationTabConfig.createDefault()
            )
        }
            .apply {
                dripEditFragment = this

                // Passes the bitmap held right now; a later setBitmap call does not reach an
                // editor that already exists.
                setBitmap(this@DripFragment.bitmap)

                attachDripEditCallbacks(this)
            }
            .run {
                // The editor is added with a tag but no back stack entry, so popping the back
                // stack never removes it.
                this@DripFragment.childFragmentManager.beginTransaction()
                    .add(
                        R.id.rootDripContainer, this, FRAGMENT_DRIP_TAG
                    )
                    .commit()
            }

    /**
     * Reached through the editor's edit listener, which supplies the source and segmented bitmaps
     * and the request data.
     */
    private fun showMaskEditFragment(editFragment: DripEditFragment, maskEditData: MaskEditData) {
        MaskEditFragment.newInstance(maskEditData.maskEditFragmentRequestData)
            .apply {
                maskEditFragment = this

                setSrcBitmap(maskEditData.sourceBitmap)
                setMaskBitmap(maskEditData.segmentedBitmap)

                attachMaskEditCallbacks(this)
            }
            .run {
                // The add and the hide share one back stack entry, so popping that entry undoes
                // both.
                this@DripFragment.childFragmentManager.beginTransaction()
                    .add(
                        R.id.rootDripContainer,
                        this
                    )
                    .addToBackStack(null)
                    .hide(editFragment)
                    .commit()
            }
    }

    private fun attachMaskEditCallbacks(maskEditFragment: MaskEditFragment?) {
        if (null == maskEditFragment) {
            return
        }
        // All four outcomes end in removeMaskEditFragment; only a result is also forwarded to the
        // editor.
        maskEditFragment.setResultCallback {
            onMaskEditResult(it)
        }
        maskEditFragment.setCancelCallback {
            onMaskEditCancel()
        }
        maskEditFragment.setBackPressedCallback {
            onMaskEditClose()
        }
        maskEditFragment.setErrorCallback {
            onMaskEditDismiss()
        }
    }

    private fun onMaskEditResult(result: MaskEditFragmentResultData) {
        // The mask editor is taken down first, and then the result is handed to the editor.
        removeMaskEditFragment()

        dripEditFragment?.setMaskEditResult(result)
    }

    private fun onMaskEditCancel() {
        removeMaskEditFragment()
    }

    private fun onMaskEditClose() {
        removeMaskEditFragment()
    }

    private fun onMaskEditDismiss() {
        removeMaskEditFragment()
    }

    private fun removeMaskEditFragment() {
        // Any exception is passed to resultCallback, including one thrown by a null dripEditFragment
        // or maskEditFragment, and maskEditFragment then keeps its value.
        try {
            // Shows the editor and removes the mask editor directly, then pops the entry that
            // showMaskEditFragment pushed so the back stack does not keep it.
            childFragmentManager.beginTransaction()
                .show(dripEditFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            // Pops synchronously before the field is cleared.
            childFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (exception: Exception) {
            resultCallback?.invoke(exception)
        }
    }

    fun resetDripEdit() {
        dripEditFragment?.resetControllerView()
    }


    /**
     * Given to the editor as its path callback when the editor is created or restored.
     */
    private var exportCallback: ((DripFragmentResultData) -> Unit)? = null

    fun setExportCallback(callback: ((DripFragmentResultData) -> Unit)?) {
        exportCallback = callback
    }
        /**
         * Given to the editor as its result callback; it receives a String.
         */
        private var saveCallback: ((String) -> Unit)? = null
    fun setSaveCallback(callback: ((String) -> Unit)?) {
        saveCallback = callback
    }

    private var bitmap: Bitmap? = null
    fun setBitmap(value: Bitmap?) {
        bitmap = value
    }

    /**
     * Given to the editor as its exit dialog callback, which takes a flag and a lambda with no
     * arguments.
     */
    private var configProvider: ((Boolean, () -> Unit) -> Unit)? = null
    fun setConfigProvider(provider: ((Boolean, () -> Unit) -> Unit)?) {
        configProvider = provider
    }

    private fun attachDripEditCallbacks(dripEditFragment: DripEditFragment?) {
        if (null == dripEditFragment) {
            return
        }
        // These calls read the fields now, so a setter called afterwards has no effect on this
        // editor. The error callback instead reads resultCallback only when it is called, so
        // changes to it still take effect.
        dripEditFragment.setResultCallback(saveCallback)
        dripEditFragment.setExitDialogCallback(configProvider)
        dripEditFragment.setErrorCallback { resultCallback?.invoke(it) }
        dripEditFragment.setPathCallback(exportCallback)
        dripEditFragment.setEditListener {
            showMaskEditFragment(dripEditFragment, it)
        }
    }

    /**
     * Receives errors from the editor and any exception thrown while removing the mask editor.
     */
    private var resultCallback: ((Throwable) -> Unit)? = null

    fun setResultCallback(callback: ((Throwable) -> Unit)?) {
        resultCallback = callback
    }

    companion object {
        private const val FRAGMENT_DRIP_TAG = "DripEdit"

        private const val ARG_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_DRIP_EDIT_FRAGMENT = "KEY_DRIP_EDIT_FRAGMENT"
        private const val KEY_MASK_EDIT_FRAGMENT = "KEY_MASK_EDIT_FRAGMENT"

        /**
         * Both values go into the arguments so they survive recreation; createDripEditFragment
         * reads them back with the same keys.
         */
        fun newInstance(dripDeepLinkData: DeepLinkResult.DripDeepLinkData, dripTabConfig: DripSegmentationTabConfig): DripFragment {
            val fragment = DripFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_BUNDLE_TYPE, dripDeepLinkData)
            bundle.putSerializable(KEY_BUNDLE_TAB_CONFIG, dripTabConfig)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * A fresh start creates the editor. A restore only looks up the children that the fragment
     * manager already recreated and attaches the callbacks again, because the lambdas are not kept
     * in the bundle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState.ifNull {
            createDripEditFragment()
        }
        savedInstanceState?.run {
            (childFragmentManager.getFragment(
                this,
                KEY_DRIP_EDIT_FRAGMENT
            ) as? DripEditFragment)?.apply {
                dripEditFragment = this

                attachDripEditCallbacks(this)
            }
            (childFragmentManager.getFragment(
                this,
                KEY_MASK_EDIT_FRAGMENT
            ) as? MaskEditFragment)?.apply {
                maskEditFragment = this

                attachMaskEditCallbacks(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * When this fragment is shown again, focus is given to the editor's root.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            dripEditFragment?.requestFocusOnRoot()
        }
    }

    /**
     * Only children that are still added are stored, so a removed mask editor leaves no key and is
     * not found on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        childFragmentManager.run {
            if (null != dripEditFragment && dripEditFragment!!.isAdded) {
                putFragment(outState, KEY_DRIP_EDIT_FRAGMENT, dripEditFragment!!)
            }
            if (null != maskEditFragment && maskEditFragment!!.isAdded) {
                putFragment(outState, KEY_MASK_EDIT_FRAGMENT, maskEditFragment!!)
            }
        }
        super.onSaveInstanceState(outState)
    }
}
