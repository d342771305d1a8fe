/*
 * Holds the chosen aspect ratio and an optional size input for the crop screen, and turns the size
 * into coloured width and height labels. The with methods return new instances instead of changing
 * this one, so a caller swaps in a new state for each change. Equality compares the aspect ratio
 * by reference but the size input by value.
 */
package crop.state

import android.content.Context
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.cropsize.SizeInputData
import androidx.core.content.ContextCompat
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.croprectlib.inputview.SizeInputViewType
import crop2.R
import kotlin.math.roundToInt

class CropFragmentViewState(
    val aspectRatio: AspectRatio,
    val sizeInputData: SizeInputData? = null
) {
  
  /**
   * Keeps the current size input and replaces only the ratio.
   */
  fun withAspectRatio(aspectRatio: AspectRatio): CropFragmentViewState {
    return CropFragmentViewState(aspectRatio, sizeInputData)
  }
  
  fun withCropRect(cropRect: RectF): CropFragmentViewState {
    // The view type is always WIDTH here, and the size comes straight from the rectangle: a rect
    // from (10,20) to (110,70) gives 100 by 50.
    val sizeInput = SizeInputData(SizeInputViewType.WIDTH, cropRect.width(), cropRect.height())
    return CropFragmentViewState(aspectRatio, sizeInput)
  }
  
  fun buildWidthText(context: Context): Spannable {
    
    // A NaN width returns an empty label, because roundToInt would throw on NaN. A null
    // sizeInputData skips this check and shows only the letter.
    if (sizeInputData != null && sizeInputData.widthValue.isNaN()) {
      return SpannableString("")
    }
    
    val formattedWidth: SpannableString
    val widthLetter = "W "
    // A width of 99.6 gives "100", so the label reads "W 100". With no size input this is empty
    // and the label is "W ".
    val width = sizeInputData?.run { widthValue.roundToInt() }?.toString() ?: ""
    formattedWidth = SpannableString(widthLetter + width)
    // Indices 0 to 1 colour only the letter "W".
    formattedWidth.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.widthInitialLetterTextColor)), 0, 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Span ends one character before the end of the text
    formattedWidth.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.widthHeightTextColor)), 1, width.length + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return formattedWidth
  }
  
  fun buildHeightText(context: Context): Spannable {
    
    // Applies the same NaN guard as the width label, here to the height, so roundToInt never sees
    // NaN.
    if (sizeInputData != null && sizeInputData.heightValue.isNaN()) {
      return SpannableString("")
    }
    
    val formattedHeight: SpannableString
    val heightLetter = "H "
    // A height of 50.4 rounds to "50", giving the label "H 50".
    val height = sizeInputData?.run { heightValue.roundToInt() }?.toString() ?: ""
    formattedHeight = SpannableString(heightLetter + height)
    formattedHeight.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.heightInitialLetterTextColor)), 0, 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Span ends one character before the end of the text
    formattedHeight.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.heightTextColor)), 1, height.length + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return formattedHeight
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CropFragmentViewState) return false
    
    // The aspect ratio must be the very same object, so an equal but distinct AspectRatio makes
    // the two states unequal.
    if (aspectRatio !== other.aspectRatio) return false
    if (sizeInputData != other.sizeInputData) return false
    
    return true
  }
  
  override fun hashCode(): Int {
    var result = aspectRatio.hashCode()
    // Combines both fields with the usual multiplier of 31, using 0 when there is no size input.
    result = 31 * result + (sizeInputData?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    return "CropFragmentViewState(aspectRatio=$aspectRatio, sizeInputData=$sizeInputData)"
  }
}
