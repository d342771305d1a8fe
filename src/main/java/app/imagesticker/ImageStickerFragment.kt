/*
 * Lets the user place stickers over a bitmap from the host and hands back the combined picture.
 * The host gives the bitmap and callbacks through the setters. The bitmap is also written to a
 * JPG, so after recreation onViewCreated can decode it again from the path kept in saved state.
 * The sticker container is placed over the image's clip rectangle, which makes sticker matrices
 * relative to that rectangle; exportStickers scales them into bitmap pixels. A back-press callback
 * either closes the sticker market, handles the sticker keyboard, or tells the host whether
 * stickers exist.
 */
package app.imagesticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.Fragment
import imagesaver2.ImageSaver
import saver.ImageSaveRequest
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.canvastext.StickerState
import net.branera.imagestickerlib.databinding.FragmentImageStickerBinding
import net.branera.sticker.StickerView
import app.resources4.StringResourceIds
import app.resources5.StickerLauncher
import extensions.disposeSafely
import utils.runOnFirstCreate
import viewbinding.viewBinding

class ImageStickerFragment : Fragment() {

    private val binding: FragmentImageStickerBinding by viewBinding(R.layout.fragment_image_sticker)
    /**
     * Plain fields: a recreated instance starts with null callbacks and gets the bitmap back only
     * through picturePath.
     */
    private var bitmap: Bitmap? = null
    private var onBitmapReady: ((Bitmap?) -> Unit)? = null
    private var onStickerCheck: ((Boolean) -> Unit)? = null
    private var onPurchaseSuccessful: (() -> Unit)? = null
    private var subscription: io.reactivex.disposables.Disposable? = null
    private var imageSaver: ImageSaver? = null
    private var picturePath: String? = null
    private val stickerState = StickerState()

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val keyboardFragment = childFragmentManager.findFragmentById(R.id.stickerKeyboardContainer)
            val marketFragment = activity?.supportFragmentManager?.findFragmentById(R.id.containerStickerMarket)
            // The market check comes first, so an open market is closed before the keyboard or
            // sticker checks run. Exceptions from popping are ignored.
            if (marketFragment != null && marketFragment.isAdded && marketFragment.isVisible) {
                try {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                } catch (ignored: Exception) {
                }
            } else if (keyboardFragment != null && keyboardFragment.isVisible) {
                StickerLauncher.isStickerShowingInFragment(this@ImageStickerFragment)
            } else {
                if (binding.stickerViewContainer.hasStickers()) {
                    onStickerCheck?.invoke(true)
                } else {
                    // When there are no stickers, the callback turns itself off so the next back
                    // press reaches other dispatcher callbacks. When there are stickers it stays
                    // on, and the host decides what to do.
                    isEnabled = false
                    onStickerCheck?.invoke(false)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        activity?.let { imageSaver = ImageSaver(it.applicationContext) }

        savedInstanceState.runOnFirstCreate {
            saveBitmap()
        }

        stickerState.restore(activity, savedInstanceState, binding.stickerViewContainer,
            R.id.sticker_view_container, null)

        binding.stickerViewContainer.setStickerAddListener()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        return binding.root
    }

    override fun onDestroy() {
        disposeSafely(subscription)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment stops intercepting back presses.
        backCallback.isEnabled = !hidden
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read in onViewCreated. Only the path is saved, not the
        // bitmap.
        outState.putString("KEY_PICTURE_PATH", picturePath)
        stickerState.save(outState, binding.stickerViewContainer, null)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }

        binding.btnDone.setOnClickListener {
            backCallback.isEnabled = false
            exportStickers()
        }

        binding.imageView.onClipRectFChanged = { applyClipRect(it) }

        // If the JPG save had not finished before state was saved, the path is null. The image
        // view then gets the null bitmap field.
        if (savedInstanceState != null) {
            val path = savedInstanceState.getString("KEY_PICTURE_PATH")
            picturePath = path
            if (path != null) {
                bitmap = BitmapFactory.decodeFile(path)
            }
        }

        binding.imageView.setImageBitmap(bitmap)

        binding.btnSticker.setOnClickListener { openStickerMarket() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs on every view restore, including the first creation, so the market opens each
        // time.
        openStickerMarket()
    }

    fun setOnBitmapReady(onBitmapReady: ((Bitmap?) -> Unit)?) {
        this.onBitmapReady = onBitmapReady
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnStickerCheck(onStickerCheck: ((Boolean) -> Unit)?) {
        this.onStickerCheck = onStickerCheck
    }

    fun setOnPurchaseSuccessful(onPurchaseSuccessful: () -> Unit) {
        this.onPurchaseSuccessful = onPurchaseSuccessful
    }

    /** Saves the source bitmap as a JPG and remembers the resulting file path. */
    private fun saveBitmap() {
        val saver = imageSaver
        if (saver != null) {
            // Saving runs on the io scheduler and the result arrives on the main thread. Errors
            // are dropped, and picturePath is set only on success. onDestroy disposes the
            // subscription.
            subscription = saver.save(ImageSaveRequest(bitmap, ImageFileExtension.JPG, StringResourceIds.directory))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource.isSuccess) {
                        picturePath = resource.data?.path
                    }
                }, { })
        }
    }

    /** Sizes and positions the sticker container to match the image's clip rectangle. */
    fun applyClipRect(rect: RectF) {
        val view: View = binding.stickerViewContainer
        // Float edges are cut to ints. For example, rect (10.7, 20.2, 310.9, 220.5) gives 300 by
        // 200 with left margin 10 and top margin 20. New params replace any earlier ones.
        val params = RelativeLayout.LayoutParams(rect.width().toInt(), rect.height().toInt())
        params.topMargin = rect.top.toInt()
        params.leftMargin = rect.left.toInt()
        view.layoutParams = params
        binding.stickerViewContainer.requestLayout()
    }

    fun exportStickers() {
        // A null or recycled bitmap gives null, and onBitmapReady still gets called with that
        // null.
        val resultBitmap = bitmap?.takeIf { !it.isRecycled }?.run {
            val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val cropRect = binding.imageView.clipRect
            // This maps clip-rectangle coordinates to bitmap pixels. For example, a 1200-pixel
            // bitmap under a 400-pixel clip width gives scale 3, so a sticker at (50, 20) is drawn
            // at (150, 60).
            val scale = width / cropRect.width()
            val outBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val cropCanvas = Canvas(outBitmap)
            // The source is drawn first so the stickers end up on top. The output has the same
            // size as the source.
            cropCanvas.drawBitmap(this, 0f, 0f, bitmapPaint)

            binding
                .stickerViewContainer
                .children
                .filter { it is StickerView }
                .map { it as StickerView }
                .forEach { stickerView ->
                    val stickerData = stickerView.stickerData
                    Matrix().also {
                        it.set(stickerData.canvasMatrix)
                        it.postScale(scale, scale)
                    }.also {
                        // setMatrix replaces the canvas matrix for each sticker, so one sticker's
                        // transform does not carry over to the next.
                        cropCanvas.setMatrix(it)
                    }
                    if (!stickerView.stickerBitmap.isRecycled) {
                        cropCanvas.drawBitmap(stickerView.stickerBitmap, 0f, 0f, stickerView.bitmapPaint)
                    }
                }
            outBitmap
        }
        onBitmapReady?.invoke(resultBitmap)
    }

    fun openStickerMarket() {
        // The trailing lambda passes a purchase success on to the host's onPurchaseSuccessful.
        StickerLauncher.showStickerInFragment(
                this@ImageStickerFragment,
                binding.stickerViewContainer,
                R.id.stickerKeyboardContainer,
                R.id.containerStickerMarket,
                { StickerLauncher.isStickerShowingInFragment(this@ImageStickerFragment) },
        ) { onPurchaseSuccessful?.invoke() }

    }

    companion object {
        /**
         * No arguments are stored. The bitmap and callbacks have to be set through the setters
         * after creation.
         */
        fun newInstance()  = ImageStickerFragment()
    }

}
