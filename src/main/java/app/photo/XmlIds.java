package app.photo;

/**
 * Holds one integer constant, photo_preferences, in a mutable static field.
 */
public abstract class XmlIds {
    public static int photo_preferences = 2132148230;
}
