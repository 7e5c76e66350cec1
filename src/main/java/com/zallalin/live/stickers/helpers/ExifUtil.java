/*
 * Turns a decoded photo upright by its file's EXIF orientation tag, using a rotation plus a
 * left-right mirror for the flipped cases.
 */
package com.zallalin.live.stickers.helpers;

import android.graphics.*;
import android.media.*;

import java.io.*;

import static android.media.ExifInterface.*;

public class ExifUtil {

    // The turn of each EXIF orientation, 1 to 8.
    private static final int[] DEGREES = {0, 0, 0, 180, 180, 90, 90, 270, 270};

    // Turns the bitmap upright by the file's EXIF orientation. Without one it comes back as it is.
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(TAG_ORIENTATION, ORIENTATION_UNDEFINED);
            if (orientation < ORIENTATION_FLIP_HORIZONTAL || orientation > ORIENTATION_ROTATE_270) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(DEGREES[orientation]);
            if (orientation == ORIENTATION_FLIP_HORIZONTAL || orientation == ORIENTATION_FLIP_VERTICAL
                    || orientation == ORIENTATION_TRANSPOSE || orientation == ORIENTATION_TRANSVERSE) {
                // Applied after the turn: 2, 4, 5 and 7 are 0, 180, 90 and 270 degrees, then
                // mirrored.
                matrix.postScale(-1, 1);
            }
            // A turn of 90 or 270 swaps the sides, so a 2000 x 1000 bitmap with orientation 6
            // comes back 1000 x 2000. The input bitmap is left as it was.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return bitmap;
        }
    }
}
