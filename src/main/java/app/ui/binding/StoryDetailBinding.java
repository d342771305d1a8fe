/*
 * Abstract binding for the story detail layout. It exposes the avatar and story images, the
 * avatar, click-to-try and root containers, and a StoryIndicatorLayout progress strip. It declares
 * no variables, and StoryDetailBindingImpl passes the located views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import net.branera.homepagelib.stories.detail.StoryIndicatorLayout;

public abstract class StoryDetailBinding extends ViewDataBinding {

    public final AppCompatImageView imageViewAvatar;

    public final AppCompatImageView imageViewStory;

    public final RelativeLayout layoutAvatar;

    public final LinearLayout layoutClickToTry;

    public final RelativeLayout layoutRoot;

    /**
     * Taken from id slot 5. No bind pass writes to it, so its state is driven directly through
     * this reference.
     */
    public final StoryIndicatorLayout layoutStoryProgress;

    /**
     * The parameters are matched by position. The two AppCompatImageViews, avatar then story, and
     * the two RelativeLayouts, avatar then root, would swap without error if they were reordered.
     */
    public StoryDetailBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatImageView imageViewAvatar,
                              AppCompatImageView imageViewStory,
                              RelativeLayout layoutAvatar,
                              LinearLayout layoutClickToTry,
                              RelativeLayout layoutRoot,
                              StoryIndicatorLayout layoutStoryProgress) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewStory = imageViewStory;
        this.layoutAvatar = layoutAvatar;
        this.layoutClickToTry = layoutClickToTry;
        this.layoutRoot = layoutRoot;
        this.layoutStoryProgress = layoutStoryProgress;
    }
}
