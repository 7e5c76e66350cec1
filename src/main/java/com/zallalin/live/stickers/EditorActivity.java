/*
 * Lets the user choose a sticker category and step through its stickers on top of a photo, then
 * saves a snapshot of the result and opens the share screen. The selection state is kept in static
 * fields of Constants: MODE holds the active category, and the INDEX_ fields hold the current
 * sticker for each category, so these values persist while this screen is away and when it comes
 * back. The category buttons, the StickersArea selection callback and onResume all write or read
 * MODE. Each of them highlights the matching button by dimming all four buttons and then setting
 * that one to full alpha.
 */
package com.zallalin.live.stickers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zallalin.live.stickers.customComponents.StickersArea;
import com.zallalin.live.stickers.helpers.Constants;

public class EditorActivity extends MasterActivity implements View.OnClickListener, StickersArea.OnSelectInterface {

    private StickersArea stickersArea;
    private ImageView next, prev, done, cancel, nosesBtn, eyesBtn, headBtn, lipsBtn;

    private void findViews() {
        stickersArea = findViewById(R.id.stickersArea);
        cancel = findViewById(R.id.cancel);
        done = findViewById(R.id.done);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        nosesBtn = findViewById(R.id.nosesBtn);
        eyesBtn = findViewById(R.id.eyesBtn);
        headBtn = findViewById(R.id.headBtn);
        lipsBtn = findViewById(R.id.lipsBtn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        findViews();

        // Registers this activity with the area, so tapping a sticker inside it reports back
        // through onSelectImage and switches the active category.
        stickersArea.setListener(this);

        initClickListeners();
        setDrawable();


    }

    private void setDrawable() {
        if (Constants.COUNT_LIPS > 1) {
            lipsBtn.setImageResource(getRes("lips_btn"));
        } else {
            lipsBtn.setVisibility(View.GONE);
        }

        if (Constants.COUNT_HEAD > 1) {
            headBtn.setImageResource(getRes("head_btn"));
        } else {
            headBtn.setVisibility(View.GONE);
        }

        if (Constants.COUNT_EYES > 1) {
            eyesBtn.setImageResource(getRes("eyes_btn"));
        } else {
            eyesBtn.setVisibility(View.GONE);
        }

        if (Constants.COUNT_NOSE > 1) {
            nosesBtn.setImageResource(getRes("noses_btn"));
        } else {
            nosesBtn.setVisibility(View.GONE);
        }
    }

    private void initClickListeners() {
        // Cancel leaves through the normal back navigation; every other button is routed by view
        // id through onClick below.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        done.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);
        eyesBtn.setOnClickListener(this);
        nosesBtn.setOnClickListener(this);
        headBtn.setOnClickListener(this);
        lipsBtn.setOnClickListener(this);
    }

    // Modes: 0 = eyes, 1 = nose, 2 = head, 3 = lips
    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Copies the view's current size into the area's own width and height before the photo is
        // passed in; getWidth returns 0 if the view has not been laid out yet.
        stickersArea.setWidth(stickersArea.getWidth());
        stickersArea.setHeight(stickersArea.getHeight());
        stickersArea.setBitmap(Constants.getInstance().captureBitmap);

        // Picks the first category with more than one sticker, checking eyes, head, nose, then
        // lips; if none qualifies, MODE keeps its previous value and every button stays dimmed.
        clearAllModes();
        if (Constants.COUNT_EYES > 1) {
            Constants.MODE = 0;
            eyesBtn.setAlpha(1f);
        } else if (Constants.COUNT_HEAD > 1) {
            Constants.MODE = 2;
            headBtn.setAlpha(1f);
        } else if (Constants.COUNT_NOSE > 1) {
            Constants.MODE = 1;
            nosesBtn.setAlpha(1f);
        } else if(Constants.COUNT_LIPS > 1){
            Constants.MODE = 3;
            lipsBtn.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                // nothingSelected runs before the snapshot, so the capture reflects the area after
                // that call. The bitmap is stored on the shared Constants instance before
                // ShareActivity starts, and this activity is not finished here.
                stickersArea.nothingSelected();
                Constants.getInstance().finishBitmap = loadBitmapFromView(stickersArea);
                Intent intent = new Intent(EditorActivity.this, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.prev:
                changeStickerByIndex(-1);
                break;
            case R.id.next:
                changeStickerByIndex(1);
                break;
            case R.id.eyesBtn:
                clearAllModes();
                Constants.MODE = 0;
                eyesBtn.setAlpha(1f);
                break;
            case R.id.nosesBtn:
                clearAllModes();
                Constants.MODE = 1;
                nosesBtn.setAlpha(1f);
                break;
            case R.id.headBtn:
                clearAllModes();
                Constants.MODE = 2;
                headBtn.setAlpha(1f);
                break;
            case R.id.lipsBtn:
                clearAllModes();
                Constants.MODE = 3;
                lipsBtn.setAlpha(1f);
                break;
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, by laying the view out at
     * that size and drawing it onto a Canvas. Returns null when the width or height is 0 or less,
     * for example before the first layout pass.
     */
    public Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp;
        if (w > 0 && h > 0) {
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            v.layout(0, 0, v.getWidth(), v.getHeight());
            v.draw(c);
        } else {
            bmp = null;
        }
        return bmp;
    }

    private void clearAllModes() {
        eyesBtn.setAlpha(0.5f);
        nosesBtn.setAlpha(0.5f);
        headBtn.setAlpha(0.5f);
        lipsBtn.setAlpha(0.5f);
    }

    /**
     * Moves the active category's index by i (-1 or +1 from the buttons), wraps it into
     * 0..count-1, then tells the area to show that sticker. Example with COUNT_EYES 5: at index 0,
     * prev gives -1, which resets to 4; at index 4, next gives 5, which resets to 0. A MODE
     * outside 0 to 3 changes nothing.
     */
    private void changeStickerByIndex(int i) {
        if (stickersArea == null) return;
        switch (Constants.MODE) {
            case 0:
                Constants.INDEX_EYES += i;
                if (Constants.INDEX_EYES < 0) {
                    Constants.INDEX_EYES = Constants.COUNT_EYES-1;
                }
                if (Constants.INDEX_EYES >= Constants.COUNT_EYES) {
                    Constants.INDEX_EYES = 0;
                }
                stickersArea.changeStickerEyes(Constants.INDEX_EYES);
                break;
            case 1:
                Constants.INDEX_NOSE += i;
                if (Constants.INDEX_NOSE < 0) {
                    Constants.INDEX_NOSE = Constants.COUNT_NOSE -1;
                }
                if (Constants.INDEX_NOSE >= Constants.COUNT_NOSE) {
                    Constants.INDEX_NOSE = 0;
                }
                stickersArea.changeStickerNose(Constants.INDEX_NOSE);
                break;
            case 2:
                Constants.INDEX_HEAD += i;
                if (Constants.INDEX_HEAD < 0) {
                    Constants.INDEX_HEAD = Constants.COUNT_HEAD -1;
                }
                if (Constants.INDEX_HEAD >= Constants.COUNT_HEAD) {
                    Constants.INDEX_HEAD = 0;
                }
                stickersArea.changeStickerHead(Constants.INDEX_HEAD);
                break;
            case 3:
                Constants.INDEX_LIPS += i;
                if (Constants.INDEX_LIPS < 0) {
                    Constants.INDEX_LIPS = Constants.COUNT_LIPS -1;
                }
                if (Constants.INDEX_LIPS >= Constants.COUNT_LIPS) {
                    Constants.INDEX_LIPS = 0;
                }
                stickersArea.changeStickerLips(Constants.INDEX_LIPS);
                break;
        }
    }

    @Override
    public void onSelectImage(int pos, int objectType) {
        clearAllModes();
        switch (objectType) {
            case 1:
                Constants.MODE = 0;
                eyesBtn.setAlpha(1f);
                break;
            case 2:
                Constants.MODE = 2;
                headBtn.setAlpha(1f);
                break;
            case 3:
                Constants.MODE = 1;
                nosesBtn.setAlpha(1f);
                break;
            case 4:
                Constants.MODE = 3;
                lipsBtn.setAlpha(1f);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (Constants.MODE) {
            case 0:
                clearAllModes();
                eyesBtn.setAlpha(1f);
                break;
            case 1:
                clearAllModes();
                nosesBtn.setAlpha(1f);
                break;
            case 2:
                clearAllModes();
                headBtn.setAlpha(1f);
                break;
            case 3:
                clearAllModes();
                lipsBtn.setAlpha(1f);
                break;
        }
    }
}
