/*
 * Groups four named int constants as public static fields on an abstract class.
 */
package app.resources;

public abstract class AnimResources {
    public static int slide_in_left = 2130772028;
    public static int slide_in_left_galler_toggle = 2130772029;
    public static int slide_in_right = 2130772030;
    public static int slide_out_left_gallery_toggle = 2130772033;
}
