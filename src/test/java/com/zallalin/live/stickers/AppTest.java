package com.zallalin.live.stickers;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import com.gallery.views.*;
import com.zallalin.live.stickers.helpers.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    // The colours of the stickers eyes_0, eyes_2 and nose_0.
    private static final int EYES_0 = 0xFF42A5F5, EYES_2 = 0xFF00BCD4, NOSE_0 = 0xFFFF9800;

    private ActivityController<GalleryActivity> gallery;
    private CustomPickPhotoView grid;
    private EditorActivity editor;

    // Two photos in the device's media store, 2000 x 1000 with EXIF orientation 6; the gallery started.
    @Before
    public void startGallery() throws Exception {
        File rotated = File.createTempFile("rotated", ".jpg");
        try (OutputStream out = new FileOutputStream(rotated)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(rotated.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Start.addPhoto(rotated);
        Start.addPhoto(rotated);
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        grid = gallery.get().findViewById(R.id.gridGallery);
    }

    private void openEditor() {
        Constants.INDEX_EYES = 0;
        grid.performItemClick(null, 0, 0);
        editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(gallery.get()).getNextStartedActivity()).setup().get();
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    // The row of the first pixel of that colour in the stickers area, or -1.
    private int find(int color) {
        Bitmap shown = editor.loadBitmapFromView(view(R.id.stickersArea));
        for (int i = 0; i < shown.getWidth() * shown.getHeight(); i++) {
            if (shown.getPixel(i % shown.getWidth(), i / shown.getWidth()) == color) {
                return i / shown.getWidth();
            }
        }
        return -1;
    }

    @Test
    public void galleryShowsThePhotos() {
        assertEquals(2, grid.getCount());
        assertEquals(4, grid.getNumColumns());
        assertEquals(gallery.get().getColor(R.color.adGalleryCtaBgdColor), grid.nativeSettings.ctaBgdColor);
    }

    @Test
    public void pickingAPhotoOpensTheEditorOnce() {
        grid.performItemClick(null, 0, 0);
        assertEquals(EditorActivity.class.getName(), shadowOf(gallery.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(500, Constants.getInstance().captureBitmap.getWidth());
        assertEquals(1000, Constants.getInstance().captureBitmap.getHeight());
        assertTrue(gallery.get().isFinishing());
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(gallery.get()).getNextStartedActivity());
    }

    @Test
    public void bannerShowsAndNativeAdsFollowTheSdk() {
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.adView).getVisibility());
        gallery.get().nativeAvaiableForActionID("native");
        assertTrue(grid.nativeAdsShown);
        gallery.pause().stop();
        assertFalse(grid.nativeAdsShown);
    }

    @Test
    public void consentLinksThePrivacyPolicyAndIsAskedOnce() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        assertEquals(gallery.get().getString(R.string.privacyPolicyUrl), message.getSpans(0, message.length(), URLSpan.class)[0].getURL());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(GalleryActivity.class).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loadingOfTheFirstStartClosesWithoutAnInterstitial() {
        assertFalse(((ProgressDialog) ShadowDialog.getShownDialogs().get(0)).isShowing());
    }

    @Test
    public void editorOpensOnThePhotoWithStickersAndHighlight() {
        openEditor();
        assertNotEquals(-1, find(Color.BLACK));
        assertNotEquals(-1, find(NOSE_0));
        assertEquals(1f, view(R.id.eyesBtn).getAlpha(), 0);
        assertEquals(0.5f, view(R.id.headBtn).getAlpha(), 0);
    }

    @Test
    public void categoryButtonMovesTheHighlight() {
        openEditor();
        view(R.id.lipsBtn).performClick();
        assertEquals(3, Constants.MODE);
        assertEquals(1f, view(R.id.lipsBtn).getAlpha(), 0);
        assertEquals(0.5f, view(R.id.eyesBtn).getAlpha(), 0);
    }

    @Test
    public void prevAndNextWrapAround() {
        openEditor();
        view(R.id.prev).performClick();
        assertNotEquals(-1, find(EYES_2));
        assertEquals(-1, find(EYES_0));
        view(R.id.next).performClick();
        assertNotEquals(-1, find(EYES_0));
    }

    @Test
    public void touchSelectsAStickerAndDragMovesIt() {
        openEditor();
        int top = find(NOSE_0), x = view(R.id.stickersArea).getWidth() / 2;
        view(R.id.stickersArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, top + 40, 0));
        assertEquals(1, Constants.MODE);
        view(R.id.stickersArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, top + 100, 0));
        assertEquals(top + 60, find(NOSE_0));
    }

    @Test
    public void doneSharesTheAreaCancelGoesBackAndResumeFollowsTheMode() {
        openEditor();
        view(R.id.done).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(view(R.id.stickersArea).getHeight(), Constants.getInstance().finishBitmap.getHeight());
        Constants.MODE = 2;
        editor.onResume();
        assertEquals(1f, view(R.id.headBtn).getAlpha(), 0);
        view(R.id.cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareSendsThePictureAsAnImage() throws Exception {
        openEditor();
        view(R.id.done).performClick();
        Activity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.share).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Bitmap sent = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(sent.sameAs(Constants.getInstance().finishBitmap));
    }
}
