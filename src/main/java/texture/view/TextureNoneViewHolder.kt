/*
 * Holds the "none" texture cell, built the same way as the image cell. The constructor sets the
 * size and, in SizeMode, a border overlay from viewConfiguration once per holder, and a click
 * reports the adapter position with the bound NoneTextureItemViewState. bind always shows the
 * fixed ic_none drawable, whatever the view state holds, and then sets the card model.
 */
package texture.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.background.DrawableIds
import app.background.LayoutIds
import app.databinding3.TemplateCardBaseBinding
import app.picasso.PicassoProvider
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionMode
import texture.viewstate.NoneTextureItemViewState
import app.support.inflateBinding

class TextureNoneViewHolder(
    val binding: TemplateCardBaseBinding,
    val viewConfiguration: TextureItemViewConfiguration,
    private val onTextureClick: ((Int, NoneTextureItemViewState) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        /**
         * The cast assumes item_texture_none inflates to TemplateCardBaseBinding; any other type
         * throws ClassCastException.
         */
        fun create(
            parent: ViewGroup,
            viewConfiguration: TextureItemViewConfiguration,
            onTextureClick: ((Int, NoneTextureItemViewState) -> Unit)?
        ) = TextureNoneViewHolder(
            parent.inflateBinding(LayoutIds.item_texture_none) as TemplateCardBaseBinding
            , viewConfiguration
            , onTextureClick
        )
    }

    init {
        // Position is read at tap time and may be NO_POSITION (-1); cardModel must already be set
        // by bind.
        binding.root.setOnClickListener {
            onTextureClick?.invoke(bindingAdapterPosition, binding.cardModel!!)
        }

        applySize()
        applyBorder()
    }

    private fun applyBorder() {
        // Ending the when with .let makes it an expression, so every TextureSelectionMode subtype
        // must have a branch.
        when (val mode = viewConfiguration.textureSelectionMode) {

            is TextureSelectionMode.SizeMode -> {

                // The overlay draws only an outline of mode.height pixels in mode.iconTint with
                // itemRadius corners, and no fill.
                val selectedView = View(binding.root.context).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val drawable = GradientDrawable()
                    drawable.setStroke(mode.height, mode.iconTint)
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.cornerRadius =
                        context.resources.getDimension(viewConfiguration.itemRadius)
                    background = drawable
                }

                with(binding.imageContainer) {
                    // Clearing first keeps exactly one overlay in the container.
                    removeAllViews()
                    addView(selectedView)
                }
            }
        }.let {
            //exhaustive
        }
    }

    /**
     * A blank child of itemWidth by itemHeight pixels gives containerItem a fixed-size content.
     */
    private fun applySize() {
        with(binding.containerItem) {
            removeAllViews()
            addView(View(binding.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(resources.getDimensionPixelSize(viewConfiguration.itemWidth), resources.getDimensionPixelSize(viewConfiguration.itemHeight))
            })
        }
    }


    fun bind(viewState: NoneTextureItemViewState) {

        // Loading through Picasso lets this request replace any earlier one on previewImage, even
        // though the image is local.
        with(PicassoProvider.getPicasso().load(DrawableIds.ic_none)) {
            into(binding.previewImage)
        }

        // The model is applied immediately so the card is correct before layout.
        binding.cardModel = viewState
        binding.executePendingBindings()
    }
}
