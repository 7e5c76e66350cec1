package com.zallalin.live.stickers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.LiveStickers.OnCamera.SelfiePhotoEditorzone";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: comLiveStickersOnCameraSelfiePhotoEditorzone
  public static final String FLAVOR = "comLiveStickersOnCameraSelfiePhotoEditorzone";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
