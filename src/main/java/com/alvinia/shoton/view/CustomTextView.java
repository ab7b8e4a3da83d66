/*
 * Text view that draws its text several times per frame: once for each stored outer shadow, once
 * more as an outline when the stroke width is positive, and last as a normal fill. The setters
 * only store values and invalidate. onDraw reuses the view's own paint and text colour for each
 * pass and restores them afterwards. While it draws, invalidate and requestLayout are swallowed,
 * so the temporary setTextColor calls do not trigger another draw or layout.
 */
package com.alvinia.shoton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView for the text tools: draws its outer shadows, then its stroke outline, then the text.
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Each entry is {radius, dx, dy, colour}; the colour is kept as a float and cast back to int
     * in onDraw.
     */
    private final List<float[]> outerShadows = new ArrayList<>();
    private float strokeWidth = 0;
    private int strokeColor = Color.BLACK;
    /**
     * True while onDraw swaps paint settings, so the text colour changes it makes redraw nothing.
     */
    private boolean frozen = false;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        // A zero radius would make setShadowLayer remove the shadow, so it is nudged to a tiny
        // positive value to keep a hard-edged shadow.
        outerShadows.add(new float[]{radius == 0 ? 0.0001f : radius, dx, dy, color});
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frozen = true;
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        Shader shader = paint.getShader();
        for (float[] shadow : outerShadows) {
            setShadowLayer(shadow[0], shadow[1], shadow[2], (int) shadow[3]);
            super.onDraw(canvas);
        }
        // The shadow is cleared so the stroke and fill passes draw without one.
        setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        if (strokeWidth > 0) {
            // The shader is taken off so the outline uses strokeColor rather than a texture
            // pattern; it is put back after the stroke pass.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            paint.setShader(shader);
        }
        super.onDraw(canvas);
        frozen = false;
    }

    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }
}
