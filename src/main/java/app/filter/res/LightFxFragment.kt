/*
 * Shows a bitmap under an effect overlay, lets the user pick an effect from a selection view fed
 * by FxEditorViewModel LiveData, set its alpha with a seek bar and hold a button to compare, then
 * hands an ImageFxResult to the host's apply callback. Pro items stay locked until a rewarded ad
 * sends its custom event, which is tracked through the shared currentFxId and appliedFxId fields.
 * onCreate must read arguments and saved state before onActivityCreated builds the ViewModel from
 * requestData. The host must call setBitmap before the view is created, because onViewCreated
 * hands the bitmap to the overlay.
 */
package app.filter.res

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fxselection.FxItemRequest
import app.fxselection.FxListViewState
import app.fxselection.SelectedItemLoadingStatus
import saver.ImageSaveRequest
import imagesaver2.ImageSaver
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.seekbar.SeekBarChangeAdapter
import app.selection.ui.FxItemViewState
import helpers.BundleHelper
import viewbinding.viewBinding
import bindings.ImageFxBinding
import com.google.android.gms.ads.AdError
import net.branera.adlib.AdEventListener
import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.BannerHelper
import net.branera.adlib.RewardedAdListener
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagefxlib.ImageFxFragmentSavedState
import net.branera.imagefxlib.ImageFxRequestData

class LightFxFragment : Fragment() {

    /**
     * The delegate inflates the layout itself, so onCreateView only returns its root and ignores
     * the inflater.
     */
    private val binding: ImageFxBinding by viewBinding(FxLayoutRes.fragment_light_fx)

    /**
     * Comes from the arguments, or from savedState after recreation, and is passed to the
     * ViewModel factory, so it must be set before onActivityCreated runs.
     */
    private var requestData: ImageFxRequestData? = null
    private var bitmap: Bitmap? = null
    private var onApplyListener: ((ImageFxResult) -> Unit)? = null
    private var onProStateListener: ((Boolean) -> Unit)? = null
    private var onProItemClickListener: ((String) -> Unit)? = null
    private var viewModel: FxEditorViewModel? = null
    private var imageSaver: ImageSaver? = null
    /**
     * Path of the JPG written by saveBitmap; it is stored in instance state so a recreated
     * fragment can decode the bitmap again.
     */
    private var picturePath: String? = null
    private var rewardedAd: AdRewarded? = null
    private var lastClickTime = 0L
    private var bannerAd: BannerHelper? = null
    /**
     * Collects alpha, fx id and matrix values as they change; it is parcelled on save and turned
     * back into requestData in onCreate.
     */
    private var savedState = ImageFxFragmentSavedState()
    /**
     * currentFxId follows the selection, and appliedFxId is set to it when a reward event arrives;
     * a pro item is locked while the two differ, and both start at NO_FX.
     */
    private var appliedFxId = NO_FX
    private var currentFxId = NO_FX

    /**
     * When an effect is selected, it reports false and disables itself, so later presses reach
     * other handlers until onHiddenChanged enables it again; otherwise it reports true and stays
     * enabled.
     */
    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            rewardedAd?.dismiss()
            if (viewModel?.isFxSelected() == true) {
                isEnabled = false
                onProStateListener?.invoke(false)
            }
            else {
                onProStateListener?.invoke(true)
            }
        }
    }

    companion object {

        private const val KEY_BUNDLE_REQUEST_DATA = "KEY_BUNDLE_REQUEST_DATA"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val NO_FX = "-5"

        fun newInstance(deepLinkResult: DeepLinkResult.LightFxDeepLinkData?): LightFxFragment {
            // Null when there is no deep link; otherwise only the filter id is carried, and the
            // other two fields stay null.
            val requestData = deepLinkResult?.run { ImageFxRequestData(null, filterId, null) }
            return LightFxFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(KEY_BUNDLE_REQUEST_DATA, requestData)
                }
                arguments = bundle
            }
        }
    }

    private fun createBannerAd() {
        // The cast requires the host activity to be an AppCompatActivity.
        if (!PromoUtils.isAdFree(context)) {
            activity?.run {
                bannerAd = BannerHelper(this as AppCompatActivity, FxIdRes.bannerFxAd)
            }
        }
    }

    private fun saveBitmap() {
        // Saves on the io scheduler and handles the result on the main thread; a failed save or an
        // error leaves picturePath unchanged.
        imageSaver?.run {
            save(
                ImageSaveRequest(
                    bitmap = bitmap,
                    directory = StringResourceIds.directory,
                    extension = ImageFileExtension.JPG
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            picturePath = it.data?.path
                        }
                    },
                    { /* NO-OP */
                    }
                )
        }
    }

    /**
     * Swaps the reward icon and the spinner, so exactly one of the two is visible.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.proCard.rewardIcon.visibility = if (visible) View.GONE else View.VISIBLE
        binding.proCard.loadingIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Resets the spinner so the card shows the reward icon the next time it appears.
     */
    private fun hideLoadingIndicator() {
        binding.proCard.rootCard.visibility = View.GONE
        setLoadingVisible(false)
    }

    /**
     * Set on rewardedAd when the reward card is tapped; every path except onAdLoaded only clears
     * the spinner, while onAdLoaded shows the ad with a RewardEventCallback.
     */
    private class RewardAdCallback(private val fragment: LightFxFragment) : RewardedAdListener() {

        // No ad unit could be loaded, so the ad is not ready.
        override fun onAdShown() {
            fragment.context?.run {
                Toast.makeText(this, StringResourceIds.reward_not_ready, Toast.LENGTH_SHORT).show()
            }
            fragment.setLoadingVisible(false)
        }

        // The pending load was dropped.
        override fun onAdDismissed() {
            fragment.setLoadingVisible(false)
        }

        override fun onAdLoaded(rewarded: AdRewarded?) {
            // currentFxId is read when the ad loads, not when the card was tapped, so a selection
            // change in between sends the newer id.
            rewarded?.showAd(
                RewardEventCallback(fragment),
                fragment.currentFxId,
                fragment.currentFxId
            )
        }

        /**
         * Dismiss, load failure and shown events all just clear the spinner; only the custom event
         * unlocks the item.
         */
        private class RewardEventCallback(private val fragment: LightFxFragment) : AdEventListener() {

            override fun onAdDismissed() {
                fragment.setLoadingVisible(false)
            }

            override fun onAdFailedToLoad(adError: AdError) {
                onAdDismissed()
            }

            // Loading ends once the ad is on screen.
            override fun onAdShown() {
                onAdDismissed()
            }

            override fun onCustomEvent(id: String, message: String) {
                // Recording the id makes onFxSelected treat this item as unlocked when it is
                // picked again; the current item view state is rebound with isProNeeded false.
                fragment.appliedFxId = fragment.currentFxId
                fragment.hideLoadingIndicator()
                fragment.binding.viewModel?.selectedItemViewState?.run {
                    fragment.binding.viewModel = ImageFxFragmentViewState(this, isProNeeded = false)
                    fragment.binding.executePendingBindings()
                }
            }
        }
    }

    fun observeViewModel() {
        // Requires the ViewModel created in onActivityCreated; if the activity was null there,
        // viewModel is still null and this throws.
        viewModel!!.run {
            getFxListLiveData().observe(viewLifecycleOwner, this@LightFxFragment::onSelectionChanged)
            getFxDataWrapperLiveData().observe(viewLifecycleOwner, this@LightFxFragment::onSelectionAdded)
            getSelectionChangeLiveData().observe(viewLifecycleOwner, this@LightFxFragment::onFxSelected)
            getResultLiveData().observe(viewLifecycleOwner, this@LightFxFragment::onFxLoaded)
            scrollRequests.observe(viewLifecycleOwner, this@LightFxFragment::onItemUpdated)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.run {
            ImageFxAnalytics.init(application)
            val fxViewModelfactory = ImageFxViewModelFactory(
                app = application,
                requestData = requestData
            )
            // Scoped to the fragment, so an existing instance is reused across configuration
            // changes, and the factory's requestData only counts when the instance is first
            // created.
            viewModel = ViewModelProvider(this@LightFxFragment, fxViewModelfactory)
                .get(FxEditorViewModel::class.java)
        }
        observeViewModel()
        binding.fxSelectionView.setItemViewConfiguration(viewModel!!.selection)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        activity?.run {
            imageSaver = ImageSaver(applicationContext)
        }
        BundleHelper.onFirstCreate(savedInstanceState, this::onRestoreState)
        createBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestData = arguments?.getParcelable(KEY_BUNDLE_REQUEST_DATA)
        // Saved state overrides the argument data, so a recreated fragment restores the last
        // effect, alpha and matrix instead of the deep link.
        savedInstanceState?.getParcelable<ImageFxFragmentSavedState>(KEY_FRAGMENT_SAVED_STATE)?.run {
            savedState = this
            requestData = createRequestData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Back handling follows visibility; on show, reassigning the same view state and calling
        // executePendingBindings forces an immediate rebind.
        backPressCallback.isEnabled = !hidden
        if (!hidden) {
            binding.fxSelectionView.resetAdapter()
            binding.viewModel?.let {
                binding.viewModel = it
                binding.executePendingBindings()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        // Matrix values are only captured here from the overlay, while alpha and fx id are
        // recorded as they change.
        savedState.matrixValues = binding.overlayView.overlayMatrixValues
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty item view state is bound until the first selection arrives.
        binding.viewModel = ImageFxFragmentViewState(FxItemViewState.create())
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // fromUser is not checked, so progress set by onFxLoaded also updates the overlay
                // and savedState.
                this@LightFxFragment.binding.overlayView.setOverlayAlpha(progress)
                savedState.alpha = progress
            }
        })
        // Hides the overlay while pressed and shows it again on up or cancel; returning true
        // consumes the events so they don't become clicks.
        binding.imageViewDiff.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.overlayView.setOverlayVisible(false)
            }
            else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                binding.overlayView.setOverlayVisible(true)
            }
            true
        }
        binding.layoutImages.setOnClickListener {
            // Analytics is logged even when no apply listener is set; with no selected id, the
            // result has a null bitmap and fxId "none".
            backPressCallback.isEnabled = false
            val id = viewModel?.getSelectedFxId()
            ImageFxAnalytics.logItemApplied(id, binding.fxSelectionView.selectedBlendModeName)
            onApplyListener?.run {
                val result = ImageFxResult(
                    bitmap = if (id != null) binding.overlayView.result else null,
                    alpha = binding.seekBarAlpha.progress,
                    fxId = id ?: "none",
                    matrixValues = binding.overlayView.overlayMatrixValues
                )
                invoke(result)
            }
        }
        binding.imageViewBack.setOnClickListener {
            if (viewModel?.isFxSelected() == false) {
                onProStateListener?.invoke(true)
            }
            else {
                onProStateListener?.invoke(false)
            }
        }
        binding.fxSelectionView.onFXBlendModeChanged = { blendModeName ->
            binding.overlayView.setFxBlendMode(blendModeName)
        }
        // Platform blend modes are set only on API 29 and above, while named fx blend modes apply
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.fxSelectionView.onBlendModeChanged = { binding.overlayView.setBlendMode(it) }
        }
        binding.fxSelectionView.addItemClickedListener { position, item ->
            viewModel?.selectItem(position, item)
        }
        binding.layoutIndicator.setOnClickListener {
            // Falls back to "imagefxlib" when no effect is selected.
            onProItemClickListener?.invoke(viewModel?.getSelectedFxId() ?: "imagefxlib")
        }
        binding.proCard.promoProContainer.setOnClickListener {
            onProItemClickListener?.invoke(viewModel?.getSelectedFxId() ?: "imagefxlib")
        }
        rewardedAd = AdRewardedFactory.create(requireActivity(), binding.proCard.rewardContainer)
        binding.proCard.rewardLayout.setOnClickListener {
            synchronized(currentFxId) {
                // Ignore taps that follow the previous one within 400 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 400) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                // Taps are also ignored while an ad is loaded or showing; otherwise the spinner
                // stays on until a RewardAdCallback method clears it.
                if (rewardedAd?.isLoaded == true || rewardedAd?.isShowing == true) return@setOnClickListener
                setLoadingVisible(true)
                rewardedAd?.setListener(RewardAdCallback(this))
            }
        }
        if (savedInstanceState != null) {
            // The path is non-null only if a save had finished; otherwise the bitmap stays as the
            // host set it, which may be null.
            picturePath = savedInstanceState.getString(KEY_PICTURE_PATH)
            picturePath?.run { bitmap = BitmapFactory.decodeFile(this) }
        }
        binding.overlayView.setImageBitmap(bitmap)
    }

    fun setOnApplyListener(onApplyListener: ((ImageFxResult) -> Unit)?) {
        this.onApplyListener = onApplyListener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnProStateListener(onProStateListener: ((Boolean) -> Unit)?) {
        this.onProStateListener = onProStateListener
    }

    fun setOnProItemClickListener(accessProItemButtonClicked: (String) -> Unit) {
        this.onProItemClickListener = accessProItemButtonClicked
    }

    private fun onSelectionChanged(model: ImageFxViewState) {
        binding.fxSelectionView.bindFxViewState(model)
    }

    private fun onSelectionAdded(model: FxDataWrapperState) {
        binding.fxSelectionView.renderCategories(model)
    }

    private fun onFxSelected(model: FxListViewState) {
        binding.fxSelectionView.onSelectedFxItemChanged(model)
        model.currentItem?.run {
            // A null fx id maps to NO_FX.
            currentFxId = fxDataModel.fx.fxId ?: NO_FX
            // A pro item stays locked until a reward was earned for it
            val isLocked = isProItem() && appliedFxId != currentFxId
            if (!isLocked) hideLoadingIndicator()
            binding.viewModel = ImageFxFragmentViewState(this, isProNeeded = isLocked)
            binding.executePendingBindings()
        }
    }

    private fun onFxLoaded(fxItemRequest: FxItemRequest) {
        // Records the loaded id for instance state, then passes the load result together with any
        // matrix being restored.
        savedState.fxId = fxItemRequest.fxItemViewState.fxDataModel.fx.fxId
        ImageFxAnalytics.logItemClicked(savedState.fxId)
        binding.overlayView.setFxLoadResult(
            fxItemRequest.fxItemViewState.fxLoadResult,
            fxItemRequest.requestData?.matrixValues
        )
        // With no restored alpha, progress goes to the seek bar max, for example 100 when max is
        // 100.
        binding.seekBarAlpha.progress = fxItemRequest.requestData?.alpha ?: binding.seekBarAlpha.max
    }

    private fun onItemUpdated(selectedItemLoadingStatus: SelectedItemLoadingStatus) {
        binding.fxSelectionView.setSelection(selectedItemLoadingStatus)
    }

    private fun onRestoreState() {
        // Passed to BundleHelper.onFirstCreate in onActivityCreated; it writes the current bitmap
        // to disk so picturePath can be saved.
        saveBitmap()
    }
}
