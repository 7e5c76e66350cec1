/*
 * Shows the finished picture kept in Constants. The share button writes that picture to the cache
 * as a PNG and offers it to other apps through a chooser. finishBitmap has to be set before this
 * activity starts, since both the image view and every share read it.
 */
package com.zallalin.live.stickers;

import android.content.*;
import android.graphics.*;
import android.os.*;
import android.support.v4.content.*;
import android.view.*;
import android.widget.*;

import com.zallalin.live.stickers.helpers.*;

import java.io.*;

public class ShareActivity extends MasterActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(Constants.getInstance().finishBitmap);
        findViewById(R.id.share).setOnClickListener(this);
    }

    // Shares the picture as a PNG in the cache, by a content address.
    @Override
    public void onClick(View v) {
        // The name is the same every time, so each share overwrites the file of the one before.
        File file = new File(getCacheDir(), "stickers.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Constants.getInstance().finishBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write stops here, before an intent goes out with a missing or partial file.
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The authority must match a declared FileProvider whose paths cover the cache folder;
        // otherwise getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".files", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
