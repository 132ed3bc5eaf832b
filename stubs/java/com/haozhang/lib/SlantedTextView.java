// Stand-in for SlantedTextView (library not served): a label written along a coloured band that cuts across
// the view's top-right corner.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float size = Math.min(w, getHeight());
        float t = Math.min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics()), size / 3); // band thickness
        float a = t / 2; // distance of the band's outer edge from the corner
        band.reset();
        band.moveTo(w - a - t, 0);
        band.lineTo(w - a, 0);
        band.lineTo(w, a);
        band.lineTo(w, a + t);
        band.close();
        canvas.drawPath(band, bandPaint);
        float m = (a + t / 2) / 2; // middle of the band's centre line
        canvas.save();
        canvas.rotate(45, w - m, m);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, w - m, m - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
