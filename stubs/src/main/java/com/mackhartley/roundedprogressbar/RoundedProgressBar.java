// Stand-in for RoundedProgressBar (com.mackhartley.roundedprogressbar): a rounded bar filled to a percentage.
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double percent;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors are fixed and attrs goes only to View; the library reads its colors and corner
        // radii from these XML attributes.
        background.setColor(Color.LTGRAY);
        progress.setColor(0xFF6200EE);
    }

    /** percent is clamped to 0..100; animation is not shown by the stand-in. */
    public void updateProgress(double percent, boolean animate) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public double getProgressPercentage() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, background);
        float end = (float) (getWidth() * percent / 100);
        if (end > 0) {
            canvas.drawRoundRect(new RectF(0, 0, end, getHeight()), radius, radius, progress);
        }
    }
}
