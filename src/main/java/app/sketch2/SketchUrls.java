/*
 * Holds two fixed lists of 30 URL strings each, filled once by the static initializer when the
 * class is first initialized and handed out by reference through the getters. SketchItemBuilder
 * reads both through INSTANCE and pairs them by position, so the two lists must stay the same
 * length and in matching order.
 */
package app.sketch2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SketchUrls {

    /**
     * Static initializers run in textual order, so this instance is built before the static block
     * below fills the lists; both lists are still null during construction.
     */
    public static final SketchUrls INSTANCE = new SketchUrls();

    /**
     * This is a raw ArrayList, so its elements are typed as Object and callers cast them to
     * String. The final applies only to the reference: the list itself stays mutable, and its
     * getter returns this same shared object, so a change made by any caller is seen by every
     * later reader.
     */
    public static final ArrayList itemUrls;

    public static final ArrayList iconUrls;

    public final ArrayList getItemUrls() {
        return itemUrls;
    }

    public final ArrayList getIconUrls() {
        return iconUrls;
    }

    static {
        // In both lists, the entry at zero-based position k names file number k+1. Position 0
        // holds icon 1 and item 1, and position 29 holds icon 30 and item 30; this is what keeps
        // positional pairing correct.
        iconUrls = CollectionsKt.arrayListOf(new String[]{"https://cdn.example/sketch_bg/icons/1.jpg", "https://cdn.example/sketch_bg/icons/2.jpg", "https://cdn.example/sketch_bg/icons/3.jpg", "https://cdn.example/sketch_bg/icons/4.jpg", "https://cdn.example/sketch_bg/icons/5.jpg", "https://cdn.example/sketch_bg/icons/6.jpg", "https://cdn.example/sketch_bg/icons/7.jpg", "https://cdn.example/sketch_bg/icons/8.jpg", "https://cdn.example/sketch_bg/icons/9.jpg", "https://cdn.example/sketch_bg/icons/10.jpg", "https://cdn.example/sketch_bg/icons/11.jpg", "https://cdn.example/sketch_bg/icons/12.jpg", "https://cdn.example/sketch_bg/icons/13.jpg", "https://cdn.example/sketch_bg/icons/14.jpg", "https://cdn.example/sketch_bg/icons/15.jpg", "https://cdn.example/sketch_bg/icons/16.jpg", "https://cdn.example/sketch_bg/icons/17.jpg", "https://cdn.example/sketch_bg/icons/18.jpg", "https://cdn.example/sketch_bg/icons/19.jpg", "https://cdn.example/sketch_bg/icons/20.jpg", "https://cdn.example/sketch_bg/icons/21.jpg", "https://cdn.example/sketch_bg/icons/22.jpg", "https://cdn.example/sketch_bg/icons/23.jpg", "https://cdn.example/sketch_bg/icons/24.jpg", "https://cdn.example/sketch_bg/icons/25.jpg", "https://cdn.example/sketch_bg/icons/26.jpg", "https://cdn.example/sketch_bg/icons/27.jpg", "https://cdn.example/sketch_bg/icons/28.jpg", "https://cdn.example/sketch_bg/icons/29.jpg", "https://cdn.example/sketch_bg/icons/30.jpg"});
        itemUrls = CollectionsKt.arrayListOf(new String[]{"https://cdn.example/sketch_bg/items/1.jpg", "https://cdn.example/sketch_bg/items/2.jpg", "https://cdn.example/sketch_bg/items/3.jpg", "https://cdn.example/sketch_bg/items/4.jpg", "https://cdn.example/sketch_bg/items/5.jpg", "https://cdn.example/sketch_bg/items/6.jpg", "https://cdn.example/sketch_bg/items/7.jpg", "https://cdn.example/sketch_bg/items/8.jpg", "https://cdn.example/sketch_bg/items/9.jpg", "https://cdn.example/sketch_bg/items/10.jpg", "https://cdn.example/sketch_bg/items/11.jpg", "https://cdn.example/sketch_bg/items/12.jpg", "https://cdn.example/sketch_bg/items/13.jpg", "https://cdn.example/sketch_bg/items/14.jpg", "https://cdn.example/sketch_bg/items/15.jpg", "https://cdn.example/sketch_bg/items/16.jpg", "https://cdn.example/sketch_bg/items/17.jpg", "https://cdn.example/sketch_bg/items/18.jpg", "https://cdn.example/sketch_bg/items/19.jpg", "https://cdn.example/sketch_bg/items/20.jpg", "https://cdn.example/sketch_bg/items/21.jpg", "https://cdn.example/sketch_bg/items/22.jpg", "https://cdn.example/sketch_bg/items/23.jpg", "https://cdn.example/sketch_bg/items/24.jpg", "https://cdn.example/sketch_bg/items/25.jpg", "https://cdn.example/sketch_bg/items/26.jpg", "https://cdn.example/sketch_bg/items/27.jpg", "https://cdn.example/sketch_bg/items/28.jpg", "https://cdn.example/sketch_bg/items/29.jpg", "https://cdn.example/sketch_bg/items/30.jpg"});
    }
}
