/*
 * Holds a fixed array of items with a selected position that starts at -1 and only takes values
 * inside the array.
 */
package app.resources2;

import net.branera.adlib.AdResourceIds;

public class SelectionHolder {
    public boolean enabled;
    public int selectedIndex;
    public AdResourceIds[] items;
    public boolean locked;

    public SelectionHolder(AdResourceIds[] items) {
        locked = false;
        selectedIndex = -1;
        enabled = true;
        this.items = items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range values are ignored, so this setter cannot return the selection to -1.
        if (selectedIndex < 0 || selectedIndex >= this.items.length) {
            return;
        }
        this.selectedIndex = selectedIndex;
    }
}
