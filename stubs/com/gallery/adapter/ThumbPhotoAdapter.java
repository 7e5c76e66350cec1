package com.gallery.adapter;

import android.content.*;
import android.media.*;
import android.provider.*;
import android.view.*;
import android.widget.*;

import com.gallery.model.*;

import java.util.*;

/**
 * Stand-in for the photo picker library's adapter of photo thumbnails.
 */
public class ThumbPhotoAdapter extends ArrayAdapter<Photo> {

    public interface IItemsListener {
        void itemClick(Object object);
        void itemSingleClicked(Object object);
        void itemMaxReached(Object object);
        void itemNumOverflow(Object object);
        void itemSelected(Object object);
        void itemDeselected(Object object);
        void allSelectedFromGallery();
        void allSelectedFromResources();
        void allSelected();
    }

    public ThumbPhotoAdapter(Context context, List<Photo> photos) {
        super(context, 0, photos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(getContext());
        int size = ((GridView) parent).getColumnWidth();
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(ThumbnailUtils.createImageThumbnail(getItem(position).getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
        return view;
    }
}
