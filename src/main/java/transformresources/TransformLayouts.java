package transformresources;

import net.branera.photo_editor_pro.R;

public abstract class TransformLayouts {
    public static int fragment_transform = R.layout.fragment_transform;
}
