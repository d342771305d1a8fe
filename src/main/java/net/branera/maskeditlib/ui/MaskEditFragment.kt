/*
 * Hosts a mask-editing screen. It wires a mask edit view to buttons, a brush-size seek bar and the
 * back key, and reports outcomes through callbacks that the caller sets. onViewCreated reads
 * request data from the saved instance state if present, or else from the arguments set by
 * newInstance. From it the method restores the brush type, brush size and undo/redo history.
 * Bitmaps come from the setters before the view exists, or are reloaded from the request data
 * paths after recreation. Saving runs on an io thread, writes the editor's result to a PNG in the
 * cache directory, and delivers the path and editor state on the main thread.
 */
package net.branera.maskeditlib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable
import app.support.DisposableUtils.dispose
import io.reactivex.android.schedulers.AndroidSchedulers
import net.branera.maskeditlib.R
import net.branera.maskeditlib.databinding.FragmentMaskEditBinding
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.opencvlib.OpenCVLib
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import app.seekbar.SeekBarChangeAdapter
import state.BrushTypeState
import state.SaveState
import state.SaveStatus
import state.UndoRedoCount
import viewbinding.viewBinding
import java.io.File
import kotlin.math.roundToInt

/*
 * A new instance of fragment Mask Edit Fragment can be created using the newInstance() factory method.
 */
class MaskEditFragment : Fragment() {

    private val binding by viewBinding<FragmentMaskEditBinding>(R.layout.fragment_mask_edit)
    /**
     * Holds the pending save. startSave disposes it before starting another, and onDestroy
     * disposes it so a late save cannot reach the callbacks.
     */
    private var disposable: Disposable? = null

    /**
     * Both bitmaps are held only in memory, so after recreation they start null and onViewCreated
     * reloads them from the paths in requestData.
     */
    private var srcBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    /**
     * Each callback is nullable; if it is unset, the matching event is ignored.
     */
    private var resultCallback: ((MaskEditFragmentResultData) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    private var backPressedCallback: (() -> Unit)? = null

    private var errorCallback: (() -> Unit)? = null

    /**
     * onViewCreated replaces this default, and the result can be null if neither bundle holds the
     * key. onSaveInstanceState stores a copy carrying the live editor state.
     */
    private var requestData: MaskEditFragmentRequestData? = MaskEditFragmentRequestData.createDefault()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * delayed set and clear of the key listener share it, so they run in posting order.
     */
    private val handler = Handler()

    /**
     * Clears after 300 ms, the same delay as setKeyListenerDelayed. A hide followed quickly by a
     * show therefore clears first and then sets.
     */
    private fun clearKeyListenerDelayed() {
        handler.postDelayed({ clearKeyListener() }, 300)
    }

    private fun clearKeyListener() {
        binding.root.setOnKeyListener(null)
    }

    private fun setKeyListenerDelayed() {
        handler.postDelayed({ setKeyListener() }, 300)
    }

    /**
     * The listener only receives keys while root has focus, which is why root is made focusable
     * and focused before this is scheduled.
     */
    private fun setKeyListener() {
        binding.root.setOnKeyListener { v, keyCode, event ->
            handleBackKey(v, keyCode, event)
        }
    }

    /**
     * Consumes only the DOWN event of the back key, so the callback fires once per press. The UP
     * event and all other keys return false and pass on.
     */
    private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            backPressedCallback?.invoke()
            true
        } else {
            false
        }
    }

    private fun onCancelClick(view: View) {
        cancelCallback?.invoke()
    }

    private fun onUndoClick(view: View) {
        binding.maskEditView.undo()
    }

    private fun onRedoClick(view: View) {
        binding.maskEditView.redo()
    }

    /**
     * Sets both the view's brush and the binding state so they stay in step.
     * executePendingBindings applies the binding change at once rather than on the next frame.
     */
    private fun onClearBrushClick(view: View) {
        binding.maskEditView.brushType = BrushType.CLEAR
        binding.brushTypeState = BrushTypeState(BrushType.CLEAR)
        binding.executePendingBindings()
    }

    private fun onPaintBrushClick(view: View) {
        binding.maskEditView.brushType = BrushType.PAINT
        binding.brushTypeState = BrushTypeState(BrushType.PAINT)
        binding.executePendingBindings()
    }

    /**
     * Called by the view through the onUndoRedoCountChange hook set in onViewCreated.
     */
    private fun onUndoRedoCountChange(undoCount: Int, redoCount: Int) {
        binding.undoRedoCount = UndoRedoCount(undoCount, redoCount)
        binding.executePendingBindings()
    }

    private fun onSaveClick(view: View) {
        startSave()
    }

    /**
     * Marks the save as started, then replaces any save still running. The work runs on
     * Schedulers.io() and both outcomes are handled on the main thread.
     */
    private fun startSave() {
        binding.saveState = SaveState(SaveStatus.STARTED)
        binding.executePendingBindings()

        dispose(disposable)
        disposable = Single.create<String> { emitter ->
            saveMaskToFile(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::deliverResult, this::onSaveError)
    }

    /**
     * Runs on the io thread inside Single.create. An exception thrown here, for example by
     * saveBitmapToFile, is routed by RxJava to onError and so to onSaveError.
     */
    private fun saveMaskToFile(emitter: SingleEmitter<String>) {
        // If the fragment is detached there is no cache directory, so the save fails through the
        // error path.
        context ?: kotlin.run {
            emitter.onError(Throwable("context is null"))
            return
        }

        // The millisecond timestamp keeps each save distinct, giving names like
        // cacheDir/mask_edit_lib/mask_<millis>.png.
        val fileName =
            requireContext().cacheDir.path + File.separator + "mask_edit_lib" + File.separator + "mask_" + System.currentTimeMillis() + ".png"

        val file = File(fileName)
        // Creates the mask_edit_lib folder on first use.
        if (file.parentFile != null) {
            file.parentFile?.mkdirs()
        }

        OpenCVLib.saveBitmapToFile(fileName, binding.maskEditView.result)

        emitter.onSuccess(fileName)
    }

    /**
     * Sends the file path together with the full editor state, in the same fields that
     * onSaveInstanceState stores, so the caller can reopen the editor where it left off.
     */
    private fun deliverResult(path: String) {
        resultCallback?.invoke(
            MaskEditFragmentResultData(
                path,
                binding.maskEditView.result,
                binding.maskEditView.brushType,
                binding.maskEditView.brushPercent,
                binding.maskEditView.currentDrawingDataList,
                binding.maskEditView.currentRedoDrawingDataList
            )
        )
    }

    /**
     * The throwable is dropped, because the error callback takes no arguments.
     */
    private fun onSaveError(throwable: Throwable) {
        errorCallback?.invoke()
    }

    /**
     * Reads only the header (inJustDecodeBounds) to learn the size without allocating pixels. A
     * readable 800x600 file yields an 800x600 ALPHA_8 bitmap that OpenCVLib fills. An unreadable
     * file leaves outWidth at -1 and returns null.
     */
    private fun loadMaskBitmap(maskPath: String): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(maskPath, options)

        if (options.outWidth <= 0 || options.outHeight <= 0) {
            //Invalid bounds of mask, return null
            return null
        }

        //create a destination bitmap
        val bmp = Bitmap.createBitmap(
            options.outWidth,
            options.outHeight,
            Bitmap.Config.ALPHA_8
        )
        //read binary data into the destination bitmap
        OpenCVLib.readBitmapFromFile(maskPath, bmp)

        return bmp
    }

    /**
     * Must be called before the view is created, because onViewCreated hands the bitmap to the
     * view only once.
     */
    fun setMaskBitmap(maskBitmap: Bitmap?) {
        this.maskBitmap = maskBitmap
    }

    fun setResultCallback(resultCallback: ((MaskEditFragmentResultData) -> Unit)?) {
        this.resultCallback = resultCallback
    }

    fun setBackPressedCallback(backPressedCallback: (() -> Unit)?) {
        this.backPressedCallback = backPressedCallback
    }

    fun setCancelCallback(cancelCallback: (() -> Unit)?) {
        this.cancelCallback = cancelCallback
    }

    fun setErrorCallback(errorCallback: (() -> Unit)?) {
        this.errorCallback = errorCallback
    }

    fun setSrcBitmap(srcBitmap: Bitmap?) {
        this.srcBitmap = srcBitmap
    }

    /**
     * Root is made focusable in touch mode and focused so that the key listener, installed 300 ms
     * later, receives the back key.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        setKeyListenerDelayed()
        return binding.root
    }

    /**
     * Removing all handler callbacks stops pending listener toggles from touching the view after
     * destruction.
     */
    override fun onDestroy() {
        dispose(disposable)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Hiding removes the listener so a hidden fragment no longer consumes back presses. Showing
     * restores focus and the listener.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            clearKeyListenerDelayed()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            setKeyListenerDelayed()
        }
    }

    /**
     * Only paths travel in requestData, not the bitmaps themselves. If requestData is null, null
     * is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            KEY_SAVED_REQUEST_DATA,
            requestData?.copy(
                lastBrushType = binding.maskEditView.brushType,
                brushPercent = binding.maskEditView.brushPercent,
                currentDrawingDataList = binding.maskEditView.currentDrawingDataList,
                currentRedoDrawingDataList = binding.maskEditView.currentRedoDrawingDataList
            )
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveState = SaveState()

        // The saved copy wins over the arguments so that edits survive recreation.
        val data =
            if (savedInstanceState != null) savedInstanceState.getParcelable<MaskEditFragmentRequestData>(
                KEY_SAVED_REQUEST_DATA
            ) else null
        requestData = data ?: arguments?.getParcelable(KEY_REQUEST_DATA)

        val type = requestData?.lastBrushType ?: BrushType.CLEAR
        val state = BrushTypeState(type)
        binding.maskEditView.brushType = state.brushType
        binding.brushTypeState = state

        // Counts come from the list sizes, so 3 strokes and 1 redo step give UndoRedoCount(3, 1).
        val undoCount = requestData?.currentDrawingDataList?.size ?: 0
        val redoCount = requestData?.currentRedoDrawingDataList?.size ?: 0
        binding.undoRedoCount = UndoRedoCount(undoCount, redoCount)

        binding.executePendingBindings()

        // Reloads only on recreation; on first creation the bitmaps must come from the setters.
        if (srcBitmap == null && savedInstanceState != null) {
            requestData?.bitmapPath?.let {
                srcBitmap = BitmapFactory.decodeFile(it)
            }
        }
        if (maskBitmap == null && savedInstanceState != null) {
            requestData?.maskPath?.let {
                maskBitmap = loadMaskBitmap(it)
            }
        }
        // The error is reported, but setup goes on and passes the null bitmaps to the view.
        if (maskBitmap == null || srcBitmap == null) {
            errorCallback?.invoke()
        }
        binding.maskEditView.setSrcBitmap(srcBitmap)
        binding.maskEditView.setMaskBitmap(maskBitmap)

        // Brush size is applied only when a drag ends, as progress divided by max. For example,
        // progress 25 of max 100 gives 0.25. Setting progress in code does not fire this.
        binding.brushSizeSeekBar.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                super.onStopTrackingTouch(seekBar)
                if (seekBar != null) {
                    binding.maskEditView.setBrushSize(seekBar.progress.toFloat() / seekBar.max)
                }
            }
        })

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.redoButton.setOnClickListener { onRedoClick(it) }
        binding.undoButton.setOnClickListener { onUndoClick(it) }
        binding.clearBrushButton.setOnClickListener { onClearBrushClick(it) }
        binding.paintBrushButton.setOnClickListener { onPaintBrushClick(it) }
        binding.maskEditView.onUndoRedoCountChange = { u, r ->
            onUndoRedoCountChange(u, r)
        }
        binding.saveButton.setOnClickListener { onSaveClick(it) }

        requestData?.let {
            // Inverse of the listener's mapping, so brushPercent 0.25 with max 100 gives progress
            // 25.
            binding.brushSizeSeekBar.progress = (binding.brushSizeSeekBar.max * it.brushPercent).roundToInt()
            // Defers brush size and history until the view has a completed layout. The listener
            // removes itself, so it applies them only once.
            if (!binding.maskEditView.isLaidOut || binding.maskEditView.isLayoutRequested) {
                binding.maskEditView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        binding.maskEditView.setBrushSize(it.brushPercent)
                        binding.maskEditView.setDrawingDataList(it.currentDrawingDataList)
                        binding.maskEditView.setRedoDrawingDataList(it.currentRedoDrawingDataList)
                    }

                })
            } else {
                binding.maskEditView.setBrushSize(it.brushPercent)
                binding.maskEditView.setDrawingDataList(it.currentDrawingDataList)
                binding.maskEditView.setRedoDrawingDataList(it.currentRedoDrawingDataList)
            }
        }
    }

    companion object {
        /**
         * Arguments and saved state use separate keys, so the saved copy never overwrites the
         * original request.
         */
        private const val KEY_REQUEST_DATA = "KEY_REQUEST_DATA"
        private const val KEY_SAVED_REQUEST_DATA = "KEY_SAVED_REQUEST_DATA"

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment MaskEditFragment.
         */
        fun newInstance(requestData: MaskEditFragmentRequestData): MaskEditFragment {
            // Only the request data survives recreation through the arguments. Callbacks and
            // bitmaps must be set again by the caller.
            return MaskEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_REQUEST_DATA, requestData)
                }
            }
        }
    }
}
