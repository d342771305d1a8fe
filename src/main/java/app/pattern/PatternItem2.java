/*
 * Holds one online pattern: a preview image URL, a zip URL, a display name and its icon URLs, all
 * set by the constructor.
 */
package app.pattern;

public class PatternItem2 {
    public String previewUrl;
    public String zipUrl;
    public String name;
    public String[] iconUrls;

    public PatternItem2(String previewUrl, String zipUrl, String name, String[] iconUrls) {
        this.previewUrl = previewUrl;
        this.zipUrl = zipUrl;
        this.iconUrls = iconUrls;
        this.name = name;
    }
}
