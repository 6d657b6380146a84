/*
 * Draws text fitted inside a background drawable as a sticker. The drawable's intrinsic size gives
 * the sticker's width and height and the starting size of both bounds rectangles. resizeText picks
 * a text size between minTextSize and maxTextSize, cuts the text with an ellipsis when even the
 * smallest size is too tall, and builds the StaticLayout that draw paints over the drawable under
 * the sticker matrix. setText and setDrawable do not rebuild that layout, so resizeText must run
 * again before draw shows their changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint textPaint;

    public final Rect drawableBounds;
    public final Rect textBounds;

    public Drawable drawable;

    public String text;
    /**
     * Null until resizeText gets past its early return; while it is null, draw paints only the
     * drawable.
     */
    public StaticLayout layout;
    public Layout.Alignment alignment;
    public float spacingMultiplier = 1;
    public float spacingExtra = 0;

    /**
     * Pixel sizes set from 6 sp and 32 sp in the constructor; resizeText searches between them.
     */
    public float minTextSize;
    public float maxTextSize;

    public TextSticker(Context context) {
        this(context, null);
    }

    /**
     * Example: with a scaledDensity of 2.0, 32 sp gives 64 px.
     */
    public final float spToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        // The drawable must be set before the bounds below, because getWidth and getHeight read
        // its intrinsic size.
        if (this.drawable == null) {
            this.drawable = ContextCompat.getDrawable(context, R.drawable.vector_stickerbg);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        textBounds = new Rect(0, 0, getWidth(), getHeight());

        minTextSize = spToPx(6.0F);
        maxTextSize = spToPx(32.0F);
        alignment = Layout.Alignment.ALIGN_CENTER;
        textPaint.setTextSize(maxTextSize);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Resets both bounds to the new drawable's size; the drawable must not be null, because
     * getWidth and getHeight read it.
     */
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawableBounds.set(0, 0, getWidth(), getHeight());
        textBounds.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }


    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }


    public String getText() {
        return this.text;
    }

    @Override
    public void draw(Canvas canvas) {
        // layout is only built in resizeText, and not for empty text; without it only the
        // drawable is drawn.
        Matrix matrix = getMatrix();

        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(drawableBounds);
            drawable.draw(canvas);
        }
        canvas.restore();
        if (layout == null) {
            return;
        }

        canvas.save();
        canvas.concat(matrix);
        // When textBounds spans the full drawable width, the text is centered on the drawable
        // height; otherwise it is centered within textBounds. For example, a height of 200 and a
        // layout of 60 give a shift of 100 - 30 = 70, using integer division.
        if(textBounds.width() == getWidth()){
            canvas.translate(0, getHeight()/2 - layout.getHeight()/2);
        }else{
            canvas.translate(textBounds.left, textBounds.top  + textBounds.height() / 2 - layout.getHeight() / 2);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker resizeText() {
        int textHeight = textBounds.height();
        int textWidth = textBounds.width();
        final CharSequence text = getText();

        // Empty text, empty bounds or a non-positive maxTextSize leave the sticker unchanged and
        // build no layout.
        if (text == null || text.length() <= 0 || textHeight <= 0 || textWidth <= 0 || maxTextSize <= 0) {
            return this;
        }

        float currentTextSize = maxTextSize;
        int textHeightWithMaxTextSize = measureTextHeight(text, textWidth, currentTextSize);

        // vertical: shrink to fit
        while (currentTextSize > minTextSize && textHeightWithMaxTextSize > textHeight) {
            // Steps down 2 px at a time, clamped to minTextSize: with 64 and 12 the tries go 64,
            // 62, and so on down to 12 at most.
            currentTextSize = Math.max(currentTextSize - 2.0F, minTextSize);
            textHeightWithMaxTextSize = measureTextHeight(text, textWidth, currentTextSize);
        }

        // still too tall at the smallest size: cut the text and end it with an ellipsis
        if (currentTextSize == minTextSize && textHeightWithMaxTextSize > textHeight) {
            final TextPaint tempTextPaint = new TextPaint(textPaint);
            tempTextPaint.setTextSize(currentTextSize);

            final StaticLayout layout = new StaticLayout(text, tempTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, false);

            if (layout.getLineCount() > 0) {
                // The line that crosses the bottom of textBounds, minus one, is the last line
                // kept; if the first line already crosses it, lastLine is -1 and no trimming
                // happens.
                int lastLine = layout.getLineForVertical(textHeight) - 1;
                if (lastLine >= 0) {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = tempTextPaint.measureText("\u2026");

                    while (textWidth < lineWidth + ellipseWidth) {
                        // end is decremented before start..end+1 is measured, so each width
                        // checked includes one character beyond what the next step keeps.
                        lineWidth = tempTextPaint.measureText(text.subSequence(start, --end + 1).toString());
                    }
                    // This replaces the stored text, so the final layout below uses the trimmed
                    // string while the local text still holds the original.
                    setText(text.subSequence(0, end) + "\u2026");
                }
            }
        }

        // Set again because measureTextHeight changes textPaint on each call and the trimming
        // measured with a copy of it.
        textPaint.setTextSize(currentTextSize);
        layout = new StaticLayout(this.text, textPaint, textBounds.width(), alignment, spacingMultiplier, spacingExtra, true);
        return this;
    }

    public int measureTextHeight(CharSequence text, int width, float textSize) {
        textPaint.setTextSize(textSize);
        final StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, true);
        return staticLayout.getHeight();
    }


    public TextSticker setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }
}
