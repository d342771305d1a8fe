/*
 * Hosts a portrait editor as a child fragment and lays a mask editor or crop screen over it when
 * the editor asks for one. A caller gives the bitmap and three listeners through the setters
 * before the fragment is shown. On first creation, onActivityCreated builds the editor from the
 * serialized arguments. On recreation it takes the children saved by onSaveInstanceState and binds
 * listeners to them again, since listener fields are not part of the bundle. Every outcome of a
 * mask edit or crop removes that screen and shows the hidden editor again; results are passed back
 * to the editor.
 */
package net.branera.portraitlib

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import crop.CroppedBitmapData
import net.branera.croppylib.ImageCropFragment
import util.ifNull
import net.branera.croppylib.data.CropRequest
import net.branera.maskeditlib.ui.MaskEditFragment
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import portrait.IdRes
import portrait.LayoutRes
import portrait.MaskEditData
import portrait.PortraitFragmentResultData
import portrait.PortraitCropEvents
import portrait.binding.FrameBindingBase

class PortraitSegmentationFragment : Fragment() {

    companion object {
        private const val KEY_PORTRAIT_EDIT_FRAGMENT: String = "KEY_PORTRAIT_EDIT_FRAGMENT"

        private const val KEY_MASK_EDIT_FRAGMENT: String = "KEY_MASK_EDIT_FRAGMENT"

        private const val KEY_DRIP_CROP_FRAGMENT: String = "KEY_DRIP_CROP_FRAGMENT"

        private const val KEY_BUNDLE_TYPE: String = "KEY_BUNDLE_TYPE"

        private const val KEY_BUNDLE_TAB_CONFIG: String = "KEY_BUNDLE_TAB_CONFIG"

        /**
         * Type and tab config go into the arguments bundle as Serializable, so they outlive
         * recreation. onActivityCreated falls back to PORTRAIT_OVERLAY and createDefault() when
         * either is missing.
         */
        fun newInstance(
            portraitSegmentationType: PortraitSegmentationType,
            portraitTabConfig: PortraitSegmentationTabConfig
        ): PortraitSegmentationFragment {
            val fragment = PortraitSegmentationFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_BUNDLE_TYPE, portraitSegmentationType)
            bundle.putSerializable(KEY_BUNDLE_TAB_CONFIG, portraitTabConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read only when the editor is created on a fresh start, so it must be set before
     * onActivityCreated runs.
     */
    private var bitmap: Bitmap? = null

    /**
     * These are only stored here and handed to the editor by bindPortraitListeners. Setting one
     * after the editor is bound does not reach that editor.
     */
    private var progressListener: ((PortraitFragmentResultData) -> Unit)? = null
    private var resultListener: ((Boolean) -> Unit)? = null
    private var cancelListener: ((Throwable) -> Unit)? = null

    /**
     * Points to the child currently shown, or null once it has been removed. onSaveInstanceState
     * saves only the ones that are added.
     */
    private var maskEditFragment: MaskEditFragment? = null
    private var portraitEditFragment: ImagePortraitEditFragment? = null
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FrameBindingBase
    private var cropFragment: ImageCropFragment? = null

    fun setProgressListener(progressListener: ((PortraitFragmentResultData) -> Unit)?) {
        this.progressListener = progressListener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setResultListener(resultListener: ((Boolean) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setCancelListener(cancelListener: ((Throwable) -> Unit)?) {
        this.cancelListener = cancelListener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutRes.fragment_portrait,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only when there is no saved state. On recreation the FragmentManager restores
        // children itself, so adding the editor again would create a second copy.
        savedInstanceState.ifNull {
            val portraitTypeData =
                arguments?.getSerializable(KEY_BUNDLE_TYPE) as PortraitSegmentationType?
                    ?: PortraitSegmentationType.PORTRAIT_OVERLAY
            val portraitTabConfig =
                arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG)
                    as PortraitSegmentationTabConfig?
                    ?: PortraitSegmentationTabConfig.createDefault()
            // A missing argument, or one of the wrong type, yields null, which selects the
            // default.
            portraitEditFragment =
                ImagePortraitEditFragment.newInstance(portraitTypeData, portraitTabConfig)
                    .also { portraitEdit ->
                        portraitEdit.setSourceBitmap(bitmap)
                        // Listeners are bound before the commit so they are in place when the
                        // child starts.
                        bindPortraitListeners(portraitEdit)
                        childFragmentManager
                            .beginTransaction()
                            .add(IdRes.rootPortraitContainer, portraitEdit, "PortraitEdit")
                            .commit()
                    }
        }
        // Re-attach listeners to the child fragments restored from the saved state
        if (savedInstanceState != null) {
            // getFragment gives null for a key that was never saved, which happens when that child
            // was not added. The `is` checks then skip it.
            childFragmentManager.let { fm ->
                val dripCropFragment =
                    fm.getFragment(savedInstanceState, KEY_PORTRAIT_EDIT_FRAGMENT)
                if (dripCropFragment is ImagePortraitEditFragment) {
                    portraitEditFragment = dripCropFragment
                    bindPortraitListeners(portraitEditFragment)
                }
                val maskEditFragment =
                    fm.getFragment(savedInstanceState, KEY_MASK_EDIT_FRAGMENT)
                if (maskEditFragment is MaskEditFragment) {
                    this.maskEditFragment = maskEditFragment
                    bindMaskEditListeners(this.maskEditFragment)
                }
                val cropFragment =
                    fm.getFragment(savedInstanceState, KEY_DRIP_CROP_FRAGMENT)
                if (cropFragment is ImageCropFragment) {
                    this.cropFragment = cropFragment
                    bindCropListeners(this.cropFragment)
                }
            }
        }
    }

    /**
     * The host's own listeners are forwarded only when non-null. The export and crop callbacks are
     * always installed because they drive the screen switching.
     */
    fun bindPortraitListeners(portraitEditFragment: ImagePortraitEditFragment?) {
        if (portraitEditFragment == null) return
        progressListener?.let { portraitEditFragment.setOnResultListener(it) }
        resultListener?.let { portraitEditFragment.setOnBackPressedListener(it) }
        cancelListener?.let { portraitEditFragment.setOnErrorListener(it) }
        // Builds a mask editor from the export's request data and feeds it the source and
        // segmented bitmaps. It is added on the back stack while the editor is hidden, and
        // removeMaskEditFragment undoes this later.
        portraitEditFragment.setOnExportListener { maskEditData ->
            val maskEditFragment = (maskEditData as MaskEditData).let {
                MaskEditFragment.newInstance(it.getMaskEditFragmentRequestData())
            }.also { maskEdit ->
                this.maskEditFragment = maskEdit
                maskEdit.setSrcBitmap(maskEditData.getSourceBitmap())
                maskEdit.setMaskBitmap(maskEditData.getSegmentedBitmap())
                bindMaskEditListeners(maskEdit)
            }
            childFragmentManager
                .beginTransaction()
                .add(IdRes.rootPortraitContainer, maskEditFragment)
                .addToBackStack(null)
                .hide(portraitEditFragment)
                .commit()
        }
        // The rect from the editor is not passed on. The crop screen starts from the source bitmap
        // with rotation and auto zoom enabled, then is stacked over the hidden editor like the
        // mask editor.
        portraitEditFragment.setOnCropListener { croppedRect, sourceBitmap ->
            val cropRequest = CropRequest(
                enableRotation = true,
                autoZoomEnable = true
            )
            val dripCropFragment =
                ImageCropFragment.newInstance(
                    cropRequest
                )
                    .also { newCrop ->
                        this.cropFragment = newCrop
                        newCrop.setBitmap(sourceBitmap)
                        bindCropListeners(newCrop)
                    }
            childFragmentManager
                .beginTransaction()
                .add(IdRes.rootPortraitContainer, dripCropFragment)
                .addToBackStack(null)
                .hide(portraitEditFragment)
                .commit()
        }
    }

    /**
     * Dismiss, apply and close each log their event and remove the crop screen. Only apply also
     * sends the cropped rect to the editor.
     */
    fun bindCropListeners(dripCropFragment: ImageCropFragment?) {
        if (dripCropFragment == null) return
        dripCropFragment.setCropDismissedListener {
            PortraitCropEvents.logCropCanceled()
            removeCropFragment()
        }
        dripCropFragment.setCropListener { result ->
            PortraitCropEvents.logCropApplied()
            removeCropFragment()
            (result as CroppedBitmapData).croppedRect.also { croppedRect ->
                portraitEditFragment?.setCropRect(croppedRect)
            }
        }
        dripCropFragment.setCropClosedListener {
            PortraitCropEvents.logCropBack()
            removeCropFragment()
        }
    }

    /**
     * A result removes the mask editor and then hands the edited mask to the editor. Cancel, back
     * and error only remove it.
     */
    private fun bindMaskEditListeners(maskEditFragment: MaskEditFragment?) {
        if (maskEditFragment == null) return
        maskEditFragment.setResultCallback { result ->
            maskEditFragment.also {
                removeMaskEditFragment()
            }
            portraitEditFragment?.setEditedMask(result as MaskEditFragmentResultData)
        }
        maskEditFragment.setCancelCallback {
            removeMaskEditFragment()
        }
        maskEditFragment.setBackPressedCallback {
            removeMaskEditFragment()
        }
        maskEditFragment.setErrorCallback {
            removeMaskEditFragment()
        }
    }

    /**
     * Shows the editor and removes the crop screen in one transaction. It then pops the back stack
     * entry added when the crop screen was opened.
     */
    fun removeCropFragment() {
        try {
            childFragmentManager
                .beginTransaction()
                .show(portraitEditFragment!!)
                .remove(cropFragment!!)
                .commit()
            childFragmentManager
                .popBackStackImmediate()
            // Cleared only if both steps succeed. Any exception, such as a null editor or crop
            // reference, is swallowed and leaves the reference unchanged.
            cropFragment = null
        } catch (ignore: Exception) {
        }
    }

    /**
     * Same sequence as removeCropFragment, applied to the mask editor and its back stack entry.
     */
    private fun removeMaskEditFragment() {
        try {
            childFragmentManager
                .beginTransaction()
                .show(portraitEditFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            childFragmentManager
                .popBackStackImmediate()
            maskEditFragment = null
        } catch (ignore: Exception) {
        }
    }

    /**
     * The keys match those read in onActivityCreated. Children that are not added are skipped, so
     * restoring them yields null and they are not rebound.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        childFragmentManager.also { fm ->
            portraitEditFragment?.also { portraitEditFragment ->
                if (portraitEditFragment.isAdded) {
                    fm.putFragment(outState, KEY_PORTRAIT_EDIT_FRAGMENT, portraitEditFragment)
                }
            }
            maskEditFragment?.also { portraitEditFragment ->
                if (portraitEditFragment.isAdded) {
                    fm.putFragment(outState, KEY_MASK_EDIT_FRAGMENT, portraitEditFragment)
                }
            }
            cropFragment?.also { cropFragment ->
                if (cropFragment.isAdded) {
                    fm.putFragment(outState, KEY_DRIP_CROP_FRAGMENT, cropFragment)
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

}
