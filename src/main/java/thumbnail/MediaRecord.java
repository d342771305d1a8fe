/*
 * Mutable media item holder; tags and children start empty, thumbs starts null.
 */
package thumbnail;

import java.util.ArrayList;
import java.util.List;

public class MediaRecord {
    public String title;
    public List thumbs;
    public List tags = new ArrayList();
    public List children = new ArrayList();
    public int mediaType;
    public long timestamp;
}
