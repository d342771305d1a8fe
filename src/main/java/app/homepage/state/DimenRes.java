/*
 * Holds integer ids for the home page's dimension resources, as static non-final fields in name
 * order and ascending id order.
 */
package app.homepage.state;

public abstract class DimenRes {
    public static int padding_16dp = 0x7f070400;
    public static int sizeMainBottomIcon = 0x7f07043a;
    public static int sizeMainPromoIcon = 0x7f07043b;
    public static int sizeTextButton = 0x7f07044b;
    public static int story_control_height = 0x7f0704a3;
    public static int story_control_width = 0x7f0704a4;
    public static int toolbar_height = 0x7f0704bb;
}
