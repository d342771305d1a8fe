package net.branera.filterdatalib.japper.model;

/**
 * filterMultiplyPath is the blend image to fetch; filterMultiplyFilePath is the local file it was stored at.
 */
public class MultiplyFilterModel extends BaseFilterModel {

    private String filterMultiplyPath;
    private String filterMultiplyFilePath;

    public String getFilterMultiplyPath() {
        return filterMultiplyPath;
    }

    public String getFilterMultiplyFilePath() {
        return filterMultiplyFilePath;
    }

    public void setFilterMultiplyFilePath(String filterMultiplyFilePath) {
        this.filterMultiplyFilePath = filterMultiplyFilePath;
    }
}
