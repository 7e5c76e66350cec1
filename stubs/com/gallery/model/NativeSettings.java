package com.gallery.model;

import android.content.*;

/**
 * Stand-in for the photo picker library's look of native ads: it keeps what it is given.
 */
public class NativeSettings {

    public int bgdColor, titleColor, ctaTextColor, ctaBgdColor, ctaStrokeColor;
    public boolean ctaStroke, ctaRadius;

    public NativeSettings(Context context) {
    }

    public void setNativeBgdColor(int color) {
        bgdColor = color;
    }

    public void setNativeTitleColor(int color) {
        titleColor = color;
    }

    public void setNativeCtaTextColor(int color) {
        ctaTextColor = color;
    }

    public void setNativeCtaBgdColor(int color) {
        ctaBgdColor = color;
    }

    public void setNativeCtaStroke(boolean stroke) {
        ctaStroke = stroke;
    }

    public void setNativeCtaStrokeColor(int color) {
        ctaStrokeColor = color;
    }

    public void setNativeCtaRadius(boolean radius) {
        ctaRadius = radius;
    }
}
