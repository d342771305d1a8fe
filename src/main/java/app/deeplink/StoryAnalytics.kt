/*
 * Sends analytics events through Analytics.logEvent for home buttons, home promotions, menu
 * selections and story navigation. The first three methods each log one event whose value is the
 * string passed in. trackStoryNavigate instead derives the value from the deep link's type. The
 * object keeps no state, so the calls can come in any order.
 */
package app.deeplink

import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.deeplinklib.model.DeepLinkResult

object StoryAnalytics {

  fun trackHomeButton(buttonName: String) {
    val analyticEvent = AnalyticsEvent.Builder()
        .buildWithValue("home_button_clicked", buttonName)

    Analytics.logEvent(analyticEvent)
  }

  fun trackHomePromo(promotedAppName: String) {
    val analyticEvent = AnalyticsEvent.Builder()
        .buildWithValue("home_promo_app", promotedAppName)

    Analytics.logEvent(analyticEvent)
  }

  fun trackMenuSelect(itemId: String) {
    val analyticEvent = AnalyticsEvent.Builder()
        .buildWithValue("select_menu", itemId)

    Analytics.logEvent(analyticEvent)
  }

  /**
   * A null result, or a DeepLinkResult type not listed here, falls to the else branch and logs
   * "unknown".
   */
  fun trackStoryNavigate(result: DeepLinkResult?) {
    val destination = when (result) {
      is DeepLinkResult.SegmentationDeepLinkData -> {
        // The checks run in order, so a segmentation link with both a background id and motion
        // logs "background". One with an empty background and motion and blur null or false logs
        // "spiral".
        when {
          !result.backgroundId.isNullOrEmpty() -> "background"
          result.hasMotion == true -> "motion"
          result.hasBlur == true -> "blur"
          else -> "spiral"
        }
      }
      is DeepLinkResult.StickerDeepLinkData -> "sticker"
      is DeepLinkResult.DripDeepLinkData -> "drip"
      is DeepLinkResult.ShapeDeepLinkData -> "shape"
      is DeepLinkResult.CollageDeepLinkData -> "collage"
      is DeepLinkResult.EditDeepLinkData -> "edit"
      is DeepLinkResult.MirrorDeepLinkData -> "mirror"
      is DeepLinkResult.PortraitDeepLinkData -> "portrait"
      is DeepLinkResult.FilterDeepLinkData -> "filter"
      is DeepLinkResult.SketchDeepLinkData -> "sketch"
      is DeepLinkResult.MagicDeepLinkData -> "magic"
      is DeepLinkResult.LightFxDeepLinkData -> "light_fx"
      is DeepLinkResult.TextDeepLinkData -> "text"
      is DeepLinkResult.DoubleExposureDeepLinkData -> "2x"
      is DeepLinkResult.PopArtDeepLinkData -> "popart"
      is DeepLinkResult.DuotoneDeepLinkData -> "duotone"
      is DeepLinkResult.PosterDeepLinkData -> "poster"
      else -> "unknown"
    }

    val analyticEvent = AnalyticsEvent.Builder()
        .buildWithValue("story_navigate", destination)

    Analytics.logEvent(analyticEvent)
  }

}
