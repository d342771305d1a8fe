/*
 * Static int fields for layout entries, non-final and listed in ascending value order.
 */
package app.res;

public abstract class AppLayoutRes {
	public static int activity_image_share = 2131558431;
	public static int fragment_image_share = 2131558500;
	public static int fragment_image_viewer = 2131558502;
	public static int fragment_video_viewer = 2131558529;
	public static int item_image_share = 2131558579;
}
