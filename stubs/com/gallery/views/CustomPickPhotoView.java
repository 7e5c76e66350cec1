package com.gallery.views;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallery.PickConfig;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.NativeSettings;
import com.gallery.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo picker library's view: the device's photos, newest first, in a grid. In
 * single-pick mode a tapped photo goes to itemSingleClicked of the activity it sits in. Its
 * native-ad members only keep what they are given.
 */
public class CustomPickPhotoView extends GridView implements AdapterView.OnItemClickListener {

    public enum TYPE {GALLERY_WITH_IMAGES}

    public interface IProgressSetter {
        void startProgressBar();
        void stopProgressBar();
    }

    public NativeSettings nativeSettings;
    public boolean nativeAdsShown;
    private IProgressSetter progressSetter;
    private int pickMode;

    public CustomPickPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressSetter(IProgressSetter progressSetter) {
        this.progressSetter = progressSetter;
    }

    public void setup(TYPE type, String[] resourcePaths, int offset, int columns, int pickMode, int maxPick,
                      boolean showNative, int width, int height, int nativeStart, int nativeInterval, int nativeCount) {
        this.pickMode = pickMode;
        progressSetter.startProgressBar();
        List<Photo> photos = new ArrayList<>();
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(0)));
            }
        }
        setNumColumns(columns);
        setAdapter(new ThumbPhotoAdapter(getContext(), photos));
        setOnItemClickListener(this);
        progressSetter.stopProgressBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pickMode == PickConfig.MODE_SINGLE_PICK) {
            ((ThumbPhotoAdapter.IItemsListener) getContext()).itemSingleClicked(getItemAtPosition(position));
        }
    }

    public void setNativeSettings(NativeSettings nativeSettings) {
        this.nativeSettings = nativeSettings;
    }

    public void refreshNativeAds(boolean show, String actionId) {
        nativeAdsShown = show;
    }

    public void onNativeClick(String actionId) {
    }

    public void stop() {
        setAdapter(null);
    }
}
