/*
 * Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), not the library itself.
 * The scan box drawn over the preview: a dimmed surround, a square frame and the tip text
 * (one line per "\n") below it. getTipText() is never null.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码放入框内，即可自动扫描";

    ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float side = Math.min(w, h) * 0.65f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        float right = left + side;
        float bottom = top + side;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, bottom, w, h, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, w, bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = bottom + 24 * density;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, w / 2f, y, paint);
            y += paint.getFontSpacing();
        }
    }
}
