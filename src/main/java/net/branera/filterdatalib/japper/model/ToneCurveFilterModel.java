package net.branera.filterdatalib.japper.model;

/**
 * filterCurvePath is the curve file to fetch; filterCurveFilePath is the local file it was stored at.
 */
public class ToneCurveFilterModel extends BaseFilterModel {

    private String filterCurvePath;
    private String filterCurveFilePath;

    public String getFilterCurvePath() {
        return filterCurvePath;
    }

    public String getFilterCurveFilePath() {
        return filterCurveFilePath;
    }

    public void setFilterCurveFilePath(String filterCurveFilePath) {
        this.filterCurveFilePath = filterCurveFilePath;
    }
}
