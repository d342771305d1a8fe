/*
 * Shows the saved image at full width over the share screen, with a close button and its own back
 * handling. show adds the fragment to a container and the back stack, and onCreate reads the path.
 * onActivityCreated registers a back callback and loads a 1000-size bitmap on an IO thread;
 * updatePreviewImage then sizes the view to the screen width and fades the image in. Closing goes
 * through the activity's back press, which reaches backPressedCallback; the callback pops the back
 * stack and then disables itself.
 */
package net.branera.imagesharelib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.AppIdRes
import app.res.AppLayoutRes
import core.ImageUtils
import app.res.ThumbnailGenerator
import app.res.ThumbnailResult
import net.branera.imagesharelib.databinding.FragmentImageViewerBinding
import helpers.DisposableHelper
import screen.ScreenUtils
import viewbinding.viewBinding

class ImageViewerFragment : Fragment() {
    private val binding: FragmentImageViewerBinding by viewBinding(AppLayoutRes.fragment_image_viewer)

    private lateinit var filePath: String
    private val bitmapLoader = ThumbnailGenerator()
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Starts enabled and is registered in onActivityCreated; while enabled, it receives back
     * presses from the activity's dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragmentManager = this@ImageViewerFragment.fragmentManager
            if (fragmentManager != null) {
                // When containerPreview holds no fragment, the callback returns and stays enabled.
                when (fragmentManager.findFragmentById(AppIdRes.containerPreview)) {
                    null -> {
                        return
                    }
                }
                // Any exception from the pop is swallowed, so this handler does not crash on a
                // back press.
                try {
                    fragmentManager.popBackStackImmediate()
                } catch (exception: Exception) {
                }
                // Disabled after the pop so that later back presses go to other handlers.
                isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This key matches the one written by show.
        filePath = arguments?.getString("KEY_BUNDLE_FILE_PATH") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.run {
            closeButton.setOnClickListener { onCloseClick(it) }
        }

        return binding.root
    }

    override fun onDestroy() {
        DisposableHelper.disposeAll(compositeDisposable)
        // Removing the callback stops the dispatcher from holding on to this fragment after
        // destruction.
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fades the content in over 150 ms.
        binding.contentContainer.animate().alpha(1f).setDuration(150).start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        val bitmapLoaderDisposable = bitmapLoader.createThumbnail(
            filePath,
            1000,
            MimeType.IMAGE
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { result -> updatePreviewImage(result) }

        DisposableHelper.add(compositeDisposable, bitmapLoaderDisposable)
    }

    private fun dismiss() {
        // Routed through the back dispatcher, so a close click takes the same path as the system
        // back button.
        activity?.onBackPressed()
    }

    private fun updatePreviewImage(result: ThumbnailResult) {
        // An invalid result returns early and leaves the loading indicator showing.
        if (!ImageUtils.isValid(result.thumbnailBitmap)) {
            return
        }

        val imageView = binding.previewImage
        val marginParams = binding.previewImage.layoutParams as ViewGroup.MarginLayoutParams

        val screenWidth = ScreenUtils.getScreenWidth()
        // Fits the image to the screen width minus its side margins and keeps the aspect ratio. A
        // 1080 screen with 40 px margins on each side gives width 1000; a 2000×1500 bitmap then
        // gives ratio 2 and height 750.
        val width = screenWidth - marginParams.marginStart - marginParams.marginEnd
        val ratio = (result.thumbnailBitmap?.width?.toFloat() ?: 0f) /
                width.toFloat()
        val height = (result.thumbnailBitmap?.height?.toFloat() ?: 0f) / ratio

        marginParams.width = width
        marginParams.height = height.toInt()
        imageView.layoutParams = marginParams
        binding.previewImage.requestLayout()

        binding.previewImage.setImageBitmap(result.thumbnailBitmap)
        binding.previewImage.animate().alpha(1f).setDuration(150).start()
        binding.loadingIndicator.visibility = View.GONE
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {

        /**
         * Uses add rather than replace, so the share screen stays underneath; the back stack entry
         * lets popBackStackImmediate remove this fragment again.
         */
        fun show(fragmentManager: FragmentManager, containerId: Int, savedImagePath: String) {
            val fragment = ImageViewerFragment()
            val bundle = Bundle()
            bundle.putString("KEY_BUNDLE_FILE_PATH", savedImagePath)
            fragment.arguments = bundle
            fragmentManager
                .beginTransaction()
                .add(containerId, fragment)
                .addToBackStack("image_viewer_fragment")
                .commit()
        }
    }
}
