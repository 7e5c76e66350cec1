package com.zallalin.live.stickers.helpers;

import android.graphics.*;
import android.media.*;

import java.io.*;

public class ExifUtil {

    // The turn of each EXIF orientation, 1 to 8; 2, 4, 5 and 7 are also mirrored.
    private static final int[] DEGREES = {0, 0, 0, 180, 180, 90, 90, 270, 270};

    // Turns the bitmap upright by the file's EXIF orientation. Without one it comes back as it is.
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            if (orientation < 2 || orientation > 8) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(DEGREES[orientation]);
            if (orientation == 2 || orientation == 4 || orientation == 5 || orientation == 7) {
                matrix.postScale(-1, 1);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return bitmap;
        }
    }
}
