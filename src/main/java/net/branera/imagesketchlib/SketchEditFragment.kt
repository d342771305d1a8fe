/*
 * Hosts the sketch editing screen. It takes a source bitmap and an ads config, hands both to a
 * fragment-scoped SketchViewModel, and renders that view model's LiveData streams into the bound
 * views. The mode layout and edit panel report changes through listener lambdas, which the
 * fragment forwards to the view model and logs to Analytics. Setup follows the lifecycle:
 * arguments are read in onCreate, listeners are wired in onViewCreated, and the view model,
 * observers, banner and saver are built in onActivityCreated, so anything touching sketchViewModel
 * needs that last step first. Saving renders the result bitmap, writes it on the io scheduler and
 * reports the saved path through onResultCallback.
 */
package net.branera.imagesketchlib

import app.billing.Resource
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.io.File
import net.branera.adlib.BannerHelper
import analytics.Analytics
import events.SketchEvents
import app.bitmap3.BitmapSaveResult
import app.bitmap3.BitmapSaver
import app.media2.MediaFileScanner
import app.progress.ProgressViewState
import app.sketch.AppBarVisibilityState
import app.sketch.SelectedSketchModeState
import app.sketch.AdsViewState
import app.sketch.SketchEditFragmentResultData
import app.sketch3.SketchViewModel
import app.sketch3.SketchViewModelFactory
import app.sketchmodel.PageItemModel
import app.sketchmodel.SketchItemViewState
import sketch.SketchResult
import sketchview.SingleBackgroundData
import sketchview.SketchViewState
import viewbinding.viewBinding
import binding.SketchScreenBinding

class SketchEditFragment : Fragment() {

    /**
     * onCreateView returns this binding's root, so every listener and render below acts on that
     * one view tree.
     */
    val binding by viewBinding<SketchScreenBinding>(R.layout.fragment_sketch_edit)

    /**
     * Assigned only in initViewModel and only while an activity is attached; because it is
     * lateinit, reading it earlier throws.
     */
    private lateinit var sketchViewModel: SketchViewModel

    /**
     * Stores the config for later initViewModel calls, pushes it to the view model, and tears down
     * an existing banner when banners are off; it needs initViewModel to have run first.
     */
    fun setAdsConfig(adsConfig: SketchAdsConfig) {
        this.adsConfig = adsConfig

        sketchViewModel.setAdsConfig(adsConfig)

        if (!adsConfig.showBanner) {
            bannerAd?.destroyAdView()
        }
    }

    /**
     * Holds defaults until onCreate reads the parcelled config from the arguments.
     */
    private var adsConfig = SketchAdsConfig()

    /**
     * Source image: shown in onViewCreated, handed to the view model in restoreBitmap and returned
     * unchanged in the result callback.
     */
    private var bitmap: Bitmap? = null

    /**
     * Tracks the running save subscription so a new save or onDestroy can cancel it.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Set in onActivityCreated; while it is null, saveSketch does nothing.
     */
    private var bitmapSaver: BitmapSaver? = null

    private var bannerAd: BannerHelper? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    var onResultCallback: ((SketchEditFragmentResultData) -> Unit)? = null

    var onSubmitAction: (() -> Unit)? = null

    /**
     * Runs the delayed key-listener changes; onDestroy drops any that are still pending.
     */
    private val handler = Handler()

    var onCancelAction: (() -> Unit)? = null

    /**
     * Logs the mode in use at save time, then the chosen background for SKETCH_SINGLE_BG or the
     * chosen color for any other mode, with fallback labels when nothing is selected; nothing is
     * logged if the sketch view has no state yet.
     */
    private fun trackLastSketchState() {
        binding.sketchView.lastSketchViewState?.run {
            Analytics.logEvent(SketchEvents.sketchModeViewed(sketchMode.name))
            when (sketchMode) {
                SketchMode.SKETCH_SINGLE_BG -> {
                    Analytics.logEvent(
                        SketchEvents.backgroundSelectedForMode(
                            sketchMode.name,
                            binding.sketchEditView.selectedBackgroundUrl ?: "Unknown Background"
                        )
                    )
                }
                else -> {
                    Analytics.logEvent(
                        SketchEvents.colorSelectedForMode(
                            sketchMode.name,
                            binding.sketchEditView.selectedColorStr ?: "Unknown Color"
                        )
                    )
                }
            }
        }
    }

    private fun clearKeyListenerDelayed() {
        // Set and clear both post with the same 300 ms delay on one handler, so a quick hide then
        // show runs in order and the last call wins.
        handler.postDelayed({ clearKeyListener() }, 300)
    }

    private fun clearKeyListener() {
        binding.root.setOnKeyListener(null)
    }

    private fun setKeyListenerDelayed() {
        handler.postDelayed({ setKeyListener() }, 300)
    }

    private fun setKeyListener() {
        binding.root.setOnKeyListener { view, keyCode, event ->
            onKeyBackPressed(view, keyCode, event)
        }
    }

    // Back closes the edit panel while it is shown.
    private fun onKeyBackPressed(view: View, keyCode: Int, event: KeyEvent): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK
            && binding.sketchEditView.isShownToUser()
        ) {
            // Returning true consumes the key; any other key, or back with the panel hidden,
            // returns false and is handled as usual.
            binding.sketchEditView.hideAndNotify()
            true
        } else {
            false
        }

    fun setupSketchEditListeners() {
        binding.sketchEditView.run {
            onSketchItemViewStateChangeListener = { onSketchItemViewStateChanged(it) }
            onProgressViewStateChangeListener = { onProgressViewStateChanged(it) }
            onSketchEditViewHideListener = { onSketchEditViewHidden() }
        }
    }

    fun setupSketchViewListeners() {
        binding.sketchModeLayout.run {
            onShowSketchEditViewListener = { onShowSketchEditView() }
            onSketchModeChangeListener = { onSketchModeChanged(it) }
        }
    }

    /**
     * Forwards the selection, then logs background and color separately, so a selection with both
     * values logs two events and one with neither logs none.
     */
    private fun onSketchItemViewStateChanged(item: SketchItemViewState) {
        sketchViewModel.selectItem(item)

        binding.sketchEditView.selectedBackgroundUrl?.let {
            Analytics.logEvent(SketchEvents.backgroundSelected(it))
        }
        binding.sketchEditView.selectedColorStr?.let {
            val sketchMode =
                binding.sketchView.lastSketchViewState?.sketchMode?.name
                    ?: "unknown_sketch_mode"
            Analytics.logEvent(SketchEvents.colorSelected(sketchMode, it))
        }
    }

    private fun onProgressViewStateChanged(progress: ProgressViewState) {
        sketchViewModel.showProgress(progress)
    }

    /**
     * Paired with onShowSketchEditView: hiding the panel restores the mode bar and turns progress
     * off, while opening it turns progress on.
     */
    private fun onSketchEditViewHidden() {
        binding.sketchModeLayout.show()
        sketchViewModel.setProgressVisible(false)
    }

    private fun onShowSketchEditView() {
        binding.sketchEditView.showView()
        sketchViewModel.setProgressVisible(true)
    }

    private fun onSketchModeChanged(sketchMode: SketchMode) {
        sketchViewModel.selectMode(sketchMode)
        Analytics.logEvent(SketchEvents.sketchModeSelected(sketchMode.name))
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same SketchViewModel across
     * configuration changes, and adsConfig is pushed again each time.
     */
    fun initViewModel() {
        activity?.let {
            val vmFactory = SketchViewModelFactory(it.application)
            sketchViewModel =
                ViewModelProvider(this, vmFactory).get(SketchViewModel::class.java).also {
                    it.setAdsConfig(adsConfig)
                }
        }
    }

    /**
     * The banner is created only when the view model allows ads, and the cast requires the host to
     * be an AppCompatActivity.
     */
    private fun initBannerAd() {
        if (sketchViewModel.canShowAds()) {
            activity?.let {
                bannerAd = BannerHelper(it as AppCompatActivity, R.id.bannerAd)
            }
        }
    }

    fun restoreBitmap() {
        bitmap?.let {
            sketchViewModel.setSourceBitmap(it)
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    fun observeViewModel() {
        sketchViewModel.getModeState().observe(viewLifecycleOwner) { renderSketchEdit(it) }
        sketchViewModel.getMergedState().observe(viewLifecycleOwner) { renderSketchView(it) }
        sketchViewModel.getSketchParamsState().observe(viewLifecycleOwner) { updateLoadingState(it) }
        sketchViewModel.getFxItemState().observe(viewLifecycleOwner) { setSingleBackgroundData(it) }
        sketchViewModel.getBackgroundItemState().observe(viewLifecycleOwner) { applySketchItem(it) }
        sketchViewModel.getSketchBitmapUpdates().observe(viewLifecycleOwner) { showSnackbar(it) }
        sketchViewModel.getLoadingState().observe(viewLifecycleOwner) { updateSketchSettings(it) }
        sketchViewModel.getAdsConfigState().observe(viewLifecycleOwner) { updateSketchData(it) }
    }

    private fun renderSketchEdit(model: SelectedSketchModeState) {
        binding.sketchEditView.bindMode(model)
    }

    private fun renderSketchView(model: SketchViewState) {
        binding.sketchView.applyState(model)
    }

    private fun updateLoadingState(sketchResult: SketchResult?) {
        // executePendingBindings applies the new state at once instead of on the next frame.
        binding.setSettings(SketchLoadingViewState(sketchResult))
        binding.executePendingBindings()
    }

    private fun setSingleBackgroundData(data: SingleBackgroundData) {
        binding.sketchView.setSingleBackgroundData(data)
    }

    private fun applySketchItem(data: PageItemModel) {
        binding.sketchEditView.updateBackgroundSelection(data)
    }

    /**
     * A null message shows an empty snackbar instead of failing.
     */
    private fun showSnackbar(message: String?) {
        Snackbar.make(
            binding.root,
            message.orEmpty(),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun updateSketchSettings(settings: AppBarVisibilityState?) {
        binding.setToolState(settings)
        binding.executePendingBindings()
    }

    private fun updateSketchData(sketchData: AdsViewState?) {
        binding.setHeaderModel(sketchData)
        binding.executePendingBindings()
    }

    /**
     * Needs bitmapSaver. The result bitmap is rendered and written on the io scheduler, and the
     * result is delivered on the main thread.
     */
    private fun saveSketch() {
        trackLastSketchState()
        // An earlier save subscription is disposed when isDisposed returns false, so a new save replaces
        // it rather than running alongside it.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        bitmapSaver?.let {
            disposable = binding
                .sketchView
                .getResultBitmapObservable()
                .flatMapObservable { resource -> saveBitmap(bitmapSaver = it, resource = resource) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleSaveResult, this::ignoreError)
        }
    }

    /**
     * Turns the render result into a save stream. A success is written by the saver, and a failure
     * becomes a single error Resource with an empty save result, so the subscriber gets one path
     * either way. A success needs non-null data and a failure a non-null error, or the !! throws.
     */
    private fun saveBitmap(
        bitmapSaver: BitmapSaver,
        resource: Resource<Bitmap>
    ): io.reactivex.ObservableSource<Resource<BitmapSaveResult>> {

        return when (resource.isSuccess) {
            true -> bitmapSaver.save(resource.data!!)
            false -> io.reactivex.Observable.just(
                Resource.error(
                    BitmapSaveResult.empty(),
                    resource.error!!
                )
            )
        }
    }

    /**
     * Only a successful save triggers the media scan and the callback; the callback carries the
     * bitmap from setBitmap, not the rendered one.
     */
    private fun handleSaveResult(result: Resource<BitmapSaveResult>) {
        if (result.isSuccess) {
            activity?.let {
                MediaFileScanner(it.applicationContext, File(result.data!!.savedPath!!))
            }
            onResultCallback?.invoke(
                SketchEditFragmentResultData(
                    bitmap = bitmap,
                    bitmapSavedPath = result.data?.savedPath
                )
            )
        }
    }

    private fun ignoreError(throwable: Throwable) {
        // do nothing
    }

    private fun onSubmitClick(view: View) {
        onSubmitAction?.invoke()
    }

    private fun onSaveClick(view: View) {
        saveSketch()
    }

    private fun onCancelClick(view: View) {
        onCancelAction?.invoke()
    }

    /**
     * The root takes focus so it can receive key events; the back listener itself is attached
     * after the delay.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        setKeyListenerDelayed()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adsConfig =
            arguments
                ?.getParcelable<SketchAdsConfig>(KEY_BUNDLE_ADS_CONFIG)
                ?: SketchAdsConfig()
    }

    /**
     * The view model must exist before observing, restoring the bitmap and checking ads;
     * bitmapSaver is set last, so a save before this point does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        observeViewModel()
        restoreBitmap()
        initBannerAd()
        bitmapSaver = activity?.run { BitmapSaver(applicationContext) }
    }

    /**
     * Cancels an unfinished save, frees the sketch view and clears pending key-listener posts so
     * none run after destruction.
     */
    override fun onDestroy() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        binding.sketchView.release()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A hidden fragment drops the back listener and a shown one regains it, so back is intercepted
     * only while the screen is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            clearKeyListenerDelayed()
        } else {
            setKeyListenerDelayed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSketchViewListeners()
        setupSketchEditListeners()
        binding.setSettings(SketchLoadingViewState.getInitial())
        binding.sketchView.setImageBitmap(bitmap)
        binding.cancelImage.setOnClickListener { onSubmitClick(it) }
        binding.linearActions.setOnClickListener { onSaveClick(it) }
        binding.saveLayout.setOnClickListener { onCancelClick(it) }
    }

    companion object {
        private const val KEY_BUNDLE_ADS_CONFIG = "KEY_BUNDLE_ADS_CONFIG"

        /**
         * Passes the config through arguments so it survives fragment recreation; onCreate reads
         * it back under the same key.
         */
        fun newInstance(adsConfig: SketchAdsConfig): SketchEditFragment {
            return SketchEditFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(KEY_BUNDLE_ADS_CONFIG, adsConfig)
                }
            }
        }
    }
}
