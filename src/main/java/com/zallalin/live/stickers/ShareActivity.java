package com.zallalin.live.stickers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.zallalin.live.stickers.helpers.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareActivity extends MasterActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(Constants.getInstance().finishBitmap);
        findViewById(R.id.share).setOnClickListener(this);
    }

    // Hands the picture to the app picked, as a content address of a PNG in the cache.
    @Override
    public void onClick(View v) {
        File file = new File(getCacheDir(), "stickers.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Constants.getInstance().finishBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".files", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
