/*
 * Runs an image-adjustment screen. The view model emits a view state, and its transformation type
 * is passed to the transform view, the angle view, savedState and the data binding. Each angle the
 * angle view detects turns the transform view and is shown as text. Apply hands the transformed
 * bitmap out through bitmapCallback, while the system back press and the back icon report through
 * confirmCallback whether the angle view has changes. onCreate must run before onActivityCreated,
 * because the view model is restored from savedState, and on recreation the bitmap is decoded
 * again from the saved picture path.
 */
package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.resources4.StringResourceIds
import databinding.transform.TransformBindingBase
import helpers.BundleHelper
import helpers.DisposableHelper
import imagesaver2.ImageSaver
import saver.ImageSaveRequest
import saver.SaveResult
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.imagetransformlib.ui.ImageFragmentSavedState
import net.branera.imagetransformlib.ui.view.AngleTextView
import net.branera.imagetransformlib.ui.view.AngleView
import app.billing.Resource
import transformresources.TransformLayouts

class ImageTransformFragment : Fragment() {

    /**
     * Receives the transform view's bitmap when apply is pressed; it is set to null in
     * onDestroyView, so a later apply with no new callback hands out nothing.
     */
    var bitmapCallback: ((Bitmap?) -> Unit)? = null
    /**
     * Called with true when the angle view reports changes and false when it does not, from both
     * the back press and the back icon.
     */
    var confirmCallback: ((Boolean) -> Unit)? = null

    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Holds the path from the last successful save; it is stored in the outgoing bundle and read
     * back in onCreateView to decode the bitmap.
     */
    private var picturePath: String? = null
    /**
     * Shown by the transform view when the view is created; it comes either from the host before
     * then or from the file at picturePath.
     */
    var bitmap: Bitmap? = null
    private var imageSaver: ImageSaver? = null
    private lateinit var binding: TransformBindingBase
    private lateinit var viewModel: ImageTransformViewModel
    /**
     * Not null once onCreate has run, which the `!!` in onActivityCreated relies on.
     */
    private var savedState: ImageFragmentSavedState? = null

    /**
     * Starts enabled so back presses reach this fragment first, until one of the handlers below
     * turns it off.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            if (binding.angleView.hasChanges())
                confirmCallback?.invoke(true)
            else {
                // Once the host has been told there is nothing to keep, the callback turns itself
                // off so the next back press is not caught here.
                isEnabled = false
                confirmCallback?.invoke(false)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // restoreState replaces the view model's starting horizontal state with the saved type,
        // and observe then delivers that value to onViewStateChanged.
        viewModel = ViewModelProviders.of(this).get(ImageTransformViewModel::class.java).also {
            it.restoreState(savedState!!)
            it.state.observe(viewLifecycleOwner, ::onViewStateChanged)
        }

        // imageSaver stays null when no activity is attached, and saveImage then does nothing.
        activity?.let {
            this.imageSaver = ImageSaver(it.applicationContext)
        }

        // onDoneCallback, which starts a save of bitmap, is handed to BundleHelper.runOrSkip
        // together with the incoming state.
        BundleHelper.runOrSkip(savedInstanceState, ::onDoneCallback)

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to a new ImageFragmentSavedState when there is no bundle or no stored
        // parcelable under this key.
        savedState = savedInstanceState?.getParcelable<ImageFragmentSavedState>(
            "KEY_FRAGMENT_SAVED_STATE") ?: ImageFragmentSavedState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the returned root is attached by the fragment framework.
        this.binding = DataBindingUtil.inflate(inflater, TransformLayouts.fragment_transform, container, false)

        // restore
        savedInstanceState?.apply {
            // The path exists only if an earlier save succeeded. With no path, bitmap keeps
            // whatever the host set.
            this@ImageTransformFragment.picturePath = getString("KEY_PICTURE_PATH")
            this@ImageTransformFragment.picturePath?.let {
                this@ImageTransformFragment.bitmap = BitmapFactory.decodeFile(it)
            }
        }

        binding.apply {

            this.transformView.apply {
                // The transform view takes its maximum degree from the angle view, so both use the
                // same range.
                setMaxDegree(angleView.maxDegree)
                setBitmap(this@ImageTransformFragment.bitmap)
            }

            this.angleView.setOnAngleDetectorListener(
                object : AngleView.AngleDetectorListener {
                    override fun onAngleDetected(degree: Double) {
                        // Each detected angle turns the preview and is written as a number, e.g.
                        // 12.5 is shown as "12.5".
                        transformView.setDegree(degree)
                        angleTextView.text = degree.toString()
                    }
                }
            )

            // The reset goes through the angle view, not the transform view.
            this.angleTextView.setOnResetListener(
                object : AngleTextView.OnResetListener {
                    override fun onReset() {
                        angleView.resetAngle()
                    }
                }
            )

            // The three tool buttons only change the view model's state; the views are updated in
            // onViewStateChanged.
            this.layoutTransformHorizontal.setOnClickListener {
                this@ImageTransformFragment.viewModel.selectHorizontal()
            }

            this.layoutTransformRotation.setOnClickListener {
                this@ImageTransformFragment.viewModel.selectRotate()
            }

            this.layoutTransformVertical.setOnClickListener {
                this@ImageTransformFragment.viewModel.selectVertical()
            }

            this.layoutApply.setOnClickListener {
                onConfirmClick(it)
            }

            this.imageViewBack.setOnClickListener {
                onCancelClick(it)
            }
        }

        // focus
        binding.root.isFocusableInTouchMode = true
        // The root is made focusable in touch mode so that it can take focus here.
        binding.root.requestFocus()
        return binding.root
    }

    override fun onDestroy() {
        // The save subscription lasts until the fragment itself is destroyed, not only its view.
        DisposableHelper.dispose(disposable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Both callbacks are dropped with the view, so no event reaches the host after the view is
        // gone.
        confirmCallback = null
        bitmapCallback = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onCreate and onCreateView.
        outState.putString("KEY_PICTURE_PATH", picturePath)
        outState.putParcelable("KEY_FRAGMENT_SAVED_STATE", savedState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each state goes to both custom views and into savedState, so that it survives recreation.
     * executePendingBindings applies the bound colors right away instead of on the next frame.
     */
    private fun onViewStateChanged(state: ImageTransformViewState) {

        binding.transformView.setStatus(state.transformationType)
        binding.angleView.status = state.transformationType
        savedState?.updateTransformationType(state.transformationType)
        binding.viewModel = state
        binding.executePendingBindings()
    }

    private fun onConfirmClick(view: View) {

        // Back handling is turned off before the bitmap is handed out.
        backPressedCallback.isEnabled = false
        bitmapCallback?.invoke(binding.transformView.getBitmap())
    }

    private fun onCancelClick(view: View) {

        // Same rule as the back-press handler: report true while the angle view has changes;
        // otherwise stop catching back presses and report false.
        if (binding.angleView.hasChanges())
            confirmCallback?.invoke(true)
        else {
            backPressedCallback.isEnabled = false
            confirmCallback?.invoke(false)
        }
    }

    private fun onDoneCallback() {
        saveImage()
    }

    private fun saveImage() {
        imageSaver?.let {
            // The bitmap is encoded as JPG on the io scheduler and the result is delivered on the
            // main thread. A failed save is dropped and leaves picturePath unchanged.
            disposable = it.save(
                ImageSaveRequest(
                    bitmap = bitmap,
                    extension = ImageFileExtension.JPG,
                    directory = StringResourceIds.directory
                )
            ).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()
            ).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(::onImageSaved) {
                // save errors are ignored
            }
        }
    }

    private fun onImageSaved(result: Resource<SaveResult>) {
        // A success with no data sets picturePath to null; a failure keeps the earlier path.
        if (result.isSuccess) {
            picturePath = result.data?.path
        }
    }

    companion object {

        /**
         * Takes no arguments, so the caller must set bitmap and the callbacks on the returned
         * instance.
         */
        fun newInstance(): ImageTransformFragment = ImageTransformFragment()
    }
}
