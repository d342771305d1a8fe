/*
 * Runs a screen that shows a host-supplied bitmap over a selectable background (blur, gradient,
 * texture, single colour or colour), with aspect ratio and border scale controls, and hands
 * results back through callbacks the host sets. One ImageFitFragmentSavedState object is restored
 * in onCreate, handed to the texture view model factory, applied to the views in onViewCreated,
 * updated by the view listeners and written out in onSaveInstanceState. Texture view model
 * LiveData drives the compound view, while background model changes arrive through
 * onBackgroundSelected. The host has to call setBitmap before onViewCreated, which passes the
 * bitmap to the background view.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ratioitems.AspectRatioItem
import background.BackgroundModel
import backgrounditem.BackgroundDetailVisibilityListener
import border.BorderScaleData
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.databinding3.EditorBaseBinding
import io.reactivex.schedulers.Schedulers
import viewbinding.viewBinding
import io.reactivex.disposables.Disposable
import helpers.BundleHelper
import helpers.DisposableHelper
import saver.ImageSaveRequest
import imagesaver2.ImageSaver
import saver.SaveResult
import net.branera.adlib.BannerHelper
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.imagefitlib.BackgroundModelSavedState
import net.branera.imagefitlib.ImageFitFragmentSavedState
import net.branera.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import net.branera.imagefitlib.bottomcontroller.main.ImageFitSelectedType
import app.billing.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.config.ImageTextureViewState
import app.config.TextureCategoryViewState
import app.config.TextureSelection
import app.config.TextureViewModel
import app.config.TextureViewModelFactory
import filter.adjustitem.PositionedViewState

class ImageFitFragment : Fragment() {
    private val binding: EditorBaseBinding by viewBinding(R.layout.fragment_image_fit)

    /**
     * Subscription of the latest save; each saveImage call overwrites it and onDestroy disposes
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * Set by the host through setBitmap or, after recreation, decoded from picturePath in
     * onViewCreated.
     */
    private var bitmap: Bitmap? = null
    private var resultCallback: ((ImageBackgroundResultData) -> Unit)? = null
    private var eligibilityCallback: ((Boolean) -> Unit)? = null
    private var accessProItemCallback: ((String) -> Unit)? = null
    /**
     * Nullable because it is only assigned in onActivityCreated, which runs after onViewCreated;
     * the listeners registered there reach it through safe calls.
     */
    private var backgroundViewModel: BackgroundViewModel? = null
    /**
     * Assigned in onActivityCreated; onBackgroundSelected and the observers must not run before
     * that.
     */
    private lateinit var texturesViewModel: TextureViewModel
    /**
     * Path of the last successful save, kept in the bundle so the bitmap can be decoded again on
     * recreation.
     */
    private var picturePath: String? = null

    private var imageSaver: ImageSaver? = null
    private var bannerAd: BannerHelper? = null
    /**
     * Replaced by the bundle copy in onCreate, so every later reader sees the restored values.
     */
    private var savedState: ImageFitFragmentSavedState = ImageFitFragmentSavedState()

    /**
     * Starts disabled; onBackgroundSelected enables it for a non-empty model, onConfirmClicked
     * disables it and onHiddenChanged follows visibility. While enabled it consumes back presses:
     * an active background is cleared first, and only otherwise is the eligibility callback told
     * whether a model is set.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.imageFitView.isBackgroundActive()) {
                binding.imageFitView.clearBackground()
            } else {
                // A null view model compares unequal to false, so it reports false just like an
                // empty model.
                if (backgroundViewModel?.isModelEmpty() == false) {
                    eligibilityCallback?.invoke(true)
                } else {
                    eligibilityCallback?.invoke(false)
                }
            }
        }
    }

    /**
     * Pro users get no banner; the cast assumes the host activity is an AppCompatActivity.
     */
    private fun loadBannerAd() {
        if (!PromoUtils.isProUser(context)) {
            activity?.let {
                bannerAd = BannerHelper(it as AppCompatActivity, R.id.bannerFitAd)
            }
        }
    }

    private fun applyTextureViewState(state: ImageTextureViewState) {
        binding.imageFitView.setTextureViewState(state)
    }

    private fun applyBorderState(state: TextureCategoryViewState) {
        binding.imageFitView.setCategoryViewState(state)
    }

    private fun applyCompoundModel(state: PositionedViewState) {
        binding.imageFitView.setSelectedTextureItem(state)
    }

    /**
     * Sends a texture selection from the texture view model to both the background view and the
     * background view model.
     */
    private fun applyBackgroundModel(selection: TextureSelection) {
        binding.backgroundView.setBackgroundModel(selection)
        backgroundViewModel?.setTextureModel(selection)
    }

    /**
     * Texture selections are routed to the texture view model instead of the view; every other
     * model is set on the background view directly.
     */
    private fun onBackgroundSelected(model: BackgroundModel) {
        if (model is TextureSelection) {
            texturesViewModel.selectTexture(model)
        } else {
            binding.backgroundView.setBackgroundModel(model)
        }
        // Rebinding makes this model's texture id available to the pro item handlers below.
        binding.setWidgetModel(ImageFitFragmentViewState(model))
        binding.executePendingBindings()
        // Back handling stays active only while the background view model holds a model.
        backPressedCallback.isEnabled = backgroundViewModel?.isModelEmpty() == false
    }

    private fun onConfirmClicked(view: View) {
        // Disabled first, so a back press after confirming no longer clears the background or
        // reports.
        backPressedCallback.isEnabled = false
        resultCallback?.invoke(binding.backgroundView.getResultData())
    }

    private fun onEligibilityClicked(view: View) {
        if (backgroundViewModel?.isModelEmpty() == false) {
            eligibilityCallback?.invoke(true)
        } else {
            eligibilityCallback?.invoke(false)
        }
    }

    /**
     * The id is that of the bound texture; with no widget model or a non-texture model it falls
     * back to an empty string.
     */
    private fun onAccessProItemClicked(view: View) {
        accessProItemCallback?.invoke(binding.widgetModel?.textureId2 ?: "")
    }

    private fun onAccessProItemTapped(view: View) {
        accessProItemCallback?.invoke(binding.widgetModel?.textureId2 ?: "")
    }

    private fun onAccessProItemPressed(view: View) {
        accessProItemCallback?.invoke(binding.widgetModel?.textureId2 ?: "")
    }

    private fun onImageFitTypeSelected(type: ImageFitSelectedType) {
        savedState.selectedType = type
        selectType(type)
    }

    private fun onAspectRatioChanged(change: AspectRatioItem) {
        // Stored so updateSelection and restoreState can reapply the ratio after recreation.
        savedState.lastAspectRatio = change.option.aspectRatio
        binding.backgroundView.setAspectRatio(change.option.aspectRatio)
    }

    /**
     * Only the difference is applied, and nothing is stored in savedState, so the scale isn't
     * restored from it.
     */
    private fun onBorderScaleChanged(change: BorderScaleData) {
        binding.backgroundView.scaleBy(change.scaleDiff)
    }

    private fun selectType(type: ImageFitSelectedType) {
        binding.setViewModel(FitToolbarTitleViewState(type))
        binding.executePendingBindings()
    }

    /**
     * Writes the bitmap as a JPG on an IO thread and delivers the result on the main thread;
     * nothing happens while no ImageSaver exists.
     */
    private fun saveImage() {
        imageSaver.let { s ->
            s?.save(
                ImageSaveRequest(
                    bitmap,
                    ImageFileExtension.JPG,
                    StringResourceIds.directory
                )
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                this::onImageSaveResult, this::ignoreError
            )?.let {
                // Kept so onDestroy can dispose a save that is still running.
                disposable = it
            }
        }
    }

    /**
     * Only a success replaces picturePath; on failure the previous path, possibly null, stays.
     */
    private fun onImageSaveResult(result: Resource<SaveResult>) {
        if (result.isSuccess) {
            var saveResult: SaveResult? = result.data
            picturePath = saveResult?.path
        }
    }

    private fun ignoreError(error: Throwable) {
        // Errors while saving the image are ignored.
    }

    /**
     * Runs after onViewCreated, so the bitmap it saves is the one decoded there from a restored
     * path, if any.
     */
    private fun onBundleRestored() {
        saveImage()
    }

    /**
     * All four observers use viewLifecycleOwner, so they stop with the view.
     */
    private fun observeViewModels() {
        texturesViewModel.getTextureListLiveData().observe(viewLifecycleOwner) {
            this.applyTextureViewState(
                it
            )
        }
        texturesViewModel.getWrapperLiveData().observe(viewLifecycleOwner) { this.applyBorderState(it) }
        texturesViewModel.getSelectionChangeLiveData().observe(viewLifecycleOwner) {
            this.applyCompoundModel(
                it
            )
        }
        texturesViewModel.getSelectionEventLiveData().observe(viewLifecycleOwner) {
            this.applyBackgroundModel(
                it
            )
        }
    }

    /**
     * Callbacks and the bitmap are plain fields outside the bundle, so after recreation the
     * callbacks stay null until the host sets them again.
     */
    fun setResultCallback(callback: ((ImageBackgroundResultData) -> Unit)?) {
        resultCallback = callback
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setEligibilityCallback(callback: ((Boolean) -> Unit)?) {
        eligibilityCallback = callback
    }

    fun setAccessProItemCallback(accessProItemButtonClicked: (String) -> Unit) {
        accessProItemCallback = accessProItemButtonClicked
    }

    /**
     * Runs after onViewCreated, so the views and their listeners exist when the view models start
     * emitting.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The factory receives savedState, which onCreate has already restored.
        texturesViewModel = ViewModelProvider(
            this,
            TextureViewModelFactory(requireActivity().application, savedState)
        )[TextureViewModel::class.java]
        // texturesViewModel is assigned above because onBackgroundSelected, which receives every
        // model emitted here, uses it.
        backgroundViewModel = ViewModelProviders.of(this)[BackgroundViewModel::class.java].also {
            it.getModels.observe(viewLifecycleOwner) { v ->
                onBackgroundSelected(v)
            }
        }

        observeViewModels()

        // Tied to viewLifecycleOwner so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        activity?.let {
            imageSaver = ImageSaver(it.applicationContext)
        }

        BundleHelper.runOrSkip(bundle) {
            onBundleRestored()
        }

        // Restores the background choice recorded by the listeners set up in onViewCreated.
        backgroundViewModel?.applySavedState(savedState.backgroundModelSavedState)

        loadBannerAd()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Without a stored state the default object from the field initializer is kept.
        bundle?.let {
            savedState =
                it.getParcelable(KEY_FRAGMENT_SAVED_STATE) ?: savedState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Focusable in touch mode so the root can take focus right away.
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }

        return binding.root
    }

    override fun onDestroy() {
        DisposableHelper.dispose(disposable)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // A hidden fragment must not take back presses.
        backPressedCallback.isEnabled = !hidden
        if (!hidden) {
            binding.imageFitView.hideBackgroundDetail()

            // Setting the same model again and executing pending bindings re-evaluates the bound
            // expressions after the fragment reappears.
            binding.widgetModel?.let {
                binding.setWidgetModel(it)
                binding.executePendingBindings()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        // Read back in onCreate; the picture path is read in onViewCreated.
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        super.onSaveInstanceState(outState)
    }

    /**
     * updateSelection and restoreState run before the image fit view's listeners are attached
     * below, so nothing they trigger reaches the handlers that write savedState.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        //Step 1: Set title text
        selectType(savedState.selectedType)
        //Step 2: Apply saved state to compound view
        binding.imageFitView.updateSelection(savedState.selectedType, savedState.lastAspectRatio)
        //Step 3: Apply listeners to view
        binding.applyContainer.setOnClickListener { v -> this.onConfirmClicked(v) }
        // Shares the eligibility report with the back press, but without the background clearing
        // step.
        binding.backButton.setOnClickListener { v -> this.onEligibilityClicked(v) }
        binding.proContainer.setOnClickListener { v -> this.onAccessProItemClicked(v) }
        binding.proCard.setOnClickListener { v -> this.onAccessProItemTapped(v) }
        binding.promoButtonContainer.setOnClickListener { v -> this.onAccessProItemPressed(v) }
        //Step 4: Apply saved state to view
        binding.imageFitView.restoreState(savedState)

        // Each handler replaces backgroundModelSavedState with one holding only its own kind, so
        // just the latest choice is saved, then forwards it to the background view model, which is
        // still null before onActivityCreated.
        binding.imageFitView.setBackgroundListener(object :
            BackgroundTextureSelectionView.BackgroundTextureSelectionListener {
            override fun onBlurChanged(blurModel: BlurModel) {
                savedState.backgroundModelSavedState =
                    BackgroundModelSavedState(blurModel = blurModel)
                backgroundViewModel?.setBlurModel(blurModel)
            }

            override fun onGradientSelected(gradientModel: GradientModel) {
                savedState.backgroundModelSavedState =
                    BackgroundModelSavedState(gradientModel = gradientModel)
                backgroundViewModel?.setGradientModel(gradientModel)
            }

            override fun onTextureSelected(textureModel: TextureSelection) {
                // A texture without an id leaves the previous saved state in place, though the
                // view model is still updated.
                textureModel.getItem().textureDataModel.texture.textureId?.let {
                    savedState.backgroundModelSavedState =
                        BackgroundModelSavedState(textureId = it)
                }
                backgroundViewModel?.setTextureModel(textureModel)
            }

            override fun onSingleColorSelected(singleColorModel: SingleColorModel) {
                savedState.backgroundModelSavedState =
                    BackgroundModelSavedState(singleColorModel = singleColorModel)
                backgroundViewModel?.setSingleColorModel(singleColorModel)
            }

            override fun onColorSelected(colorModel: ColorModel) {
                savedState.backgroundModelSavedState =
                    BackgroundModelSavedState(colorModel = colorModel)
                backgroundViewModel?.setColorModel(colorModel)
            }

        })

        binding.imageFitView.onImageFitSelectedTypeChanged = { t ->
            this.onImageFitTypeSelected(t)
        }

        binding.imageFitView.setAspectRatioListener { t ->
            onAspectRatioChanged(t)
        }

        binding.imageFitView.setBorderScaleListener { t ->
            onBorderScaleChanged(t)
        }

        // While the detail panel is open the app bar actions are hidden; the flag is kept in
        // savedState for recreation.
        binding.imageFitView.setBackgrounDetailVisibilityListener(object :
            BackgroundDetailVisibilityListener {
            override fun onDetailShown() {
                binding.appBarActions.visibility = View.GONE
                savedState.isDetailSelectionVisible = true
            }

            override fun onDetailHidden() {
                binding.appBarActions.visibility = View.VISIBLE
                savedState.isDetailSelectionVisible = false
            }
        })

        // A saved path overrides any bitmap set through setBitmap; with no path or a failed decode
        // the bitmap may be null here.
        bundle?.let {
            picturePath = it.getString(KEY_PICTURE_PATH)
            picturePath?.let { path ->
                bitmap = BitmapFactory.decodeFile(path)
            }
        }
        // Reached with or without a bundle, so on first creation the host's bitmap is used.
        binding.backgroundView.setBitmap(bitmap)
    }

    companion object {
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"

        /**
         * Takes no arguments; the host sets the callbacks and the bitmap afterwards.
         */
        fun newInstance(): ImageFitFragment {
            return ImageFitFragment()
        }
    }
}
