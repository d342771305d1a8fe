/*
 * Holds one array resource value, tabs, copied from R.array into a non-final static int.
 */
package resources;

public abstract class TabIds {
    public static int tabs = R.array.tabs;;
}
