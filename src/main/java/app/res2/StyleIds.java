/*
 * Holds style identifiers as public static, non-final ints read by name. The values rise with name
 * order, from 2132017153 for AdmobNative_ButtonBlue to 2132017500 for MyAppTheme_Launcher.
 */
package app.res2;

public abstract class StyleIds {
  public static int AdmobNative_ButtonBlue = 2132017153;

  public static int AdmobNative_ButtonGreen = 2132017154;

  public static int AdmobNative_ButtonRed = 2132017155;

  public static int AdmobNative_ButtonYellow = 2132017156;

  public static int BottomDialogTheme = 2132017450;

  public static int MyActionBar = 2132017496;

  public static int MyAppBaseTheme = 2132017497;

  public static int MyAppTheme = 2132017498;

  public static int MyAppTheme_Launcher = 2132017500;
}
