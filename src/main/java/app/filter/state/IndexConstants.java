/*
 * Four final int positions, rising 18, 26, 29, 32, which javac inlines as constants.
 */
package app.filter.state;

public abstract class IndexConstants {
    public static final int firstIndex = 18;
    public static final int secondIndex = 26;
    public static final int thirdIndex = 29;
    public static final int fourthIndex = 32;
}
