package com.gallery.views;

import android.content.*;
import android.database.*;
import android.provider.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.gallery.adapter.*;
import com.gallery.model.*;

import java.util.*;

/**
 * Stand-in for the photo picker library's view, single pick only: the device's photos, newest first,
 * in a grid; a tapped one goes to the activity it sits in. Its native-ad members keep what they get.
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

    public CustomPickPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressSetter(IProgressSetter progressSetter) {
        this.progressSetter = progressSetter;
    }

    public void setup(TYPE type, String[] resourcePaths, int offset, int columns, int pickMode, int maxPick,
                      boolean showNative, int width, int height, int nativeStart, int nativeInterval, int nativeCount) {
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
        ((ThumbPhotoAdapter.IItemsListener) getContext()).itemSingleClicked(getItemAtPosition(position));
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
