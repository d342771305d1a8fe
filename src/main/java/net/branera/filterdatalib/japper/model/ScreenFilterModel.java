package net.branera.filterdatalib.japper.model;

/**
 * filterScreenPath is the blend image to fetch; filterScreenFilePath is the local file it was stored at.
 */
public class ScreenFilterModel extends BaseFilterModel {

    private String filterScreenPath;
    private String filterScreenFilePath;

    public String getFilterScreenPath() {
        return filterScreenPath;
    }

    public String getFilterScreenFilePath() {
        return filterScreenFilePath;
    }

    public void setFilterScreenFilePath(String filterScreenFilePath) {
        this.filterScreenFilePath = filterScreenFilePath;
    }
}
