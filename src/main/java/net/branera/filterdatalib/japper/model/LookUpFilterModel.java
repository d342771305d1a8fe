package net.branera.filterdatalib.japper.model;

/**
 * filterLutPath is the LUT image to fetch; filterLutFilePath is the local file it was stored at.
 */
public class LookUpFilterModel extends BaseFilterModel {

    private String filterLutPath;
    private String filterLutFilePath;

    public String getFilterLutPath() {
        return filterLutPath;
    }

    public String getFilterLutFilePath() {
        return filterLutFilePath;
    }

    public void setFilterLutFilePath(String filterLutFilePath) {
        this.filterLutFilePath = filterLutFilePath;
    }
}
