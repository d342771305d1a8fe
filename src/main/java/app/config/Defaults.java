/*
 * Builds one shared Defaults instance and one TextureSelection when the class loads, pairing index
 * -1 with NoneTextureItemViewState.Companion.createDefault(); getDefaults() returns that same
 * object on every call.
 */
package app.config;

import texture.viewstate.NoneTextureItemViewState;

public final class Defaults {
    public static final Defaults INSTANCE;
    public static final TextureSelection DEFAULT_SETTINGS;

    public final TextureSelection getDefaults() {
        return DEFAULT_SETTINGS;
    }

    static {
        Defaults instance = new Defaults();
        INSTANCE = instance;
        int index = -1;
        DEFAULT_SETTINGS = new TextureSelection(index, NoneTextureItemViewState.Companion.createDefault());
    }
}
