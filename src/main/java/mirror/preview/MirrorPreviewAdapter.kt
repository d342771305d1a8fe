/*
 * RecyclerView adapter that shows MirrorPreviewItemViewState items in data-bound cells inflated
 * from item_mirror_preview and reports taps through an optional listener. Each holder captures the
 * listener when it is created, so setClickListener must run before holders exist for them to
 * receive it. A tap passes the model currently bound to that cell.
 */
package mirror.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds
import ui.binding.mirror.EditorBinding

class MirrorPreviewAdapter : RecyclerView.Adapter<MirrorPreviewAdapter.MirrorPreviewViewHolder>() {
    private val items: ArrayList<MirrorPreviewItemViewState> = arrayListOf()
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the listener they were
     * given.
     */
    private var clickListener: ((MirrorPreviewItemViewState) -> Unit)? = null

    fun setClickListener(clickListener: ((MirrorPreviewItemViewState) -> Unit)?) {
        this.clickListener = clickListener
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MirrorPreviewViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MirrorPreviewViewHolder.create(parent, clickListener)

    /**
     * Copies the list, so later edits to the caller's list don't appear until setItems runs again;
     * every row is then rebound, without item animations.
     */
    fun setItems(mirrorPreviewList: List<MirrorPreviewItemViewState>) {
        items.clear()
        items.addAll(mirrorPreviewList)
        notifyDataSetChanged()
    }

    class MirrorPreviewViewHolder(
        private val binding: EditorBinding,
        private val clickListener: ((MirrorPreviewItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener reads binding.model at tap time, so after recycling it reports the item
         * last bound; bind must have run first because of the non-null assertion.
         */
        init {
            binding.root.setOnClickListener {
                clickListener?.invoke(binding.model!!)
            }
        }

        fun bind(mirrorPreviewItemViewState: MirrorPreviewItemViewState) {
            binding.model = mirrorPreviewItemViewState
            // Applies the model now rather than on the next frame, so the row is correct before
            // layout.
            binding.executePendingBindings()
        }

        companion object Factory {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches holder views
             * itself.
             */
            fun create(parent: ViewGroup, clickListener: ((MirrorPreviewItemViewState) -> Unit)?) =
                DataBindingUtil.inflate<EditorBinding>(
                    LayoutInflater.from(parent.context),
                    LayoutIds.item_mirror_preview,
                    parent,
                    false
                ).let {
                    MirrorPreviewViewHolder(it, clickListener)
                }
        }
    }
}
