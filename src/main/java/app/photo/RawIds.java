/*
 * Holds one integer constant, changelog, in a mutable static field.
 */
package app.photo;

public abstract class RawIds {
    public static int changelog = 2131886113;
}
