/*
 * Static int fields for icon entries; being non-final, they are read at run time and cannot label
 * switch cases.
 */
package app.res;

public abstract class AppDrawableRes {
	/**
	 * Holds the same value, 2131232201, as the field of this name in TextEditorDrawableRes.
	 */
	public static int ic_arrow_back_24px = 2131232201;
	public static int ic_facebook_circle = 2131232276;
	public static int ic_get_app_24px = 2131232302;
	public static int ic_home_24px = 2131232306;
	public static int ic_insta_circle = 2131232312;
	public static int ic_save_circle = 2131232370;
	public static int ic_search_24px = 2131232372;
	public static int ic_share_24px = 2131232377;
	public static int ic_share_circle = 2131232378;
	public static int ic_telegram_circle = 2131232393;
	public static int ic_twitter_circle = 2131232421;
	public static int ic_whatsapp_circle = 2131232426;
}
