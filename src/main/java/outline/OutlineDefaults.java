/*
 * Supplies the default outline tabs through one shared instance, pairing each drawing type with
 * its label string resource.
 */
package outline;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.resources4.StringResourceIds;

import net.branera.segmentationuilib.views.outline.data.OutlineDrawType;

public final class OutlineDefaults {
   public static final OutlineDefaults instance = new OutlineDefaults();

   /**
    * Builds a fresh four-entry list on each call (color, dash, shape, text, in that order), so one
    * caller's changes never reach another.
    */
   public final ArrayList<OutlineTabData> getDefaultItems() {
      return CollectionsKt.arrayListOf(
            new OutlineTabData[]{
               new OutlineTabData(OutlineDrawType.COLOR, StringResourceIds.segmentationlib_color),
               new OutlineTabData(OutlineDrawType.DASH, StringResourceIds.segmentationlib_dash),
               new OutlineTabData(OutlineDrawType.SHAPE, StringResourceIds.segmentationlib_shape),
               new OutlineTabData(OutlineDrawType.TEXT, StringResourceIds.segmentationlib_text)
            });
   }
}
