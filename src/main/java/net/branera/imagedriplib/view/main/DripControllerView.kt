/*
 * Hosts three selection panels inflated through data binding: the `zenlaNiaSelectionView` overlay
 * view, the background selection view and the color picker. It keeps the current segmentation
 * type, which decides which panel is slid in. `setupInitialState` registers the tab listener and
 * binds the initial model. After that, a tab selection slides the previous panel out and the new
 * one in, then notifies `segmentationTypeSelectedListener`.
 */
package net.branera.imagedriplib.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import app.drip.DripControllerInitialViewState
import app.drip.LayoutResources
import app.drip.isFromUserLock
import app.ui.item.BackgroundEditorBinding
import net.branera.imagedriplib.DripSegmentationTabConfig
import net.branera.imagedriplib.DripSegmentationType
import net.branera.imagedriplib.view.background.selection.ImageBackgroundSelectionView
import net.branera.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView
import net.branera.imagedriplib.view.drip.colorpicker.DripColor
import net.branera.imagedriplib.view.drip.selection.DripSelectionView

class DripControllerView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
	context, attrs, defStyleAttr
) {

	private var resetPending: Boolean = true

	private val binding: BackgroundEditorBinding

	var segmentationTypeSelectedListener: ((DripSegmentationType, Boolean) -> Unit)? = null

	var segmentationTypeReselectedListener: ((DripSegmentationType, Boolean) -> Unit)? = null

	/**
	 * This stays null until `setSegmentationType` runs, so `getIsColorSegmentation` returns false
	 * before the first tab selection.
	 */
	private var segmentationType: DripSegmentationType? = null

	init {
		// Create the view from XML using binding object
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context), LayoutResources.view_drip_controller, this, true
		)
	}

	fun addTabSelectionListener() {
		binding.tabLayoutDrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(p0: TabLayout.Tab?) {
			}

			override fun onTabSelected(p0: TabLayout.Tab?) {
				// Tabs whose tag is not a `DripSegmentationType` are ignored entirely.
				if (p0?.tag is DripSegmentationType) {
					// The type is stored before the listener runs, so a listener calling
					// `getIsColorSegmentation` sees the new type.
					setSegmentationType((p0.tag as DripSegmentationType))
					// The second argument is the tab layout's `isFromUserLock()` result, passed
					// through unchanged.
					segmentationTypeSelectedListener?.invoke((p0.tag as DripSegmentationType), binding.tabLayoutDrip.isFromUserLock())
				}
			}

			override fun onTabUnselected(p0: TabLayout.Tab?) {

			}


		})
	}

	fun getIsColorSegmentation(): Boolean = segmentationType == DripSegmentationType.DRIP_COLOR

	fun clearSelections() {
		binding.zenlaNiaSelectionView.clearItems()
		binding.backgroundSelectionView.clearAdapter()
	}

	/**
	 * The picker is not slid out here; its first entry is selected instead.
	 */
	fun hideColorPicker() {
		binding.colorPickerRecyclerView.selectFirst()
	}

	fun setSegmentationType(
		segmentationType: DripSegmentationType,
	) {
		resetPending = true
		// On the first call the previous type is null, so nothing slides out.
		when (this.segmentationType) {
			DripSegmentationType.DRIP_OVERLAY -> {
				binding.zenlaNiaSelectionView.slideOut()
			}
			DripSegmentationType.DRIP_BACKGROUND -> {
				binding.backgroundSelectionView.slideOut()
			}
			DripSegmentationType.DRIP_COLOR -> {
				binding.colorPickerRecyclerView.slideOut()
			}
			else -> {

			}
		}
		// Reselecting the current type slides the same panel out and then back in. `STICKER`
		// slides every panel out of view without bringing one in, yet it is still stored as the
		// current type.
		when (segmentationType) {
			DripSegmentationType.DRIP_OVERLAY -> {
				binding.zenlaNiaSelectionView.slideIn()
			}
			DripSegmentationType.DRIP_BACKGROUND -> {
				binding.backgroundSelectionView.slideIn()
			}
			DripSegmentationType.DRIP_COLOR -> {
				binding.colorPickerRecyclerView.slideIn()
			}
			DripSegmentationType.STICKER -> {
			}
		}
		this.segmentationType = segmentationType
	}

	fun selectDefaultSegmentation() {
		setSegmentationType(DripSegmentationType.DRIP_BACKGROUND)
	}

	val backgroundSelectionView: ImageBackgroundSelectionView
		get() = binding.backgroundSelectionView

	val colorPickerRecyclerView: ColorPickerRecyclerView get() = binding.colorPickerRecyclerView

	val zenlaNiaSelectionView: DripSelectionView get() = binding.zenlaNiaSelectionView

	fun setDripColor(dripColor: DripColor) {
		binding.colorPickerRecyclerView.selectColor(dripColor)
	}

	fun setColorPickingEnabled(isEnabled: Boolean) {
		binding.colorPickerRecyclerView.setColorPickingEnabled(isEnabled)
	}

	/**
	 * Call this once the view exists: it adds the tab listener and binds
	 * `DripControllerInitialViewState`. `executePendingBindings` applies the model at once rather
	 * than on the next frame.
	 */
	fun setupInitialState(
		dripSegmentationType: DripSegmentationType,
		dripSegmentationTabConfig: DripSegmentationTabConfig
	) {
		addTabSelectionListener()
		// Only the overlay and background panels get an initial slid-in flag; the color picker is
		// not set here, and `segmentationType` is left unchanged.
		binding.zenlaNiaSelectionView.setSlidedIn(dripSegmentationType === DripSegmentationType.DRIP_OVERLAY)
		binding.backgroundSelectionView.setSlidedIn(dripSegmentationType === DripSegmentationType.DRIP_BACKGROUND)
		binding.model = DripControllerInitialViewState(dripSegmentationType, dripSegmentationTabConfig)
		binding.executePendingBindings()
	}

}
