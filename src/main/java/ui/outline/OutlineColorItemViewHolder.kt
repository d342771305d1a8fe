/*
 * Row holder for one outline color: bind places the OutlineColorItemViewState on the binding as
 * gradient, and a tap stamps the row's adapter position into that state before passing it to the
 * listener.
 */
package ui.outline

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GradientItemBinding
import app.editor.res.EditorLayoutRes
import app.view.ViewInflater

class OutlineColorItemViewHolder(
    private val binding: GradientItemBinding,
    private val listener: ((OutlineColorItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        binding.gradient?.apply {
            // Lets the listener learn which index was tapped; bindingAdapterPosition is -1
            // (NO_POSITION) while the row is being removed.
            currentSelectedItemIndex = bindingAdapterPosition
        }
        binding.gradient?.let { listener?.invoke(it) }
    }

    fun bind(viewState: OutlineColorItemViewState) {
        binding.gradient = viewState
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ((OutlineColorItemViewState) -> Unit)?
        ): OutlineColorItemViewHolder {
            val binding = ViewInflater.inflate<GradientItemBinding>(
                parent,
                EditorLayoutRes.item_outline_color
            )
            return OutlineColorItemViewHolder(binding, listener)
        }
    }
}
