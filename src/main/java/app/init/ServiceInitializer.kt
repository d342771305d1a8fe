/*
 * Hands the Application to StickerLauncher so that it can initialize.
 */
package app.init

import android.app.Application
import app.resources5.StickerLauncher

object ServiceInitializer {
    @JvmStatic
    fun init(application: Application) {
           StickerLauncher.init(application)
    }
}
