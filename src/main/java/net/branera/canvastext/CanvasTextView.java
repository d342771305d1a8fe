package net.branera.canvastext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;

/**
 * A text layer: draws its data's text in one line, with the data's font file when it has one.
 */
public class CanvasTextView extends DecorateView {

    /**
     * Told when the user selects a text or sticker layer.
     */
    public interface TextAndStickerSelectedListener {
        void onDataSelected(BaseData data);

        void onViewSelected(DecorateView view);
    }

    public final TextData textData;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasTextView(Context context, TextData textData, Bitmap removeBitmap, Bitmap scaleBitmap) {
        super(context, removeBitmap, scaleBitmap);
        this.textData = textData;
        textPaint.setColor(textData.textColor);
        textPaint.setTextSize(textData.textSize);
        if (textData.fontPath != null && new File(textData.fontPath).exists()) {
            textPaint.setTypeface(Typeface.createFromFile(textData.fontPath));
        }
    }

    public TextData getTextData() {
        return textData;
    }

    @Override
    public BaseData getData() {
        return textData;
    }

    @Override
    public float getContentWidth() {
        return textData.text == null ? 0f : textPaint.measureText(textData.text);
    }

    @Override
    public float getContentHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (textData.text != null) {
            canvas.drawText(textData.text, 0f, -textPaint.getFontMetrics().ascent, textPaint);
        }
    }
}
