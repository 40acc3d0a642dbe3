// Replacement for SectorProgressView: a view (usable in layout XML) that draws a filled pie sector for
// a percent, with the percent as text.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SectorProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    /**
     * Colors are fixed here and the XML attributes reach only the base View, unlike the library's
     * view, which reads its colors, percent and start angle from them.
     */
    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0x33FFFFFF);
        sectorPaint.setColor(0xFF2196F3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Percent from 0 to 100; redraws the view. */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        canvas.drawOval(oval, backPaint);
        // The sector starts at twelve o'clock and grows clockwise.
        canvas.drawArc(oval, -90, percent * 3.6f, true, sectorPaint);
        textPaint.setTextSize(size / 5);
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(percent) + "%", oval.centerX(), baseline, textPaint);
    }
}
