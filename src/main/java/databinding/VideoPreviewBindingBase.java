/*
 * Holds the three views of the video preview layout in public final fields that are set once in
 * the constructor. The subclass finds these views and passes them in. The binding component, root
 * and local field count go straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_video_viewer: the full-screen video preview with its close button.
 */
public abstract class VideoPreviewBindingBase extends ViewDataBinding {

    public final ImageView closeButton;

    public final FrameLayout previewContainer;

    public final VideoView videoView;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected VideoPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, FrameLayout previewContainer, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.previewContainer = previewContainer;
        this.videoView = videoView;
    }
}
