/*
 * addPhoto also fills the media store for AppTest. It inserts an entry under the file's name and
 * copies the bytes into it, and the gallery then lists that entry. start adds every file of the
 * folder, runs the gallery through resume, and draws the window's root view into a bitmap of its
 * size.
 */
package com.zallalin.live.stickers;

import android.content.*;
import android.graphics.*;
import android.provider.*;
import android.view.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

import java.io.*;
import java.nio.file.*;

// Not a test: starts the app with the images of the folder -Dphotos, its screen to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    // Adds a copy of the image to the media store.
    static void addPhoto(File photo) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        // insert gives the new entry's URI, and openOutputStream writes into that entry.
        try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
            Files.copy(photo.toPath(), out);
        }
    }

    @Test
    public void start() throws Exception {
        // listFiles has no fixed order.
        for (File photo : new File(System.getProperty("photos")).listFiles()) {
            addPhoto(photo);
        }
        View screen = Robolectric.buildActivity(GalleryActivity.class).setup().get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // A relative path, so the target folder must exist under the working directory.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
