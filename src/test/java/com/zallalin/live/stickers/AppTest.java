/*
 * Robolectric tests with real graphics that walk the app from the gallery through the editor to
 * sharing. Each test starts with two photos in the media store and a fresh gallery. openEditor
 * taps the first photo and builds the editor from the intent the gallery started. shown renders
 * the stickers area so its pixels can be read. Several checks read the statics in Constants.
 */
package com.zallalin.live.stickers;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.*;
import android.view.*;
import android.widget.*;

import com.gallery.views.*;
import com.zallalin.live.stickers.helpers.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    private GalleryActivity gallery;
    private CustomPickPhotoView grid;
    private EditorActivity editor;

    // Two 2000 x 1000 photos, EXIF orientation 6, in the media store; the gallery started.
    @Before
    public void startGallery() throws Exception {
        File rotated = File.createTempFile("rotated", ".jpg");
        try (OutputStream out = new FileOutputStream(rotated)) {
            // A new ARGB bitmap is all zeros and JPEG drops alpha, so the photo is black; the
            // editor test reads that black.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(rotated.getPath());
        // 6 means turned 90 degrees, so the picked photo must come out upright, 1000 wide by 2000
        // high before scaling.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Start.addPhoto(rotated);
        Start.addPhoto(rotated);
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        grid = gallery.findViewById(R.id.gridGallery);
    }

    private static Intent started(Activity activity) {
        // Each call takes the next started intent off the queue, and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void openEditor() {
        grid.performItemClick(null, 0, 0);
        editor = Robolectric.buildActivity(EditorActivity.class, started(gallery)).setup().get();
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    private Bitmap shown() {
        // Returns a new bitmap on each call, so compare two of them with sameAs.
        return editor.loadBitmapFromView(view(R.id.stickersArea));
    }

    @Test
    public void galleryShowsThePhotos() {
        assertEquals(2, grid.getCount());
        assertEquals(4, grid.getNumColumns());
        assertEquals(gallery.getColor(R.color.adGalleryCtaBgdColor), grid.nativeSettings.ctaBgdColor);
    }

    @Test
    public void pickingAPhotoOpensTheEditorOnce() {
        grid.performItemClick(null, 0, 0);
        assertEquals(EditorActivity.class.getName(), started(gallery).getComponent().getClassName());
        // The rotated 1000 x 2000 picture at half size.
        assertEquals(500, Constants.getInstance().captureBitmap.getWidth());
        assertEquals(1000, Constants.getInstance().captureBitmap.getHeight());
        assertTrue(gallery.isFinishing());
        // The gallery is already finishing, so a second tap starts nothing.
        grid.performItemClick(null, 0, 0);
        assertNull(started(gallery));
    }

    @Test
    public void bannerShowsAndNativeAdsFollowTheSdk() {
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.adView).getVisibility());
        // The banner comes from CMSAppCompatActivity's start callbacks; native ads follow the
        // available callback and stop with onStop.
        gallery.nativeAvaiableForActionID("native");
        assertTrue(grid.nativeAdsShown);
        gallery.onStop();
        assertFalse(grid.nativeAdsShown);
    }

    @Test
    public void consentLinksThePrivacyPolicyAndIsAskedOnce() {
        // The consent dialog appears at the first gallery start because no answer is stored yet.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(gallery.getString(R.string.privacyPolicyUrl), message.getUrls()[0].getURL());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the click work the dialog posted to the main looper, so the answer is stored before
        // the next start.
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(GalleryActivity.class).setup();
        // The latest dialog is the same one, so the second start asked nothing.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loadingOfTheFirstStartClosesWithoutAnInterstitial() {
        // The start reports no interstitial, which closes the loading dialog of the first start.
        assertFalse(((ProgressDialog) ShadowDialog.getShownDialogs().get(0)).isShowing());
    }

    @Test
    public void editorOpensOnThePhotoWithStickersAndHighlight() {
        openEditor();
        // The photo fills the area's height, and the nose, orange, starts half way down.
        View area = view(R.id.stickersArea);
        assertEquals(Color.BLACK, shown().getPixel(area.getWidth() / 2, 5));
        // The photo fills the height, so the nose starts at the area's middle, and 40 pixels lower
        // lies inside it.
        assertEquals(0xFFFF9800, shown().getPixel(area.getWidth() / 2, area.getHeight() / 2 + 40));
        assertEquals(1f, view(R.id.eyesBtn).getAlpha(), 0);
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
        Bitmap first = shown();
        view(R.id.prev).performClick();
        // prev is expected to wrap to the last eyes image; next brings back the first picture.
        assertEquals(Constants.COUNT_EYES - 1, Constants.INDEX_EYES);
        assertFalse(first.sameAs(shown()));
        view(R.id.next).performClick();
        assertTrue(first.sameAs(shown()));
    }

    @Test
    public void touchSelectsAStickerAndDragMovesIt() {
        openEditor();
        View area = view(R.id.stickersArea);
        int x = area.getWidth() / 2, y = area.getHeight() / 2 + 40;
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(1, Constants.MODE);
        // Dragging 100 pixels left moves the nose, so its orange shows at x - 100 and no longer at
        // x.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        assertEquals(0xFFFF9800, shown().getPixel(x - 100, y));
        assertNotEquals(0xFFFF9800, shown().getPixel(x, y));
    }

    @Test
    public void doneSharesTheAreaAndCancelGoesBack() {
        openEditor();
        view(R.id.done).performClick();
        assertEquals(ShareActivity.class.getName(), started(editor).getComponent().getClassName());
        // The finished picture is as tall as the stickers area.
        assertEquals(view(R.id.stickersArea).getHeight(), Constants.getInstance().finishBitmap.getHeight());
        view(R.id.cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareSendsThePictureAsAnImage() throws Exception {
        openEditor();
        view(R.id.done).performClick();
        Activity share = Robolectric.buildActivity(ShareActivity.class, started(editor)).setup().get();
        share.findViewById(R.id.share).performClick();
        // createChooser wraps the send intent in EXTRA_INTENT.
        Intent send = started(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Bitmap sent = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        // Read back through the content resolver, the shared PNG has the same pixels as
        // finishBitmap.
        assertTrue(sent.sameAs(Constants.getInstance().finishBitmap));
    }
}
