/*
 * Maps element names to int values in the same form as Drawables: public, non-final, static fields
 * in ascending name order, with values that also ascend in that order.
 */
package app.pattern;

public abstract class Ids {
   public static int button_pattern_delete = 2131362006;
   public static int button_pattern_detail_back = 2131362007;
   public static int button_pattern_download = 2131362008;
   public static int button_pattern_online_back = 2131362009;
   public static int color_picker_view = 2131362070;
   /**
    * gridViewColors keeps its mixed-case name. It still sorts between color_picker_view and
    * image_view_collage_icon, so its value, 2131362224, lies between theirs.
    */
   public static int gridViewColors = 2131362224;
   public static int image_view_collage_icon = 2131362321;
   public static int image_view_pattern_detail = 2131362323;
   public static int loading_view_id = 2131362465;
   public static int main_content = 2131362468;
   public static int md_positive_button = 2131362499;
   public static int md_styled_dialog_description = 2131362500;
   public static int md_styled_dialog_divider = 2131362501;
   public static int md_styled_dialog_title = 2131362502;
   public static int md_styled_header = 2131362503;
   /**
    * md_styled_dialog_description through md_styled_header_pic form a run with no gaps, 2131362500
    * to 2131362505.
    */
   public static int md_styled_header_color = 2131362504;
   public static int md_styled_header_pic = 2131362505;
   public static int my_recycler_view = 2131362545;
   /**
    * The ten names from pattern_delete_header to pattern_online_image_view take consecutive
    * values, 2131362628 to 2131362637.
    */
   public static int pattern_delete_header = 2131362628;
   public static int pattern_delete_image_view = 2131362629;
   public static int pattern_delete_row_button = 2131362630;
   public static int pattern_detail_footer = 2131362631;
   public static int pattern_detail_grid_image_view = 2131362632;
   public static int pattern_detail_header = 2131362633;
   public static int pattern_detail_progress_container = 2131362634;
   public static int pattern_fragment_container = 2131362635;
   public static int pattern_online_header = 2131362636;
   public static int pattern_online_image_view = 2131362637;
   public static int progress_bar_pattern_download = 2131362660;
   public static int recycler_view_pattern_detail = 2131362703;
   public static int text_view_name_pattern_detail = 2131362957;
   public static int text_view_pattern_download = 2131362958;

   /**
    * The constructor does nothing, and the class is abstract, so it runs only when a subclass is
    * created.
    */
   public Ids() {
   }
}
