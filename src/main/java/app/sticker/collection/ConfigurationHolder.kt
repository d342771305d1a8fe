/*
 * Holds a replaceable, process-wide default configuration whose app type list is video and photo
 * unless it is reassigned.
 */
package app.sticker.collection

import net.branera.stickerlibdata.data.AppType

object ConfigurationHolder {
    @JvmStatic
    var defaultConfiguration: Configuration = Configuration(listOf(AppType.VIDEO, AppType.PHOTO))

    data class Configuration(val appTypeList: List<AppType>)
}
