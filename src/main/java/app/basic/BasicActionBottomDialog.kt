/*
 * Shows a bottom sheet with two action buttons and, for non-premium users, a native ad. The
 * fragment is built from a parcelable config through newInstance. onCreate reads the config back
 * from the arguments, and onCreateView wires the buttons to the listener. When the dialog is
 * shown, a show listener attaches a sheet callback and a layout listener that keep the sheet fully
 * expanded. onActivityCreated gets the activity-scoped ad view model and loads the ad, and onPause
 * detaches everything and dismisses the dialog.
 */
package app.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewmodel.AdViewModel
import app.basic.BasicActionDialogListener
import app.basic.getLayoutIdOrNull
import app.basic.isConfigCancelable
import app.res.promo.LayoutRes
import app.res.promo.StyleRes
import app.resources4.PromoUtils
import viewbinding.viewBinding
import net.branera.dialogslib.basic.BasicActionDialogConfig
import ui.binding.NativeAdLoaderBaseBinding

class BasicActionBottomDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only in onActivityCreated, but loadAd, showNativeAd and onDestroy all read it; a
     * lateinit read before assignment throws.
     */
    private lateinit var nativeAdViewModel: NativeAdViewModel

    private var listener: BasicActionDialogListener? = null
    /**
     * Null until onCreate reads the arguments. Every use is null-safe, so with no config the
     * buttons never dismiss, the default ad layout is used and no button colour is set.
     */
    private var config: BasicActionDialogConfig? = null

    /**
     * Set in the dialog's show listener and cleared in onPause; the listeners use safe calls, so
     * they do nothing while it is null.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    private val binding: NativeAdLoaderBaseBinding by viewBinding(
        LayoutRes.dialog_native_ad_basic_action_bottom
    )

    // Expands the sheet unless it is being dragged or is settling
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass of contentLayout, for example when ad views are added, and
        // skips passes during a drag so the user's gesture can finish. A peek height of 0 leaves
        // no visible part in the collapsed state.
        if (behavior?.state != BottomSheetBehavior.STATE_DRAGGING &&
            behavior?.state != BottomSheetBehavior.STATE_SETTLING
        ) {
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.peekHeight = 0
        }
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed sheet is hidden instead
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Reads the field into a local; after onPause it is null and the hide is
                    // skipped.
                    val sheetBehavior = behavior
                    sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Kept only in a field and not in the arguments, so a fragment recreated from saved state has
     * no listener until this is called again.
     */
    fun setListener(listener: BasicActionDialogListener) {
        this.listener = listener
    }

    /**
     * Requests an ad only when an ad object exists, the user is not premium and the host is an
     * AppCompatActivity. showNativeAd is registered as the load callback before refreshAd, so the
     * ad is displayed once it has loaded.
     */
    private fun loadAd() {
        if (nativeAdViewModel.getAdNative() != null && !PromoUtils.isPremium(requireContext()) && requireActivity() is AppCompatActivity) {
            nativeAdViewModel.getAdNative()?.setListener { showNativeAd() }
            nativeAdViewModel.getAdNative()?.refreshAd(
                requireActivity() as AppCompatActivity,
                binding.nativeAdContainer,
                config?.getLayoutIdOrNull() ?: net.branera.adlib.LayoutRes.admob_native_ad_app_install_dialog
            )
        }
    }

    /**
     * The view model is scoped to the activity, so the same ad object is shared with the host. The
     * view exists by this point, so nativeAdContainer can be passed to loadAd.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        nativeAdViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(NativeAdViewModel::class.java)

        loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created. The key must match the one written
        // in newInstance.
        setStyle(STYLE_NORMAL, StyleRes.LemonBottomDialogTheme)
        config = arguments?.getParcelable("KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The left button confirms and the right button cancels; when configured, dismissal is
        // requested before the listener runs.
        binding.layoutLeft.setOnClickListener { 
            if (config?.isDismissOnClick == true) {
                dismissAllowingStateLoss()
            }
            listener?.onConfirm()
        }
        binding.layoutRight.setOnClickListener {
            if (config?.isDismissOnClick == true) {
                dismissAllowingStateLoss()
            }
            listener?.onCancel()
        }

        // Premium users see no ad area, and loadAd checks the same flag, so no ad is requested for
        // them.
        val isPremium = PromoUtils.isPremium(requireContext())
        binding.adContainerWithLoader.visibility = if (isPremium) View.GONE else View.VISIBLE

        if (dialog != null) {
            // The sheet view exists only once the dialog is shown, so the behaviour is looked up
            // here through the Material bottom sheet id.
            dialog!!.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior?.addBottomSheetCallback(bottomSheetCallback)

                    binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }
            }
        }
        return binding.root
    }

    /**
     * Clears the ad's load callback so that a load finishing later no longer calls showNativeAd on
     * this fragment.
     */
    override fun onDestroy() {
        listener = null
        nativeAdViewModel.getAdNative()?.setListener(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the ad views before the binding's views are destroyed.
        binding.nativeAdContainer.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Removes both listeners and then dismisses, so the dialog never survives leaving the
     * foreground; showing it again needs a new show call.
     */
    override fun onPause() {
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
        behavior = null
        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismissAllowingStateLoss()
        super.onPause()
    }

    /**
     * Only reached through the callback set in loadAd, which has already checked that the activity
     * is an AppCompatActivity.
     */
    private fun showNativeAd() {
        nativeAdViewModel.getAdNative()?.showAd(
            requireActivity() as AppCompatActivity,
            binding.nativeAdContainer,
            config?.getLayoutIdOrNull() ?: net.branera.adlib.LayoutRes.admob_native_ad_app_install_dialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // executePendingBindings below applies the view model's bindings immediately rather than
        // on the next frame.
        binding.setViewModel(AdViewModel(config))
        // The confirm button takes the config's button colour; its text colour comes through the
        // view model.
        config?.let { binding.layoutLeft.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.context, it.confirmButtonColor)) }
        binding.executePendingBindings()
    }

    companion object {

        /**
         * The dialog is cancelable according to the config, and the config is stored under the key
         * that onCreate reads.
         */
        fun newInstance(config: BasicActionDialogConfig) = BasicActionBottomDialog().apply {
            isCancelable = config.isConfigCancelable
            arguments = Bundle().apply { putParcelable("KEY_BUNDLE_BASIC_CONFIG", config) }
        }
    }
}
