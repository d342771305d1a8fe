/*
 * Opens each photo-editing tool as a fragment stacked over the editor. Every open method builds
 * the tool's fragment and hands it the source bitmap, or a file path in the share case. It then
 * adds the fragment to the activity's photo editor container through attachToContainer and returns
 * it, so the caller holds the instance even when nothing was attached. openForDeepLink picks the
 * tool from the runtime type of a DeepLinkResult and forwards to the matching open method. No
 * state is kept between calls.
 */
package editor.tools

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.background.ImageFitFragment
import app.filter.res.LightFxFragment
import app.imagesticker.ImageStickerFragment
import app.photo2.PhotoEditorViewIds
import app.resources4.PromoUtils
import app.support.toPresetFilterConfig
import imagetransform.ImageTransformFragment
import net.branera.croppylib.ImageCropFragment
import net.branera.croppylib.data.CropRequest
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagedriplib.DripFragment
import net.branera.imagedriplib.DripSegmentationTabConfig
import net.branera.imagefilterlib.FilterAdsConfig
import net.branera.imagefilterlib.FilterTab
import net.branera.imagefilterlib.FilterTabConfig
import net.branera.imagefilterlib.ImageFilterFragment
import net.branera.imagemirrorlib.ui.MirrorFragment
import net.branera.imagesharelib.ImageShareFragment
import net.branera.imagesharelib.ShareFragmentConfig
import net.branera.imagesketchlib.SketchAdsConfig
import net.branera.imagesketchlib.SketchEditFragment
import net.branera.portraitlib.PortraitSegmentationFragment
import net.branera.portraitlib.PortraitSegmentationTabConfig
import net.branera.portraitlib.PortraitSegmentationType
import net.branera.segmentationuilib.SegmentationFragment
import net.branera.segmentationuilib.SegmentationTabConfig
import app.textedit.TextEditorFragment

object ToolLauncher {

    /**
     * The bitmap is assigned before attaching, so the fragment already holds it when it is added.
     * If fragment.getActivity() is null, nothing is added, but the configured fragment is still
     * returned.
     */
    fun openTransform(fragment: Fragment, bitmap: Bitmap): ImageTransformFragment {
        val f = ImageTransformFragment.newInstance()
        f.bitmap = bitmap
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    /**
     * All four crop flags are true: aspect ratios, rotation, free-form cropping and applying the
     * operation are all enabled.
     */
    fun openCrop(fragment: Fragment, bitmap: Bitmap): ImageCropFragment {
        val f = ImageCropFragment.newInstance(
            CropRequest(
                aspectRatioEnabled = true,
                enableRotation = true,
                freeForm = true,
                applyOperation = true
            )
        )
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openFit(fragment: Fragment, bitmap: Bitmap): ImageFitFragment {
        val f = ImageFitFragment.newInstance()
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openFilter(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.FilterDeepLinkData?,
        selectedFilterTab: FilterTab
    ): ImageFilterFragment {
        // With deep-link data, the tab config is the preset from toPresetFilterConfig() with
        // selectedFilterTab made active, and the same preset is passed again as the third
        // argument. toPresetFilterConfig() is called once for each of these two uses. Without
        // data, only the tab choice is configured.
        val f = if (data != null) {
            ImageFilterFragment.create(
                FilterTabConfig(data.toPresetFilterConfig().selectActiveTab(selectedFilterTab)),
                FilterAdsConfig(),
                data.toPresetFilterConfig()
            )
        } else {
            ImageFilterFragment.newInstance(
                FilterTabConfig(selectedFilterTab = selectedFilterTab),
                FilterAdsConfig()
            )
        }
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openMirror(fragment: Fragment, bitmap: Bitmap): MirrorFragment {
        val f = MirrorFragment.newInstance()
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openSticker(fragment: Fragment, bitmap: Bitmap): ImageStickerFragment {
        val f = ImageStickerFragment.newInstance()
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    /**
     * The data parameter is non-null, so the text tool can only be opened with deep-link data
     * here. Its bitmap goes through setSourceBitmap rather than setBitmap.
     */
    fun openText(fragment: Fragment, bitmap: Bitmap, data: DeepLinkResult.TextDeepLinkData): TextEditorFragment {
        val f = TextEditorFragment.newInstance(data)
        f.setSourceBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openLightFx(fragment: Fragment, bitmap: Bitmap, data: DeepLinkResult.LightFxDeepLinkData): LightFxFragment {
        val f = LightFxFragment.newInstance(data)
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openSegmentation(
        fragment: Fragment,
        bitmap: Bitmap,
        data: DeepLinkResult.SegmentationDeepLinkData
    ): SegmentationFragment {
        val f = SegmentationFragment.newInstance(SegmentationTabConfig.createDefault(), data)
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    /**
     * The overlay type and default tab config are fixed. Nothing from a deep link reaches this
     * tool, even when openForDeepLink calls it.
     */
    internal fun openPortrait(fragment: Fragment, bitmap: Bitmap): PortraitSegmentationFragment {
        val f = PortraitSegmentationFragment.newInstance(
            PortraitSegmentationType.PORTRAIT_OVERLAY,
            PortraitSegmentationTabConfig.createDefault()
        )
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openDrip(fragment: Fragment, bitmap: Bitmap, data: DeepLinkResult.DripDeepLinkData): DripFragment {
        val f = DripFragment.newInstance(data, DripSegmentationTabConfig.createDefault())
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    fun openSketch(fragment: Fragment, bitmap: Bitmap): SketchEditFragment {
        // SketchAdsConfig receives true exactly when PromoUtils.isProUser returns false for the
        // fragment's context. For example, isProUser false gives SketchAdsConfig(true).
        val f = SketchEditFragment.newInstance(SketchAdsConfig(!PromoUtils.isProUser(fragment.getContext())))
        f.setBitmap(bitmap)
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    /**
     * No bitmap is involved; the share fragment receives only the file path and a default
     * ShareFragmentConfig.
     */
    fun openShare(fragment: Fragment, filePath: String): ImageShareFragment {
        val f = ImageShareFragment.newInstance(filePath, ShareFragmentConfig())
        attachToContainer(fragment.getActivity(), f)
        return f
    }

    /**
     * A null deepLinkResult or any unmatched subtype reaches else, returns null and starts no
     * transaction. Crop, transform, fit, mirror, sticker, portrait and sketch use the deep-link
     * result only for its type. Text, light fx, segmentation and drip pass it on. Filter passes it
     * on as well and always starts on FilterTab.FILTER, so a filter link opens the filter tab with
     * its preset.
     */
    fun openForDeepLink(fragment: Fragment, bitmap: Bitmap, deepLinkResult: DeepLinkResult?): Fragment? {
        return when (deepLinkResult) {
            is DeepLinkResult.CropDeepLinkData -> openCrop(fragment, bitmap)
            is DeepLinkResult.TransformDeepLinkData -> openTransform(fragment, bitmap)
            is DeepLinkResult.FitDeepLinkData -> openFit(fragment, bitmap)
            is DeepLinkResult.FilterDeepLinkData -> openFilter(
                fragment,
                bitmap,
                deepLinkResult,
                FilterTab.FILTER
            )
            is DeepLinkResult.MirrorDeepLinkData -> openMirror(fragment, bitmap)
            is DeepLinkResult.StickerDeepLinkData -> openSticker(fragment, bitmap)
            is DeepLinkResult.TextDeepLinkData -> openText(fragment, bitmap, deepLinkResult)
            is DeepLinkResult.LightFxDeepLinkData -> openLightFx(fragment, bitmap, deepLinkResult)
            is DeepLinkResult.SegmentationDeepLinkData -> openSegmentation(fragment, bitmap, deepLinkResult)
            is DeepLinkResult.DripDeepLinkData -> openDrip(fragment, bitmap, deepLinkResult)
            is DeepLinkResult.PortraitDeepLinkData -> openPortrait(fragment, bitmap)
            is DeepLinkResult.SketchDeepLinkData -> openSketch(fragment, bitmap)
            else -> null
        }
    }

    // Adds the fragment to the photo editor container and puts the transaction on the back stack
    fun attachToContainer(activity: FragmentActivity?, fragment: Fragment) {
        // Each step is a safe call, so a null activity skips the whole transaction without error.
        // add() keeps the editor and any earlier tool in the container, so Back pops only this
        // tool. commit() schedules the transaction rather than running it at once.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(PhotoEditorViewIds.containerPhotoEditor, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }
}
