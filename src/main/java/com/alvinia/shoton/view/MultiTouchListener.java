/*
 * Touch listener that drags its view with one pointer and pinch-scales and twists it with two. A
 * drag keeps the last raw screen position and adds each move's difference to the view's
 * translation. When a second pointer lands, the listener records the pointer distance and angle
 * and the view's current scale and rotation. Later moves apply the distance ratio and angle change
 * against that snapshot. Lifting a pointer sets restartDrag, so the next single-pointer move only
 * re-anchors the position.
 */
package com.alvinia.shoton.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; scales and rotates it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates are used because the view itself moves, and view-relative coordinates
     * would shift with each translation.
     */
    private float lastX, lastY;
    private boolean restartDrag;
    private float startDistance, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                restartDrag = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer takes a snapshot; a third pointer leaves the reference
                // unchanged.
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // This guards against dividing by zero when both pointers started at the same
                    // spot.
                    if (startDistance > 0) {
                        // Example: pointers 100 px apart at scale 1 that spread to 200 px give 1 ×
                        // 200 / 100 = 2 on both axes.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Pointers level at the start (0°) and vertical now (90°) turn the view 90°
                    // past its starting rotation.
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (restartDrag) {
                    restartDrag = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view moves it from its next position on, without a jump.
                restartDrag = true;
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
