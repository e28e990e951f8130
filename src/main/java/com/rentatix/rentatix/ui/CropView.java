/*
 * An overlay view that strokes a closed four-sided outline in white, 4 pixels wide, from an int
 * array of coordinates. setCorners stores the array and asks for a redraw. onDraw rebuilds the
 * path from whatever the array holds at that moment. start and stop only switch visibility.
 */
package com.rentatix.rentatix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the outline of the area being captured, from four x,y corner pairs.
 */
public class CropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    /**
     * Read as x0,y0,x1,y1,x2,y2,x3,y3. The array is kept by reference, not copied, so later writes
     * by the caller show on the next draw.
     */
    int[] corners;

    public CropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4);
        this.paint.setColor(Color.WHITE);
    }

    public final void setCorners(int[] corners) {
        this.corners = corners;
        invalidate();
    }

    public final void start(Context context) {
        setVisibility(VISIBLE);
    }

    public final void stop() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null array or fewer than eight values draws nothing; values past the eighth are
        // ignored.
        if (this.corners == null || this.corners.length < 8) {
            return;
        }
        // Cleared each time so the previous corners don't stay in the path.
        this.outline.reset();
        this.outline.moveTo(this.corners[0], this.corners[1]);
        // i = 2, 4, 6 adds corners two to four: {10,10,200,12,198,150,8,148} goes 10,10 → 200,12 →
        // 198,150 → 8,148, and close() joins back to 10,10.
        for (int i = 2; i < 8; i += 2) {
            this.outline.lineTo(this.corners[i], this.corners[i + 1]);
        }
        this.outline.close();
        canvas.drawPath(this.outline, this.paint);
    }
}
