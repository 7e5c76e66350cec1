/*
 * Decodes a photo file at a reduced size, so a large image takes less memory.
 */
package com.zallalin.live.stickers.helpers;

import android.graphics.*;

public class ImageHelper {

    // Decodes with the largest power-of-two sample size that keeps both sides at least as asked.
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size into outWidth and outHeight, without pixels.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For 4000 x 2000 asked as 1000 x 1000: halves of 2000 and 1000 pass, giving 2. Then 1000
        // and 500 fail, so the photo decodes at 2000 x 1000.
        while (options.outWidth / options.inSampleSize / 2 >= reqWidth && options.outHeight / options.inSampleSize / 2 >= reqHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
