/*
 * Shows a photo picker grid with native and banner ad slots. On the first photo tapped, it decodes
 * that photo into the shared capture bitmap and hands off to the editor. The grid is configured in
 * onCreate, styled with colours and flags from resources, and reports taps back through the
 * ThumbPhotoAdapter listener methods, most of which are empty. Ad callbacks from the CMS base
 * class fill the banner container, refresh the grid's native ads, or pass start-up interstitials
 * and consent to the LoadingManagerNEW singleton. onStop either refreshes or stops the grid's
 * native ads, depending on whether the activity is finishing.
 */
package com.zallalin.live.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cms.CMSAppCompatActivity;
import com.cms.CMSMain;
import com.gallery.PickConfig;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.NativeSettings;
import com.gallery.model.Photo;
import com.gallery.views.CustomPickPhotoView;
import com.zallalin.live.stickers.helpers.Constants;
import com.zallalin.live.stickers.helpers.ExifUtil;
import com.zallalin.live.stickers.helpers.ImageHelper;
import com.zallalin.live.stickers.helpers.LoadingManagerNEW;

public class GalleryActivity extends CMSAppCompatActivity implements ThumbPhotoAdapter.IItemsListener, CustomPickPhotoView.IProgressSetter {

    private CustomPickPhotoView gridGallery;
    private RelativeLayout adView, container;
    /**
     * Set on the first photo tap, so further taps before the activity finishes do not decode again
     * or start a second editor.
     */
    boolean clicked = false;

    private void findViews() {
        adView = findViewById(R.id.adView);
        container = findViewById(R.id.container);
        gridGallery = findViewById(R.id.gridGallery);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        findViews();
        // Registers for the grid's progress callbacks before calling setup, which is configured
        // for single-pick mode.
        if (gridGallery != null) {
            gridGallery.setProgressSetter(this);
            gridGallery.setup(CustomPickPhotoView.TYPE.GALLERY_WITH_IMAGES, null, 0, 4, PickConfig.MODE_SINGLE_PICK, 1, true, -1, -1, 0, 7, 2);
        }

        // The native ad appearance comes entirely from colour and boolean resources, so it can be
        // re-themed without changing code.
        NativeSettings nativeSettings = new NativeSettings(this);
        nativeSettings.setNativeBgdColor(ContextCompat.getColor(this, R.color.adGalleryBgdColor));
        nativeSettings.setNativeTitleColor(ContextCompat.getColor(this, R.color.adGalleryTitleColor));
        nativeSettings.setNativeCtaTextColor(ContextCompat.getColor(this, R.color.adGalleryCtaTextColor));
        nativeSettings.setNativeCtaBgdColor(ContextCompat.getColor(this, R.color.adGalleryCtaBgdColor));
        nativeSettings.setNativeCtaStroke(getResources().getBoolean(R.bool.adGalleryCtaStroke));
        nativeSettings.setNativeCtaStrokeColor(ContextCompat.getColor(this, R.color.adGalleryCtaStrokeColor));
        nativeSettings.setNativeCtaRadius(getResources().getBoolean(R.bool.adGalleryCtaRadius));
        gridGallery.setNativeSettings(nativeSettings);

        container.setBackgroundColor(ContextCompat.getColor(this, R.color.galleryBackgroundColor));

    }

    @Override
    public void videoRewardedAvaiableForActionID(String actionId) {

    }

    @Override
    public void videoRewardedForActionID(String actionId) {

    }

    @Override
    public void videoRewardedUnavaiableForActionID(String actionId) {

    }

    @Override
    public void nativeAvaiableForActionID(String actionId) {
        // Native ads are refreshed into the grid only when the adGallery flag resource is true.
        if (getResources().getBoolean(R.bool.adGallery)) {
            gridGallery.refreshNativeAds(true, actionId);
        }
    }

    @Override
    public void nativeUnavaiableForActionID(String actionId) {

    }

    @Override
    public void bannerAvaiableForActionID(String actionId) {
        // The banner container is replaced only when the CMS returns a view; when it returns null,
        // the previous contents and visibility stay as they are.
        ViewGroup view = CMSMain.bannerViewForActionID(this, getString(R.string.cms_banner));
        if (view != null) {
            adView.removeAllViews();
            adView.addView(view);
            adView.requestFocus();
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bannerUnavaibleForActionID(String actionId) {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataReady() {

    }

    @Override
    public void optionsReady() {

    }

    @Override
    public void itemClick(Object object) {

    }

    @Override
    public void itemSingleClicked(Object object) {
        // Decodes the photo sampled against 500 by 500 bounds, then applies its EXIF orientation,
        // storing each step in the shared captureBitmap that the editor loads on its first init.
        // finish removes the gallery from the back stack, so pressing back in the editor does not
        // return here.
        if(object instanceof Photo){
            if(!clicked) {
                clicked = true;

                Intent intent = new Intent(this, EditorActivity.class);
                Constants.getInstance().captureBitmap = ImageHelper.decodeSampledBitmapFromFile(((Photo) object).getPath(), 500, 500);
                Constants.getInstance().captureBitmap = ExifUtil.rotateBitmap(((Photo) object).getPath(), Constants.getInstance().captureBitmap);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void itemMaxReached(Object object) {

    }

    @Override
    public void itemNumOverflow(Object object) {

    }

    @Override
    public void itemSelected(Object object) {

    }

    @Override
    public void itemDeselected(Object object) {

    }

    @Override
    public void allSelectedFromGallery() {

    }

    @Override
    public void allSelectedFromResources() {

    }

    @Override
    public void allSelected() {

    }

    @Override
    public void startProgressBar() {

    }

    @Override
    public void stopProgressBar() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void nativeDidClick(String actionId) {
        gridGallery.onNativeClick(actionId);
    }

    @Override
    public void onNeedConsent() {
        LoadingManagerNEW.getInstance().showConsent(this, getString(R.string.privacyPolicyUrl));
    }

    @Override
    protected void onStop() {
        super.onStop();
        //clear native ad cache to reload native ad
        if (gridGallery != null) {
            if (!isFinishing() && CMSMain.shouldRemoveNativeAd()) {
                gridGallery.refreshNativeAds(false, null);
            } else if (isFinishing()) {
                gridGallery.stop();
            }
        }
    }

    @Override
    public void cmsStarted() {
        // Start-up handling is passed on along with the loadingAfterRestart flag and the app-start
        // action string from resources.
        LoadingManagerNEW.getInstance().cmsStarted(this, this.getResources().getBoolean(R.bool.loadingAfterRestart), getString(R.string.cms_app_start));
    }

    @Override
    public void startInterstitialAvaiableForActionID(String actionId) {
        LoadingManagerNEW.getInstance().startInterstitialAvaiableForActionID(this);
    }

    @Override
    public void startInterstitialUnavaiableForActionID(String actionId) {
        LoadingManagerNEW.getInstance().startInterstitialUnavaiableForActionID(this);
    }
}
