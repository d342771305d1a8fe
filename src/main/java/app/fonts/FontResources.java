package app.fonts;

/**
 * Array resource with the certificates of the Google Play services font provider, read by
 * GoogleFontDownloader's FontRequest.
 */
public abstract class FontResources {
    public static int com_google_android_gms_fonts_certs = net.branera.photo_editor_pro.R.array.com_google_android_gms_fonts_certs;
}
