/*
 * Shows a RecyclerView list that mixes filter entries with a "none" entry, and picks the view
 * holder from each item's runtime type. Callers register listeners first, then push a full list
 * through updateFilterList, whose FitState argument decides which rows are notified. Each holder
 * captures the listeners when it is created and binds its item through data binding. A tap goes to
 * the click or the select callback depending on the item's enabled flag.
 */
package app.filter.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.state.LayoutRes
import app.filter4.FilterItemViewState
import app.filter4.VisibilityState
import app.imagefilter.databinding.ItemStateBinding
import app.imagefilter.databinding.MediaItemBinding
import app.support.inflateBinding
import drip.state.FitState

internal class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Invoked when a tapped filter item is not enabled; see onClick.
	 */
	private var onFilterClickListener: ((filterItemViewState: FilterItemViewState) -> Unit)? = null

	/**
	 * Invoked when a tapped filter item is already enabled.
	 */
	private var onFilterSelectListener: ((filterItemViewState: FilterItemViewState) -> Unit)? = null

	private var onNoneClickListener: ((filterItemNoneViewState: VisibilityState) -> Unit)? = null

	/**
	 * Holds only FilterItemViewState and VisibilityState objects; any other type makes
	 * getItemViewType throw.
	 */
	private val items = mutableListOf<Any>()

	/**
	 * The listeners are copied into each holder in onCreateViewHolder, so set them before rows are
	 * first created; holders that already exist keep the old value.
	 */
	fun setOnFilterSelectListener(onFilterSelectListener: ((filterItemViewState: FilterItemViewState) -> Unit)?) {
		this.onFilterSelectListener = onFilterSelectListener
	}

	fun setOnFilterClickListener(onFilterClickListener: ((filterItemViewState: FilterItemViewState) -> Unit)?) {
		this.onFilterClickListener = onFilterClickListener
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Type 0 is the none row (VisibilityState) and type 1 is a filter item; onCreateViewHolder
	 * relies on the same numbers.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is FilterItemViewState -> {
				1
			}
			is VisibilityState -> {
				0
			}
			else -> throw IllegalStateException("Can not handle this type in filter list")
		}
	}

	/**
	 * The casts rely on getItemViewType having chosen the matching holder for this position.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is FilterItemViewHolder) {
			holder.bind(items[position] as FilterItemViewState)
		} else if (holder is FilterNoneViewHolder) {
			holder.bind(items[position] as VisibilityState)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup,
	                                viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			0 -> {
				FilterNoneViewHolder.factory.create(parent, onNoneClickListener)
			}
			1 -> {
				FilterItemViewHolder.factory.create(parent,
						onFilterClickListener,
						onFilterSelectListener)
			}
			else -> {
				throw IllegalStateException("Can not handle this type in filter list")
			}
		}
	}

	/**
	 * Replaces the whole backing list every time; FitState only controls which notifications
	 * follow. The default, FitStateFirst, redraws every row.
	 */
	fun updateFilterList(filterItemList: List<Any>,
	                     filterListUpdateEvent: FitState = FitState.FitStateFirst) {
		items.clear()
		items.addAll(filterItemList)

		when (filterListUpdateEvent) {
			is FitState.FitStateValue -> {
				notifyItemChanged(filterListUpdateEvent.value)
			}
			is FitState.FitStateFlag -> {
				notifyItemChanged(filterListUpdateEvent.value)
			}
			is FitState.FitStateRange -> {
				// For a range with start 2 and end 5, only positions 2 and 5 are notified, not 3
				// or 4.
				notifyItemChanged(filterListUpdateEvent.start)
				notifyItemChanged(filterListUpdateEvent.end)
			}
			is FitState.FitStateOffset -> {
				notifyItemChanged(filterListUpdateEvent.offset)
			}
			is FitState.FitStateSize -> {
				// The size value is passed as an item position.
				notifyItemChanged(filterListUpdateEvent.size)
			}
			is FitState.FitStateRadius -> {
			}
			FitState.FitStateFirst -> {
				notifyDataSetChanged()
			}
			FitState.FitStateSecond -> {
			}
		}
	}

	fun setOnNoneClickListener(onNoneClickListener: ((filterItemNoneViewState: VisibilityState) -> Unit)?) {
		this.onNoneClickListener = onNoneClickListener
	}

	internal class FilterItemViewHolder(private val binding: MediaItemBinding,
	                                    private val onFilterClickListener: ((filterItemViewState: FilterItemViewState) -> Unit)?,
	                                    private val onFilterSelectListener: ((filterItemViewState: FilterItemViewState) -> Unit)?) : RecyclerView.ViewHolder(
			binding.root) {

		companion object {
			internal val factory = FilterItemViewHolderFactory()

			/**
			 * Needs bind to have run first, because a null mediaItem throws here. For example,
			 * enabled false calls onFilterClickListener and enabled true calls
			 * onFilterSelectListener.
			 */
			internal fun FilterItemViewHolder.onClick(view: View) {
				if (!binding.mediaItem?.enabled!!) {
					onFilterClickListener?.invoke(binding.mediaItem!!)
				} else {
					onFilterSelectListener?.invoke(binding.mediaItem!!)
				}
			}
		}

		init {
			itemView.setOnClickListener { view -> onClick(view) }
		}

		fun bind(filterItemViewState: FilterItemViewState) {
			binding.mediaItem = filterItemViewState
			binding.executePendingBindings()
		}

		class FilterItemViewHolderFactory {
			fun create(parent: ViewGroup,
			           onFilterClickListener: ((filterItemViewState: FilterItemViewState) -> Unit)?,
			           onFilterSelectListener: ((filterItemViewState: FilterItemViewState) -> Unit)?): FilterItemViewHolder {
				// Inflates item_filter_list into a MediaItemBinding through the inflateBinding
				// extension on the parent.
				val binding = parent.inflateBinding<MediaItemBinding>(LayoutRes.item_filter_list)
				return FilterItemViewHolder(binding,
						onFilterClickListener,
						onFilterSelectListener)
			}
		}
	}

	internal class FilterNoneViewHolder(private val binding: ItemStateBinding,
	                                    private val onNoneClickListener: ((filterItemNoneViewState: VisibilityState) -> Unit)?) : RecyclerView.ViewHolder(
			binding.root) {

		companion object {
			internal val factory = FilterNoneViewHolderFactory()

			/**
			 * Throws if the row is clicked before bind has set itemState.
			 */
			internal fun FilterNoneViewHolder.onClick(view: View) {
				onNoneClickListener?.invoke(binding.itemState!!)
			}
		}

		init {
			itemView.setOnClickListener {
				onClick(it)
			}
		}

		fun bind(viewState: VisibilityState) {
			binding.itemState = viewState
			binding.executePendingBindings()
		}

		class FilterNoneViewHolderFactory {
			fun create(parent: ViewGroup,
			           onNoneClickListener: ((filterItemNoneViewState: VisibilityState) -> Unit)?): FilterNoneViewHolder {
				val binding = parent.inflateBinding<ItemStateBinding>(
						LayoutRes.item_filter_list_none)
				return FilterNoneViewHolder(binding, onNoneClickListener)
			}
		}
	}
}
