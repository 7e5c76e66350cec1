/*
 * State shared by all screens for the process's life: the captured photo and the finished picture
 * on one instance, and sticker counts, chosen indices and MODE as statics starting at 0.
 */
package com.zallalin.live.stickers.helpers;

import android.graphics.*;

public class Constants {

    private static final Constants instance = new Constants();

    // Sticker images in each category: eyes_0, eyes_1, eyes_2 and so on.
    public static int COUNT_EYES = 3, COUNT_NOSE = 3, COUNT_HEAD = 3, COUNT_LIPS = 3;
    public static int INDEX_EYES, INDEX_NOSE, INDEX_HEAD, INDEX_LIPS, MODE;

    public Bitmap captureBitmap, finishBitmap;

    public static Constants getInstance() {
        return instance;
    }
}
