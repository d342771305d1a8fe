package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives every tab listener callback an empty body, so a subclass overrides only the callbacks it
 * needs.
 */
public abstract class TabSelectionAdapter implements TabLayout.d_2 {
    @Override
    public void a(TabLayout.g_2 tab) {
        // Method to be overridden in child class
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // Method to be overridden in child class
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Method to be overridden in child class
    }
}
