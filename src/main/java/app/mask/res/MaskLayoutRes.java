/*
 * Exposes the single layout resource ID fragment_mask_edit for inflation.
 */
package app.mask.res;

public abstract class MaskLayoutRes {
   public static int fragment_mask_edit = R.layout.fragment_mask_edit;}
