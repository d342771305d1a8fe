/*
 * Holds public static int fields naming layout entries for the native ad fragment, the collection
 * list item variants (loading, header, not downloaded, fetching, downloading), the keyboard and
 * collection fragments and the two tab item views.
 */
package app.resources5;

public abstract class LayoutRes {

    public static int fragment_native_ad = 2131558507;
    public static int item_sticker_collection = 2131558604;
    public static int item_collection_loading = 2131558554;
    public static int item_collection_header = 2131558553;
    public static int item_collection_not_downloaded = 2131558555;
    public static int item_collection_fetching = 2131558552;
    public static int item_collection_downloading = 2131558551;
    public static int fragment_sticker_keyboard = 2131558521;
    public static int fragment_sticker_collection = 2131558520;
    public static int view_keyboard_tab_item = 2131558742;
    public static int view_keyboard_ad_tab_item = 2131558741;


}
