/*
 * Static int fields for view identifiers, listed in ascending value order. Code that reads them
 * gets whatever value the field holds at run time.
 */
package app.res;

public abstract class AppIdRes {
	public static int cardViewPro = 2131362021;
	public static int containerPreview = 2131362078;
	public static int containerSubscription = 2131362083;
	public static int fragmentContainer = 2131362191;
	public static int imageViewBack = 2131362281;
	public static int imageViewHome = 2131362296;
	public static int imageViewPreview = 2131362302;
	public static int imageViewPreviewIcon = 2131362303;
	public static int image_loading = 2131362320;
	public static int layoutBackground = 2131362390;
	public static int layoutContainerShareItems = 2131362396;
	public static int layoutNativeAd = 2131362414;
	public static int layoutPreviewImage = 2131362415;
	public static int layoutRoot = 2131362419;
	public static int nativeAdContainerFront = 2131362548;
	public static int progressBar = 2131362653;
	/**
	 * The last two entries are consecutive (2131363019, 2131363020), but earlier ones leave gaps,
	 * so no value can be derived from a neighbour.
	 */
	public static int videoViewPreview = 2131363019;
	public static int videoViewerRoot = 2131363020;
}
