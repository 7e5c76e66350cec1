/*
 * Draws a photo fitted into a box with four stickers over it. A touch picks the topmost sticker
 * under the finger, reports it to the listener, and drags it with the gesture's later events.
 * setWidth and setHeight must come before setBitmap, and setBitmap must come before the first
 * draw. A listener is needed before a touch lands on a sticker. The context must be a
 * MasterActivity, because images are found by name through getRes.
 */
package com.zallalin.live.stickers.customComponents;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.view.*;

import com.zallalin.live.stickers.*;
import com.zallalin.live.stickers.helpers.*;

public class StickersArea extends View {

    public interface OnSelectInterface {
        void onSelectImage(int pos, int objectType);
    }

    // Position i holds the sticker of type i + 1: 1 eyes, 2 head, 3 nose, 4 lips, at first PLACES[i]
    // of the photo's height below its top.
    private static final String[] NAMES = {"eyes_", "head_", "nose_", "lips_"};
    private static final float[] PLACES = {0.35f, 0.05f, 0.5f, 0.7f};

    private final Bitmap[] stickers = new Bitmap[4];
    /**
     * Each sticker's rectangle in view pixels. setBitmap and drags move left and top;
     * changeSticker sizes right and bottom to the current image, so hits match what is drawn.
     */
    private final RectF[] bounds = {new RectF(), new RectF(), new RectF(), new RectF()};
    private final RectF photoBounds = new RectF();
    private final Paint framePaint = new Paint();
    private OnSelectInterface listener;
    private Bitmap bitmap;
    /**
     * width and height are the box the photo fits into, given from outside rather than measured;
     * selected indexes the framed sticker, with -1 for none.
     */
    private int width, height, selected = -1;
    private float lastX, lastY;

    public StickersArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.YELLOW);
        // Until setBitmap runs, every sticker sits at the top-left corner; the first images are
        // the indices held in Constants.
        changeSticker(0, Constants.INDEX_EYES);
        changeSticker(1, Constants.INDEX_HEAD);
        changeSticker(2, Constants.INDEX_NOSE);
        changeSticker(3, Constants.INDEX_LIPS);
    }

    public void setListener(OnSelectInterface listener) {
        this.listener = listener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    // Draws the photo to fit, centred, and puts each sticker back at its starting place.
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // For a 1080 x 1200 box and a 500 x 1000 photo, scale is min(2.16, 1.2) = 1.2. The photo
        // fills (240, 0, 840, 1200), and the nose's top lands at 1200 * 0.5 = 600, centred on x =
        // 540.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        photoBounds.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        for (int i = 0; i < 4; i++) {
            bounds[i].offsetTo(photoBounds.centerX() - bounds[i].width() / 2, photoBounds.top + h * PLACES[i]);
        }
        invalidate();
    }

    public void changeStickerEyes(int index) {
        changeSticker(0, index);
    }

    public void changeStickerHead(int index) {
        changeSticker(1, index);
    }

    public void changeStickerNose(int index) {
        changeSticker(2, index);
    }

    public void changeStickerLips(int index) {
        changeSticker(3, index);
    }

    private void changeSticker(int pos, int index) {
        // For pos 2 and index 1 this loads nose_1; left and top stay, so the new image appears
        // where the old one was.
        stickers[pos] = BitmapFactory.decodeResource(getResources(), ((MasterActivity) getContext()).getRes(NAMES[pos] + index));
        bounds[pos].right = bounds[pos].left + stickers[pos].getWidth();
        bounds[pos].bottom = bounds[pos].top + stickers[pos].getHeight();
        invalidate();
    }

    public void nothingSelected() {
        selected = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, photoBounds, null);
        for (int i = 0; i < 4; i++) {
            // Drawn in position order at natural size, so lips cover nose, nose covers head, and
            // head covers eyes.
            canvas.drawBitmap(stickers[i], bounds[i].left, bounds[i].top, null);
        }
        if (selected >= 0) {
            canvas.drawRect(bounds[selected], framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The sticker drawn last lies on top.
            selected = 3;
            while (selected >= 0 && !bounds[selected].contains(event.getX(), event.getY())) {
                selected--;
            }
            // A down outside every sticker leaves selected at -1, which clears the frame, and the
            // listener is not told.
            if (selected >= 0) {
                listener.onSelectImage(selected, selected + 1);
            }
        } else if (selected >= 0) {
            // Every other action, move and up alike, shifts the sticker by the distance since the
            // last event: a down at (540, 640) then a move to (440, 640) moves it 100 left.
            bounds[selected].offset(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true keeps the gesture, so the moves after a down reach this view.
        return true;
    }
}
