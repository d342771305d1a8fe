package utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View bounds as JSON: x, y, width and height, with the window size where it is known.
 */
public final class RectUtils {
    private RectUtils() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rect;
    }

    public static void putWindowInfo(JSONObject rect, WindowInfo info) {
        try {
            rect.put("windowWidth", info.width);
            rect.put("windowHeight", info.height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
