/*
 * Shows aspect ratio options as a horizontal, fixed-height list with exactly one selected item.
 * Colours come from resources, may be overridden by XML attributes, and are baked into the items
 * when they are built. The selection lives both in each item's selected flag and in selectedIndex,
 * which updateSelection keeps in step. Only a user click reaches the item-selected listener.
 */
package net.branera.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.branera.aspectratiorecyclerviewlib.R
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import ratioitems.AspectRatioAdapter
import ratioitems.AspectRatioItem
import ratioitems.AspectRatioItems

class AspectRatioRecyclerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
	
	private val aspectRatioAdapter = AspectRatioAdapter()
	/**
	 * NO_POSITION means no item is selected yet; it makes the first updateSelection call always
	 * run.
	 */
	private var selectedIndex = NO_POSITION
	
	/**
	 * Available colours for active/passive (disabled) states.
	 */
	private var activeColor = ContextCompat.getColor(context, R.color.color_aspect_active)
	private var passiveColor = ContextCompat.getColor(context, R.color.color_aspect_passive)
	
	private var socialActiveColor = ContextCompat.getColor(context, R.color.color_aspect_social_active)
	private var socialPassiveColor = ContextCompat.getColor(context, R.color.color_aspect_social_passive)
	
	/**
	 * Items shared with the adapter; their selected flags are changed in place.
	 */
	private var aspectRatios = emptyList<AspectRatioItem>()
	
	private var itemSelectedListener: ((AspectRatioItem) -> Unit)? = null
	
	init {
		// Must run before the items are created so XML colour overrides reach them.
		readStyledAttributes(attrs)
		
		aspectRatios = AspectRatioItems.createItems(
			activeColor = activeColor,
			passiveColor = passiveColor,
			socialActiveColor = socialActiveColor,
			socialPassiveColor = socialPassiveColor,
		)
		
		layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
		
		adapter = aspectRatioAdapter
		aspectRatioAdapter.submitList(aspectRatios)
		updateSelection(0)
		
		aspectRatioAdapter.setOnItemClickListener(::onItemClicked)
	}
	
	fun excludeAspectRatios(vararg excludedAspect: AspectRatio) {
		val newAspectRatios = mutableListOf<AspectRatioItem>()
		
		aspectRatios.forEach { item ->
			val isExcluded = excludedAspect.any { ratio ->
				ratio == item.option.aspectRatio
			}
			
			if (!isExcluded) {
				newAspectRatios += item
			}
		}
		
		aspectRatios = newAspectRatios
		// Clearing the index forces updateSelection(0) to run even if index 0 was selected before.
		// For example, excluding the first ratio moves the old second item to index 0, and that
		// item becomes selected.
		selectedIndex = NO_POSITION
		updateSelection(0)
		aspectRatioAdapter.submitList(aspectRatios)
	}
	
	/**
	 * Selection is updated before the listener runs, so the listener sees the new state.
	 */
	private fun onItemClicked(item: AspectRatioItem) {
		selectItem(item)
		itemSelectedListener?.invoke(item)
	}
	
	private fun readStyledAttributes(attrs: AttributeSet?) {
		var typedArray: TypedArray? = null
		
		try {
			
			typedArray = context.obtainStyledAttributes(
				attrs,
				R.styleable.AspectRatioRecyclerView
			)
			
			/**
			 * Attempt to set the default or custom color values for the specific active/passive
			 * colors.
			 */
			typedArray.run {
				activeColor = getColor(
					R.styleable.AspectRatioRecyclerView_activeColor,
					activeColor
				)
				
				passiveColor = getColor(
					R.styleable.AspectRatioRecyclerView_passiveColor,
					passiveColor
				)
				
				socialActiveColor = getColor(
					R.styleable.AspectRatioRecyclerView_socialActiveColor,
					socialActiveColor
				)
				
				socialPassiveColor = getColor(
					R.styleable.AspectRatioRecyclerView_socialPassiveColor,
					socialPassiveColor
				)
			}
			
		} finally {
			// Recycling in finally returns the TypedArray even if reading a colour throws.
			typedArray?.recycle()
		}
	}
	
	fun selectItem(item: AspectRatioItem) {
		// An item not in the list yields -1, which updateSelection turns into selecting the first
		// item.
		val index = aspectRatios.indexOf(item)
		updateSelection(index)
		selectedIndex = index
		aspectRatioAdapter.submitList(aspectRatios)
	}
	
	private fun updateSelection(index: Int) {
		// An unchanged index returns early and leaves the flags untouched.
		if (selectedIndex == index) return
		
		// An unknown position falls back to the first item
		if (index == NO_POSITION) {
			// The recursion ends at once because 0 is never NO_POSITION.
			updateSelection(0)
			return
		}
		
		// Clearing every flag first leaves exactly one item selected.
		aspectRatios.forEach { option ->
			option.selected = false
		}
		
		aspectRatios[index].selected = true
		
		selectedIndex = index
	}
	
	fun selectAspectRatio(aspectRatio: AspectRatio) {
		val index = aspectRatios.indexOfFirst { it.option.aspectRatio == aspectRatio }
		// With no match, the selection stays as it was; the redraw still shows any flags changed
		// in place.
		if (index != NO_POSITION) updateSelection(index)
		aspectRatioAdapter.notifyDataSetChanged()
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The width is the size the parent offers, and the height is always the dimension
		// resource, whatever heightMeasureSpec asks for.
		setMeasuredDimension(
			MeasureSpec.getSize(widthMeasureSpec),
			resources.getDimensionPixelSize(R.dimen.size_aspect_recyclerview)
		)
	}
	
	fun setItemSelectedListener(onItemSelectedListener: (AspectRatioItem) -> Unit) {
		// Only one listener is kept; a later call replaces the earlier one.
		itemSelectedListener = onItemSelectedListener
	}
}
