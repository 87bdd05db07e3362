/*
 * Image view that draws its content inside a rounded-rectangle clip. Layout records the current
 * size, and each draw builds a path from that size and clips the canvas to it before the image is
 * painted.
 */
package com.garrolia.exquitfarm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Clips the image to a rectangle with curved corners of radius (20) px.
 */
public class RoundImageView extends AppCompatImageView {
    float width, height;
    float radius = 20;

    /**
     * The one- and two-argument constructors chain to the three-argument one, so init runs more
     * than once; it only sets the layer type, so repeating it changes nothing further.
     */
    public RoundImageView(Context context) {
        this(context, null);
        init(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {  //版本号小于18 硬件加速下 clipPath 不可用，改用软件绘制
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corners are rounded only when the view is at least 2 * radius, 40 px, in both width and
        // height; a 100 x 30 view is painted with no clipping.
        if (width >= 2 * radius && height >= 2 * radius) {
            Path path = new Path(); //clipPath
            // Each corner is a quadratic curve whose control point is the true corner, starting
            // and ending radius px along the two adjacent edges, traced clockwise from the
            // top-left.
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the drawable on detach makes the view drop its reference to the image once it
        // leaves the window.
        setImageDrawable(null);
    }
}
