package app.pattern;

import java.util.ArrayList;

/**
 * The names of the patterns chosen so far, shared by the pattern screens.
 */
public final class PatternSelection {
    public static ArrayList<String> selectedPatterns = new ArrayList<>();

    private PatternSelection() {
    }
}
