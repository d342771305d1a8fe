/*
 * Chooses the handler for a parsed deep link by asking a fixed list of handlers, in order, whether
 * they accept it.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject

class DeepLinkHandlerRegistry {
    /**
     * Order is the lookup priority: if two handlers accepted the same link, the earlier one would
     * win. A handler not listed here is never found.
     */
    private val handlers: ArrayList<DeepLinkHandler> = arrayListOf(
            AdjustDeepLinkHandler(),
            CollageDeepLinkHandler(),
            DripDeepLinkHandler(),
            EditDeepLinkHandler(),
            LightFxDeepLinkHandler(),
            MirrorDeepLinkHandler(),
            PortraitDeepLinkHandler(),
            BlurDeepLinkHandler(),
            BorderDeepLinkHandler(),
            CurveDeepLinkHandler(),
            ContrastDeepLinkHandler(),
            CropDeepLinkHandler(),
            DoubleExposureDeepLinkHandler(),
            MagicDeepLinkHandler(),
            PipDeepLinkHandler(),
            BrushDeepLinkHandler(),
            GlitchDeepLinkHandler(),
            SharpenDeepLinkHandler(),
            FilterDeepLinkHandler(),
            FitDeepLinkHandler(),
            TextDeepLinkHandler(),
            PopArtDeepLinkHandler(),
            StickerDeepLinkHandler(),
            DuotoneDeepLinkHandler(),
            SegmentationDeepLinkHandler(),
            PosterDeepLinkHandler())

    /**
     * Linear scan that returns the first handler whose canHandle is true; null when no listed
     * handler accepts the link.
     */
    fun findHandler(deepLinkObject: DeepLinkObject): DeepLinkHandler? {
        for (handler in handlers) {
            if (handler.canHandle(deepLinkObject)) {
                return handler
            }
        }

        return null
    }
}
