/*
 * Declares the text editor screen's binding. Eleven views and the included pro card's binding are
 * final fields fixed by the constructor. Two view states, a TextEditorFragmentViewState and a
 * TextToolbarTitleViewState, are held for a subclass to apply. The abstract setters leave storage
 * and rebinding to that subclass. Only the text model has a getter here, while mStyleModel is
 * reachable through its public field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ui.binding3.ProRewardBinding;
import app.textedit.TextEditorFragmentViewState;
import app.textedit.TextToolbarTitleViewState;

import net.branera.texteditorlib.sticker.StyleableTextView;
import net.branera.texteditorlib.ui.view.TextControllerView;
import net.branera.texteditorlib.ui.view.addtext.AddTextControllerView;

public abstract class TextEditorBindingBase extends androidx.databinding.ViewDataBinding {

  public final AddTextControllerView addTextControllerView;

  public final FrameLayout bannerTextEditorAd;

  public final CardView cardViewPro;

  /**
   * This is the binding of an included layout rather than a view. It keeps its own flags and pass,
   * so a subclass has to forward invalidation and execution to it.
   */
  public final ProRewardBinding cardViewProBinding;

  public final FrameLayout containerFontMarket;

  public final AppCompatImageView imageViewCancelButton;

  public final LinearLayout backgroundLayout;

  public final AppCompatTextView labelView;

  public final StyleableTextView styleableTextView;

  public final TextControllerView textControllerView;

  public final Toolbar toolbar;

  public final AppCompatTextView titleView;

  public TextEditorFragmentViewState mTextModel;

  public TextToolbarTitleViewState mStyleModel;

  /**
   * Each argument is stored as given, and _localFieldCount goes straight to ViewDataBinding.
   */
  public TextEditorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AddTextControllerView addTextControllerView, FrameLayout bannerTextEditorAd,
      CardView cardViewPro, ProRewardBinding cardViewProBinding, FrameLayout containerFontMarket,
      AppCompatImageView imageViewCancelButton, LinearLayout backgroundLayout,
      AppCompatTextView labelView, StyleableTextView styleableTextView,
      TextControllerView textControllerView, Toolbar toolbar, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextControllerView = addTextControllerView;
    this.bannerTextEditorAd = bannerTextEditorAd;
    this.cardViewPro = cardViewPro;
    this.cardViewProBinding = cardViewProBinding;
    this.containerFontMarket = containerFontMarket;
    this.imageViewCancelButton = imageViewCancelButton;
    this.backgroundLayout = backgroundLayout;
    this.labelView = labelView;
    this.styleableTextView = styleableTextView;
    this.textControllerView = textControllerView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setTextModel(TextEditorFragmentViewState textModel);

  public TextEditorFragmentViewState getTextModel() {
    return mTextModel;
  }

  public abstract void setStyleModel(TextToolbarTitleViewState styleModel);

}
