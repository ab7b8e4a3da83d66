// Stand-in for the StickerView library (no registry here serves it): holds and draws the added
// stickers over its area. While unlocked, the current sticker shows its icons at its corners, a
// drag moves it and the icons delete, zoom or flip it; locked, it draws no icons and ignores touch.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private boolean locked;
    private boolean constrained;
    private float lastX, lastY, downDistance;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * The sticker goes in the middle, fitted to half the view, and becomes the current one.
     */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
    }

    private void place(Sticker sticker) {
        float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && current != null) {
            placeIcons();
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    /**
     * Puts each icon on the current sticker's corner that its gravity names.
     */
    private void placeIcons() {
        float[] corners = current.corners();
        for (BitmapStickerIcon icon : icons) {
            int i = Math.max(0, Math.min(3, icon.gravity)) * 2;
            icon.x = corners[i];
            icon.y = corners[i + 1];
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = null;
                if (current != null) {
                    placeIcons();
                    for (BitmapStickerIcon icon : icons) {
                        if (icon.hit(x, y)) {
                            touchedIcon = icon;
                            break;
                        }
                    }
                }
                if (touchedIcon != null) {
                    downMatrix.set(current.matrix);
                    RectF b = current.bounds();
                    downDistance = (float) Math.hypot(x - b.centerX(), y - b.centerY());
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionDown(this, event);
                    }
                } else {
                    current = null;
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            current = stickers.get(i);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    constrain(current);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && touchedIcon.iconEvent != null) {
                    touchedIcon.iconEvent.onActionUp(this, event);
                }
                touchedIcon = null;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Shifts the sticker back inside the view where it fits, else centres it on that axis.
     */
    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        RectF b = sticker.bounds();
        float dx = b.width() > getWidth() ? getWidth() / 2f - b.centerX()
                : b.left < 0 ? -b.left : b.right > getWidth() ? getWidth() - b.right : 0;
        float dy = b.height() > getHeight() ? getHeight() / 2f - b.centerY()
                : b.top < 0 ? -b.top : b.bottom > getHeight() ? getHeight() - b.bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    void removeCurrentSticker() {
        if (current != null) {
            stickers.remove(current);
            unplaced.remove(current);
            current = null;
            invalidate();
        }
    }

    /**
     * Scales the current sticker about its centre by how far the touch is from that centre now,
     * against where the icon was grabbed.
     */
    void zoomCurrentSticker(MotionEvent event) {
        if (current == null || downDistance <= 0) {
            return;
        }
        RectF b = new RectF(0, 0, current.getWidth(), current.getHeight());
        downMatrix.mapRect(b);
        float scale = (float) Math.hypot(event.getX() - b.centerX(), event.getY() - b.centerY()) / downDistance;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, b.centerX(), b.centerY());
        invalidate();
    }

    void flipCurrentSticker() {
        if (current != null) {
            current.flipped = !current.flipped;
            invalidate();
        }
    }
}
