package net.branera.imagestickerlib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.imagesticker.ClipImageView;
import net.branera.sticker.StickerFrameLayout;

/**
 * Binding of fragment_image_sticker: the photo, the sticker layer laid over it, the keyboard
 * container and the back, done and sticker buttons.
 */
public abstract class FragmentImageStickerBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnDone;
    public final AppCompatImageView btnSticker;
    public final ClipImageView imageView;
    public final FrameLayout stickerKeyboardContainer;
    public final StickerFrameLayout stickerViewContainer;

    public FragmentImageStickerBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView btnBack, AppCompatImageView btnDone, AppCompatImageView btnSticker, ClipImageView imageView, FrameLayout stickerKeyboardContainer, StickerFrameLayout stickerViewContainer) {
        super(_bindingComponent, root_, localFieldCount);
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnSticker = btnSticker;
        this.imageView = imageView;
        this.stickerKeyboardContainer = stickerKeyboardContainer;
        this.stickerViewContainer = stickerViewContainer;
    }
}
