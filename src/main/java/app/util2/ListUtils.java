/*
 * Returns false for a null list or an index outside [0, size).
 */
package app.util2;

import java.util.List;

public abstract class ListUtils {
    public static final boolean isValidIndex(List list, int index) {
        if (list == null) {
            return false;
        }
        return index >= 0 && index < list.size();
    }
}
