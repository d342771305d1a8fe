/*
 * Maps layout names to int values, laid out like Drawables and Ids: public, non-final, static
 * fields.
 */
package app.pattern;

public abstract class Layouts {
   /**
    * This field shares its name with Drawables.color_picker but holds 2131558452, not 2131231337,
    * so a reference must name the class.
    */
   public static int color_picker = 2131558452;
   public static int color_recycler_view_item = 2131558453;
   public static int dialog_play_store_version = 2131558475;
   public static int fragment_pattern_delete = 2131558511;
   public static int fragment_pattern_detail = 2131558512;
   public static int fragment_pattern_online = 2131558513;
   public static int gradient_recycler_view_item = 2131558530;
   public static int pattern_delete_row_layout = 2131558701;
   public static int pattern_detail_grid_cell = 2131558702;
   public static int pattern_online_row_layout = 2131558703;
   public static int recycler_view_item = 2131558707;

   public Layouts() {
   }
}
