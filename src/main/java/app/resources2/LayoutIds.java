/*
 * Holds one static int layout id as a mutable public field.
 */
package app.resources2;

public abstract class LayoutIds {
    public static int activity_collage = 2131558428;
}
