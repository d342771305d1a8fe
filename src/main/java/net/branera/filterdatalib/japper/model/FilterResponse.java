/*
 * Holds the four filter lists of a decoded response, one for each FilterTypeContainer constant and
 * in the same order, and hands them out unchanged.
 */
package net.branera.filterdatalib.japper.model;

import java.util.ArrayList;

/**
 * The filters JSON: one list per container, in the order filter, glitch, overlay, adjust.
 */
public class FilterResponse {

    private ArrayList<BaseFilterModel> filterList;
    private ArrayList<BaseFilterModel> glitchList;
    private ArrayList<BaseFilterModel> overlayList;
    private ArrayList<BaseFilterModel> adjustList;

    /**
     * Keeps the given lists by reference, with no copying and no null checks, so the getters
     * return the same mutable lists and a null argument stays null.
     */
    public FilterResponse(ArrayList<BaseFilterModel> filterList, ArrayList<BaseFilterModel> glitchList,
                          ArrayList<BaseFilterModel> overlayList, ArrayList<BaseFilterModel> adjustList) {
        this.filterList = filterList;
        this.glitchList = glitchList;
        this.overlayList = overlayList;
        this.adjustList = adjustList;
    }

    public ArrayList<BaseFilterModel> getFilterList() {
        return filterList;
    }

    public ArrayList<BaseFilterModel> getGlitchList() {
        return glitchList;
    }

    public ArrayList<BaseFilterModel> getOverlayList() {
        return overlayList;
    }

    public ArrayList<BaseFilterModel> getAdjustList() {
        return adjustList;
    }
}
