/*
 * Holds the MirrorListView attribute array and the indexes of its is2D and is3D entries, which are
 * used together when reading styled attributes.
 */
package resources;

public abstract class StyleableIds {
    public static int MirrorListView_is2D = R.styleable.MirrorListView_is2D;
    
    public static int MirrorListView_is3D = R.styleable.MirrorListView_is3D;

    /**
     * The field refers to the same array object as R.styleable.MirrorListView, so writing into it
     * changes what that array holds.
     */
    public static int[] MirrorListView = R.styleable.MirrorListView;

}
