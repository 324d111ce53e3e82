// Stand-in for AndroidWM's WatermarkBuilder (not served here): draws the watermark text onto a copy of the
// background bitmap, once at its position or tiled over the whole image.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;

import com.watermark.androidwm.bean.WatermarkText;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private WatermarkText text;
    private boolean tileMode;

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    /** The third argument (resize the background) is accepted; the image keeps its size. */
    public static WatermarkBuilder create(Context context, Bitmap background, boolean resizeBackground) {
        return new WatermarkBuilder(context, background);
    }

    public static WatermarkBuilder create(Context context, int drawableRes) {
        return new WatermarkBuilder(context, BitmapFactory.decodeResource(context.getResources(), drawableRes));
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText text) {
        this.text = text;
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        if (text == null) return new Watermark(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.textColor);
        paint.setAlpha(text.textAlpha);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) text.textSize,
                context.getResources().getDisplayMetrics()));
        if (text.textFont != 0) {
            try {
                Typeface font = ResourcesCompat.getFont(context, text.textFont);
                if (font != null) paint.setTypeface(font);
            } catch (RuntimeException e) {
                // Font not loadable: the default typeface draws the same text.
            }
        }
        Canvas canvas = new Canvas(out);
        int w = out.getWidth(), h = out.getHeight();
        canvas.rotate((float) text.rotation, w / 2f, h / 2f);
        if (tileMode) {
            // Steps of one text plus its padding, over a square covering the image at any rotation.
            float stepX = Math.max(1, paint.measureText(text.text) + (float) text.padWidth);
            float stepY = Math.max(1, paint.getTextSize() + (float) text.padHeight);
            int d = (int) Math.hypot(w, h);
            for (float y = (h - d) / 2f; y < (h + d) / 2f; y += stepY) {
                for (float x = (w - d) / 2f; x < (w + d) / 2f; x += stepX) {
                    canvas.drawText(text.text, x, y, paint);
                }
            }
        } else {
            canvas.drawText(text.text, (float) (w * text.positionX), (float) (h * text.positionY), paint);
        }
        return new Watermark(out);
    }
}
