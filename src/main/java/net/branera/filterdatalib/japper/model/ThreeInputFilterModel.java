package net.branera.filterdatalib.japper.model;

/**
 * Two input images to fetch (front and back); the *FilePath fields hold the local files they were stored at.
 */
public class ThreeInputFilterModel extends BaseFilterModel {

    private String frontInputPath;
    private String backInputPath;
    private String frontInputFilePath;
    private String backInputFilePath;

    public String getFrontInputPath() {
        return frontInputPath;
    }

    public String getBackInputPath() {
        return backInputPath;
    }

    public String getFrontInputFilePath() {
        return frontInputFilePath;
    }

    public void setFrontInputFilePath(String frontInputFilePath) {
        this.frontInputFilePath = frontInputFilePath;
    }

    public String getBackInputFilePath() {
        return backInputFilePath;
    }

    public void setBackInputFilePath(String backInputFilePath) {
        this.backInputFilePath = backInputFilePath;
    }
}
