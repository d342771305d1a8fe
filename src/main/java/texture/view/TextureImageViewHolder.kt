/*
 * Holds one image texture cell. The constructor sizes the cell from viewConfiguration, adds a
 * border overlay in SizeMode and wires the click handler. bind then loads the texture icon with
 * Picasso and sets the data-binding model. Size and border depend only on the configuration, so
 * they are built once per holder rather than on every bind. A click reports the adapter position
 * together with the model last bound to the cell.
 */
package texture.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.background.LayoutIds
import app.databinding3.TemplatePreviewBaseBinding
import app.picasso.PicassoProvider
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionMode
import texture.viewstate.ImageTextureItemViewState
import app.support.inflateBinding

class TextureImageViewHolder(
    val binding: TemplatePreviewBaseBinding,
    val viewConfiguration: TextureItemViewConfiguration,
    private val onTextureClick: ((Int, ImageTextureItemViewState) -> Unit)?
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        /**
         * The cast assumes item_texture_image inflates to TemplatePreviewBaseBinding; any other
         * binding type throws ClassCastException.
         */
        fun create(
            parent: ViewGroup,
            viewConfiguration: TextureItemViewConfiguration,
            onTextureClick: ((Int, ImageTextureItemViewState) -> Unit)?
        ) = TextureImageViewHolder(
            parent.inflateBinding(LayoutIds.item_texture_image) as TemplatePreviewBaseBinding
            , viewConfiguration
            , onTextureClick
        )
    }

    init {
        // The position is read at tap time and can be NO_POSITION (-1) while the item is being
        // removed; templateModel must already be set by bind.
        binding.root.setOnClickListener{
            onTextureClick?.invoke(bindingAdapterPosition, binding.templateModel!!)
        }

        applySize()
        applyBorder()
    }

    private fun applyBorder() {
        // Ending the when with .let makes it an expression, so the compiler requires a branch for
        // every TextureSelectionMode subtype.
        when (val mode = viewConfiguration.textureSelectionMode) {
            is TextureSelectionMode.SizeMode -> {
                // The overlay fills its container and draws only a stroke mode.height pixels wide
                // in mode.iconTint, with corners at itemRadius; it has no fill colour.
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
                    // Clearing first leaves exactly one overlay in the container.
                    removeAllViews()
                    addView(selectedView)
                }
            }
        }.let {
            //exhaustive
        }
    }

    /**
     * Gives containerItem a single blank child sized itemWidth by itemHeight, with the dimension
     * resources converted to whole pixels.
     */
    private fun applySize() {
        with(binding.containerItem) {
            removeAllViews()
            addView(View(binding.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(resources.getDimensionPixelSize(viewConfiguration.itemWidth), resources.getDimensionPixelSize(viewConfiguration.itemHeight))
            })
        }
    }


    fun bind(viewState: ImageTextureItemViewState) {
        // Origins other than REMOTE and ASSET clear previewImage, so a recycled cell shows no texture.
        when (viewState.origin) {
            Origin.REMOTE -> {
                with(PicassoProvider.getPicasso().load(viewState.textureDataModel.texture.iconPath)) {
                    into(binding.previewImage)
                }
            }
            Origin.ASSET -> {
                with(PicassoProvider.getPicasso().load("file:///android_asset/" + viewState.textureDataModel.texture.iconPath)) {
                    into(binding.previewImage)
                }
            }
           else -> {
               // Cancelling first stops a pending load from an earlier bind from landing in this
               // recycled view after it is cleared.
               PicassoProvider.getPicasso().cancelRequest(binding.previewImage)
               binding.previewImage.setImageDrawable(null)
           }
        }

        // The model is set after the image load has started and is applied immediately.
        binding.templateModel = viewState
        binding.executePendingBindings()
    }
}
