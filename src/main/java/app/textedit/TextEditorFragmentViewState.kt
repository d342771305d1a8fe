/*
 * Picks the apply button's background, icon, label and badge visibility from two inputs: whether
 * the user is premium and whether the chosen style is pro. A premium user gets the plain apply
 * look, and so does a non-premium user on a free style. Only a non-premium user on a pro style
 * gets the pro background, the crown icon and the "PRO" label.
 */
package app.textedit

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.resources4.PromoUtils
import androidx.core.content.ContextCompat
import text.editor.res.TextEditorDrawableRes

data class TextEditorFragmentViewState(
	private val isTextStylePro: Boolean
) {
	
	fun getApplyBackground(context: Context): Drawable? {
		return if (PromoUtils.isPremiumUser(context))
			ContextCompat.getDrawable(
				context,
				TextEditorDrawableRes.bg_apply_lib
			)
		else if (isTextStylePro)
			ContextCompat.getDrawable(
				context,
				TextEditorDrawableRes.bg_pro_lib
			)
		else ContextCompat.getDrawable(
			context,
			TextEditorDrawableRes.bg_apply_lib
		)
	}
	
	fun getIconRes(context: Context): Int {
		return  if (PromoUtils.isPremiumUser(context))
			TextEditorDrawableRes.ic_check_lib
		else if (isTextStylePro) TextEditorDrawableRes.ic_crown_premium_lib
		else TextEditorDrawableRes.ic_check_lib
	}
	
	fun getLabel(context: Context): String {
		return if (PromoUtils.isPremiumUser(context))
			context.getString(app.resources4.StringResourceIds.apply)
		else when (isTextStylePro) {
			true -> "PRO"
			false -> context.getString(app.resources4.StringResourceIds.apply)
		}
	}
	
	/**
	 * VISIBLE only for a non-premium user on a pro style; GONE in both other cases.
	 */
	fun getVisibility(context: Context): Int {
		return if (PromoUtils.isPremiumUser(context))
			View.GONE
		else if (isTextStylePro)
			View.VISIBLE
		else
			View.GONE
	}
	
}
