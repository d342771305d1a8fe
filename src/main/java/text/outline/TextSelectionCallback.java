package text.outline;

import kotlin.jvm.functions.Function1;

import net.branera.segmentationuilib.views.outline.view.text.OutlineTextSelectionView;

/**
 * A Kotlin one-argument function holding the view it reports to.
 */
public final class TextSelectionCallback implements Function1 {
    public final OutlineTextSelectionView view;

    public TextSelectionCallback(OutlineTextSelectionView outlineTextSelectionView) {
        this.view = outlineTextSelectionView;
    }

    @Override
    public final Object invoke(Object obj) {
        OutlineTextSelectionView outlineTextSelectionView = this.view;
        // The argument is not used, and onFontItemClicked always receives null as its
        // second argument.
        outlineTextSelectionView.onFontItemClicked(null);
        return kotlin.Unit.INSTANCE;
    }
}
