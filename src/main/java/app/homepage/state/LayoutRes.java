/*
 * Holds integer ids for home page layouts: story pager and item fragments, button includes, list
 * items and the page views. The fields are static, non-final, and in name order with ascending
 * ids.
 */
package app.homepage.state;

public abstract class LayoutRes {
    public static int fragment_story_item = 0x7f0d007c;
    public static int fragment_story_pager = 0x7f0d007d;
    /**
     * There are seven include_ layouts: two to five fixed buttons, plus scrollable four, six and
     * N.
     */
    public static int include_five_buttons = 0x7f0d0086;
    public static int include_four_buttons = 0x7f0d0087;
    public static int include_scrollable_four_buttons = 0x7f0d0089;
    public static int include_scrollable_n_buttons = 0x7f0d008a;
    public static int include_scrollable_six_buttons = 0x7f0d008b;
    public static int include_three_buttons = 0x7f0d008c;
    public static int include_two_buttons = 0x7f0d008d;
    public static int item_hints = 0x7f0d00b2;
    public static int item_remote_story_feed = 0x7f0d00c3;
    public static int item_scrollable_n_button = 0x7f0d00c4;
    public static int item_story_feed = 0x7f0d00cd;
    public static int item_story_feed_ad = 0x7f0d00ce;
    public static int view_home_page = 0x7f0d0152;
    public static int view_item_story_indicator = 0x7f0d0154;
}
