/*
 * Gathers the string ids of the built-in sticker collections' headers. The fields are not final,
 * so callers read each id at run time instead of having it fixed into their code at compile time.
 * The class is abstract, so it is used only through its static fields.
 */
package resources;

/**
 * String ids of the built-in sticker collections' headers.
 */
public abstract class CollectionNames {
    /**
     * The emoji collections come first, one field per group, then the themed collections.
     */
    public static int collection_name_emoji_smiley = R.string.collection_name_emoji_smiley;

    public static int collection_name_emoji_animals = R.string.collection_name_emoji_animals;

    public static int collection_name_emoji_food = R.string.collection_name_emoji_food;

    public static int collection_name_emoji_activity = R.string.collection_name_emoji_activity;

    public static int collection_name_emoji_travel = R.string.collection_name_emoji_travel;

    public static int collection_name_emoji_objects = R.string.collection_name_emoji_objects;

    public static int collection_name_emoji_symbols = R.string.collection_name_emoji_symbols;

    public static int collection_name_emoji_flags = R.string.collection_name_emoji_flags;

    public static int collection_name_cute_selfies = R.string.collection_name_cute_selfies;

    public static int collection_name_love_air_1 = R.string.collection_name_love_air_1;

    public static int collection_name_grime_art = R.string.collection_name_grime_art;

    public static int collection_name_angelic = R.string.collection_name_angelic;

    public static int collection_name_watercolor_1 = R.string.collection_name_watercolor_1;
}
