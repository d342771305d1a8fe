package net.branera.croppylib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import crop.CroppedBitmapData
import crop.state.CroppedBitmapSaveViewState
import crop2.AspectRatioViewModel
import imagecrop.resources.LayoutIds
import imagecrop.resources.ViewIds
import imagesaver2.ImageSaver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.croppylib.data.CropRequest
import net.branera.croprectlib.data.SaveStatus
import ui.binding.crop.CropBinding

/**
 * The crop screen. The host gives the bitmap with setBitmap before the fragment is shown and
 * gets the cropped bitmap, saved to the cache folder, through the crop listener. The cancel
 * button calls the dismissed listener; a fragment that has no bitmap (e.g. restored after the
 * process died) or cannot save calls the closed listener.
 */
class ImageCropFragment : Fragment() {

    private lateinit var binding: CropBinding
    private lateinit var aspectRatioViewModel: AspectRatioViewModel
    private var cropRequest = CropRequest()
    private var bitmap: Bitmap? = null
    private var saveDisposable: Disposable? = null

    private var cropListener: ((CroppedBitmapData) -> Unit)? = null
    private var cropDismissedListener: (() -> Unit)? = null
    private var cropClosedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropRequest = arguments?.getParcelable(KEY_BUNDLE_CROP_REQUEST) ?: CropRequest()
        aspectRatioViewModel = ViewModelProvider(this).get(AspectRatioViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_crop, container, false)
        // The crop screen covers the host; touches must not fall through to the views below.
        binding.root.isClickable = true
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVisibilityState(CroppedBitmapSaveViewState(SaveStatus.NONE))
        binding.cropView.useShapePreview = cropRequest.useShapePreview
        binding.cropView.setOnCropRectChangedListener { aspectRatioViewModel.setCropRect(it) }
        binding.cropView.setBitmap(bitmap)

        setupAspectRatios()
        setupRotation()

        aspectRatioViewModel.getState().observe(viewLifecycleOwner, Observer {
            binding.setTextState(it)
            binding.executePendingBindings()
        })

        binding.imageViewCancel.setOnClickListener {
            cropDismissedListener?.invoke()
        }
        binding.imageViewSaveCroppedImage.setOnClickListener {
            saveCroppedBitmap()
        }

        if (bitmap == null) {
            // Listeners are set by the host after the fragment is restored, so the call waits for
            // the next frame.
            view.post { cropClosedListener?.invoke() }
        }
    }

    /**
     * Shows only the allowed ratios. The first allowed ratio is applied at once, so a request with
     * a single ratio (e.g. 1:1 only) crops in that ratio from the start.
     */
    private fun setupAspectRatios() {
        val allowed = cropRequest.allowedAspectRatioList.ifEmpty { AspectRatio.values().toList() }
            .filter { cropRequest.freeForm || it != AspectRatio.ASPECT_FREE }
        binding.recyclerViewAspectRatios.run {
            visibility = if (cropRequest.aspectRatioEnabled) View.VISIBLE else View.GONE
            excludeAspectRatios(*AspectRatio.values().filter { it !in allowed }.toTypedArray())
            setItemSelectedListener { item ->
                onAspectRatioSelected(item.option.aspectRatio)
            }
        }
        onAspectRatioSelected(allowed.first())
    }

    /** Rotate and flip controls are shown only when the request enables rotation. */
    private fun setupRotation() {
        val visibility = if (cropRequest.enableRotation) View.VISIBLE else View.GONE
        mapOf<Int, () -> Unit>(
            ViewIds.imageViewRotate to { binding.cropView.rotate() },
            ViewIds.imageViewFlipHorizontal to { binding.cropView.flipHorizontal() },
            ViewIds.imageViewFlipVertical to { binding.cropView.flipVertical() }
        ).forEach { (id, action) ->
            binding.root.findViewById<View>(id).run {
                this.visibility = visibility
                setOnClickListener { action() }
            }
        }
    }

    private fun onAspectRatioSelected(aspectRatio: AspectRatio) {
        binding.recyclerViewAspectRatios.selectAspectRatio(aspectRatio)
        aspectRatioViewModel.setAspectRatio(aspectRatio)
        binding.cropView.setAspectRatio(aspectRatio)
    }

    private fun saveCroppedBitmap() {
        if (saveDisposable?.isDisposed == false) return
        // Without applyOperation the whole bitmap goes back unchanged, with the chosen frame and
        // modify state alongside.
        val croppedData = binding.cropView.getCroppedData()
            .let { if (cropRequest.applyOperation) it else it.copy(croppedBitmap = bitmap) }
        saveDisposable = ImageSaver(requireContext())
            .save(croppedData, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                when {
                    resource.isLoading -> {
                        binding.setVisibilityState(CroppedBitmapSaveViewState(SaveStatus.PROCESSING))
                    }
                    resource.isSuccess -> {
                        binding.setVisibilityState(CroppedBitmapSaveViewState(SaveStatus.DONE))
                        resource.data?.let { cropListener?.invoke(it) }
                    }
                    else -> onSaveFailed()
                }
            }, {
                onSaveFailed()
            })
    }

    private fun onSaveFailed() {
        binding.setVisibilityState(CroppedBitmapSaveViewState(SaveStatus.NONE))
        context?.let { Toast.makeText(it, "Could not crop the image.", Toast.LENGTH_SHORT).show() }
        cropClosedListener?.invoke()
    }

    override fun onDestroyView() {
        saveDisposable?.dispose()
        super.onDestroyView()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (view != null) binding.cropView.setBitmap(bitmap)
    }

    fun setCropListener(listener: (CroppedBitmapData) -> Unit) {
        cropListener = listener
    }

    fun setCropDismissedListener(listener: () -> Unit) {
        cropDismissedListener = listener
    }

    fun setCropClosedListener(listener: () -> Unit) {
        cropClosedListener = listener
    }

    companion object {
        private const val KEY_BUNDLE_CROP_REQUEST = "KEY_BUNDLE_CROP_REQUEST"

        @JvmStatic
        fun newInstance(cropRequest: CropRequest): ImageCropFragment =
            ImageCropFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_BUNDLE_CROP_REQUEST, cropRequest) }
            }
    }
}
