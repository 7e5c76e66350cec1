package com.gallery.model;

/**
 * Stand-in for the photo picker library's photo: a file on the device.
 */
public class Photo {

    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
