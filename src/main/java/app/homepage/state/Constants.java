/*
 * Two compile-time int constants; callers inline them, so changing a value needs callers
 * recompiled.
 */
package app.homepage.state;

public abstract class Constants {
    public static final int firstValue = 31;
    public static final int secondValue = 32;
}
