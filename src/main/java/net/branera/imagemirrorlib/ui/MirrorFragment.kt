/*
 * Shows a supplied bitmap, lets the user pick a mirror style from two tool lists on a tabbed
 * pager, draws the mirrored preview and hands the result back through a callback. The host
 * supplies the bitmap and callbacks through setters, which are not kept in the arguments bundle.
 * onCreate restores savedState, onCreateView inflates the binding and reloads the bitmap from a
 * saved path, and onViewCreated wires the pager, tabs and list listeners. onActivityCreated then
 * builds the view model from savedState, preselects the stored mirror, starts observing and writes
 * the bitmap to disk. The bitmap, savedState and picturePath are shared by these steps.
 */
package net.branera.imagemirrorlib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.binding.mirror.MirrorBinding
import com.google.android.material.tabs.TabLayout
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import helpers.DisposableHelper
import helpers.StateHelper
import mirror.MirrorFragmentViewState
import mirror.MirrorPagerAdapter
import mirror.MirrorResultData
import mirror.MirrorViewModel
import mirror.MirrorPageState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mirror.MirrorCalculator
import mirror.preview.MirrorPreviewItemViewState
import net.branera.adlib.BannerHelper
import net.branera.android_core.bitmapsaver.ImageFileExtension
import resources.LayoutIds
import resources.TabIds
import resources.ViewIds
import app.billing.Resource
import saver.ImageSaveRequest
import imagesaver2.ImageSaver
import saver.SaveResult
import app.tabs.TabSelectionAdapter

class MirrorFragment : Fragment() {
    private lateinit var viewModel: MirrorViewModel

    private lateinit var binding: MirrorBinding

    /**
     * Source image, set by the host or decoded from picturePath after recreation; it may be null,
     * in which case the preview image is not set and null goes to mirrorView and the save request.
     */
    private var bitmap: Bitmap? = null

    private val mirrorCalculator = MirrorCalculator()

    private lateinit var mirrorListPagerAdapter: MirrorPagerAdapter

    companion object Factory {

        /**
         * The config is stored under the same key that restoreSavedState reads, so both strings
         * must stay equal.
         */
        fun newInstance(mirrorConfigData: MirrorConfigData = MirrorConfigData()): MirrorFragment {
            val fragment = MirrorFragment()
            val b = Bundle()
            b.putParcelable("KEY_MIRROR_CONFIG_DATA", mirrorConfigData)
            fragment.arguments = b
            return fragment
        }

    }

    private var onResultCallback: ((MirrorResultData) -> Unit)? = null

    private var onStateChanged: ((Boolean) -> Unit)? = null

    private var saveSubscription : Disposable? = null

    private var imageSaver: ImageSaver? = null

    /**
     * Set only when the background save succeeds; saved into outState so onCreateView can decode
     * the image after recreation, and stays null if state is saved before the save finishes.
     */
    private var picturePath : String? = null

    /**
     * Comes from instance state when present, else from arguments; onActivityCreated dereferences
     * it with !!, so onCreate must have filled it first.
     */
    private var savedState: MirrorFragmentSavedState? = null

    private var bannerAd: BannerHelper? = null

    /**
     * With a selection it reports true and stays enabled, so the next back press lands here again;
     * without one it disables itself, letting later presses pass to other handlers, and reports
     * false.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.isSelectionEmpty) {
                onStateChanged?.invoke(true)
            } else {
                isEnabled = false
                onStateChanged?.invoke(false)
            }
        }
    }

    private fun loadBannerAd() {
        if (PromoUtils.isAdFree(context)) return

        activity?.let {
            // The cast throws if the host activity is not an AppCompatActivity.
            bannerAd = BannerHelper(it as AppCompatActivity, ViewIds.bannerMirrorAd)
        }
    }

    fun setOnResultCallback(callback: ((MirrorResultData) -> Unit)?) {
        onResultCallback = callback
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnStateChanged(callback: ((Boolean) -> Unit)?) {
        onStateChanged = callback
    }

    private fun applyState(state: MirrorFragmentViewState) {
        binding.itemState = state
        // Runs the binding now rather than on the next frame, so the view matches the state
        // immediately.
        binding.executePendingBindings()
    }

    private fun applyMirror(mirrorConfig: MirrorPageState) {
        binding.pageState = mirrorConfig
        binding.executePendingBindings()
    }


    /**
     * Stores the chosen orientation in savedState so it survives recreation, then redraws
     * mirrorView from the calculator result for that orientation.
     */
    private fun applySelection(item: MirrorPreviewItemViewState) {
        savedState?.mirrorOrientation = item.getMirrorPreview().orientation
        viewModel.selectMirror(item)
        val mirror = mirrorCalculator.calculateMirror(item.getMirrorPreview().orientation)
        binding.mirrorView.setMirror(bitmap, mirror)
    }

    private fun restoreSavedState() {
        // With no arguments, create receives null.
        savedState = MirrorFragmentSavedState.create(arguments?.getParcelable("KEY_MIRROR_CONFIG_DATA"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.also {
            viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)).get(MirrorViewModel::class.java)
            // Seeding from savedState carries a restored orientation into the view model.
            viewModel.mirrorConfig = MirrorConfigData.fromSavedState(savedState!!)
        }

        // The stored id picks page 0 if the left list holds it, else page 1 for the right list; if
        // neither holds it, the pager and both lists are left untouched.
        val listTopHasItem = binding.leftToolList.hasItemWithId(viewModel.mirrorConfig.mirrorId)
        val listBottomHasItem = binding.rightToolList.hasItemWithId(viewModel.mirrorConfig.mirrorId)

        if (listTopHasItem) {
            binding.viewPager.currentItem = 0
            binding.leftToolList.selectById(viewModel.mirrorConfig.mirrorId)
        } else if (listBottomHasItem) {
            binding.viewPager.currentItem = 1
            binding.rightToolList.selectById(viewModel.mirrorConfig.mirrorId)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding could be stale.
        viewModel.selectedState.observe(viewLifecycleOwner, Observer {
            applyState(it)
        })

        viewModel.mirrorConfigLiveData.observe(viewLifecycleOwner, Observer {
            applyMirror(it)
        })

        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)


        activity?.let {
            imageSaver = ImageSaver(it.applicationContext)
        }

        // On a fresh start, store the bitmap on disk so it can be reloaded after recreation
        StateHelper.runIfNull(savedInstanceState) { saveBitmap() }

        loadBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            val savedStateInstance = savedInstanceState.getParcelable<MirrorFragmentSavedState>("KEY_FRAGMENT_SAVED_STATE")
            savedStateInstance?.also { savedState = it }
        }

        // On first creation nothing came from instance state, so savedState is built from the
        // arguments.
        StateHelper.runIfNull(savedState) { restoreSavedState() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_mirror, container, false)
        savedInstanceState?.let {
            picturePath = it.getString("KEY_PICTURE_PATH")
            // A null or empty path leaves bitmap as it was.
            if (!picturePath.isNullOrEmpty()) {
                bitmap = BitmapFactory.decodeFile(picturePath)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Disposing stops onBitmapSaved from running after the fragment is gone.
        DisposableHelper.dispose(saveSubscription)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("KEY_PICTURE_PATH", picturePath)
        // Keeps the selected orientation across recreation.
        outState.putParcelable("KEY_FRAGMENT_SAVED_STATE", savedState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutApply.setOnClickListener(::onSaveClicked)

        binding.imageViewBack.setOnClickListener(::onToggleClicked)

        mirrorListPagerAdapter = MirrorPagerAdapter(resources.getStringArray(TabIds.tabs))

        binding.viewPager.adapter = mirrorListPagerAdapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)


        binding.tabLayout.addOnTabSelectedListener(object: TabSelectionAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)

                // Tab callbacks can arrive before onActivityCreated assigns viewModel, and
                // mirrorConfig is read below.
                if (!this@MirrorFragment::viewModel.isInitialized) return

                // A null tab counts as position 0; a list without a selection selects the stored
                // id, otherwise its active item is re-applied so the preview follows the visible
                // page.
                when ((tab?.position ?: 0)) {
                    0 -> {
                        if (!binding.leftToolList.hasSelectedItem()) {
                            binding.leftToolList.selectById(viewModel.mirrorConfig.mirrorId)
                        } else {
                            binding.leftToolList.selectActiveItem()
                        }
                    }
                    1 -> {
                        if (!binding.rightToolList.hasSelectedItem()) {
                            binding.rightToolList.selectById(viewModel.mirrorConfig.mirrorId)
                        } else {
                            binding.rightToolList.selectActiveItem()
                        }
                    }

                }
            }
        })

        binding.leftToolList.onItemSelectedListener = ::onFirstListSelected
        binding.rightToolList.onItemSelectedListener = ::onSecondListSelected

        bitmap?.let {
            binding.applyMirroredImage.setImageBitmap(it)
        }
    }

    private fun onFirstListSelected(item: MirrorPreviewItemViewState) {
       applySelection(item)
    }

    private fun onSecondListSelected(item: MirrorPreviewItemViewState) {
        applySelection(item)
    }

    private fun onSaveClicked(view: View) {
        // Back handling is switched off before the result is delivered, so later back presses are
        // not intercepted.
        backCallback.isEnabled = false
        val selectedId = viewModel.selectedMirrorId

        onResultCallback?.also {
            // An id of -1 returns the original bitmap; any other id returns the bitmap drawn by
            // mirrorView.
            val bitmap = if (selectedId == -1) bitmap else binding.mirrorView.getDrawnBitmap()
            it.invoke(MirrorResultData(bitmap, selectedId))
        }
    }

    private fun onToggleClicked(view: View) {
          // Same decision as the back callback, but the callback's enabled flag is not changed.
          if (!viewModel.isSelectionEmpty) {
              onStateChanged?.invoke(true)
          } else {
              onStateChanged?.invoke(false)
          }
    }

    private fun saveBitmap() {
        imageSaver?.let {
            // The save runs on the io scheduler and reports on the main thread; errors are
            // ignored, leaving picturePath null.
            saveSubscription = it.save(ImageSaveRequest(bitmap, ImageFileExtension.JPG, StringResourceIds.directory))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onBitmapSaved(result) }, { })
        }
    }

    private fun onBitmapSaved(result: Resource<SaveResult>) {
        // A failed result leaves picturePath unchanged.
        if (result.isSuccess) {
            picturePath = result.data?.path
        }
    }
}
