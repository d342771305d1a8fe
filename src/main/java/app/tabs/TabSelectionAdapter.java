package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives every tab listener callback an empty body, so a subclass overrides only the callbacks it
 * needs.
 */
public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Method to be overridden in child class
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Method to be overridden in child class
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Method to be overridden in child class
    }
}
