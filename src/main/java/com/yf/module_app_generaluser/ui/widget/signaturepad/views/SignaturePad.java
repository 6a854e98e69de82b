/*
 * Collects touch points into one Path drawn with a round black stroke. The empty flag turns false
 * once a move or up event adds a line. clear resets the path and the flag, and getSignatureBitmap
 * draws the current view onto a white bitmap.
 */
package com.yf.module_app_generaluser.ui.widget.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指划过处画黑线，可清除，可取出签名图片
 */
public class SignaturePad extends View {

    public Path path = new Path();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean empty = true;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each down starts a new stroke at the touch point, with no line joining it to the end
            // of the previous stroke.
            path.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // An up event also calls lineTo, so a single tap with no movement still marks the pad
            // as not empty.
            path.lineTo(event.getX(), event.getY());
            empty = false;
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * 白底上的签名图片
     */
    public Bitmap getSignatureBitmap() {
        // The size is clamped to at least 1, so a pad that has not been measured yields a 1x1
        // bitmap rather than an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // draw renders the background and then onDraw, so the path lands on top of the white fill.
        draw(canvas);
        return bitmap;
    }
}
