package com.gallery;

/**
 * Stand-in for the photo picker library's settings.
 */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
}
