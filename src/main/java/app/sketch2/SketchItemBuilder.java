/*
 * Builds a new list of page item models by walking the item and icon URL lists of SketchUrls side
 * by side, so the nth model gets the nth item URL and the nth icon URL. With 30 of each, 30 models
 * come back in list order.
 */
package app.sketch2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.sketchmodel.PageItemModel;

public final class SketchItemBuilder {

    public static final SketchItemBuilder INSTANCE = new SketchItemBuilder();

    public static ArrayList<PageItemModel> buildItems() {
        ArrayList<PageItemModel> list = new ArrayList<>();
        SketchUrls sketchUrls = SketchUrls.INSTANCE;
        Iterable itemUrls = sketchUrls.getItemUrls();
        Iterable iconUrls = sketchUrls.getIconUrls();

        Iterator itemsIterator = itemUrls.iterator();
        Iterator iconsIterator = iconUrls.iterator();
        ArrayList<Boolean> zipped = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(itemUrls, 10), CollectionsKt.collectionSizeOrDefault(iconUrls, 10)));

        // Pair each item URL with its icon URL; only the added models are returned
        while (itemsIterator.hasNext() && iconsIterator.hasNext()) {
            // The loop stops when either list runs out, so extra entries in the longer one are
            // dropped. A non-String element makes the cast throw ClassCastException.
            Object item = itemsIterator.next();
            String iconUrl = (String) iconsIterator.next();
            String url = (String) item;
            zipped.add(Boolean.valueOf(list.add(new PageItemModel(url, iconUrl))));
        }

        return list;
    }
}
