package net.branera.imagesharelib.share

/**
 * The share targets, each with the package of the app it shares to. SAVE and GENERAL go to no
 * particular app, so their package is empty. Java reads the package through getPackageName().
 */
enum class ShareItem(@get:JvmName("getPackageName") val appPackage: String) {
    SAVE(""),
    INSTAGRAM("com.instagram.android"),
    FACEBOOK("com.facebook.katana"),
    TWITTER("com.twitter.android"),
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    GENERAL("")
}
