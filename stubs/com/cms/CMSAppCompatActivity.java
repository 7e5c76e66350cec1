package com.cms;

import android.app.*;
import android.os.*;

/**
 * Stand-in for the ad network SDK's activity, with no network and no real ads.
 */
public abstract class CMSAppCompatActivity extends Activity {

    // Once started: asks consent while none is given, offers the banner, has no other ads.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        cmsStarted();
        if (!CMSMain.consentAnswered(this)) {
            onNeedConsent();
        }
        bannerAvaiableForActionID("banner");
        startInterstitialUnavaiableForActionID("app_start");
        nativeUnavaiableForActionID("native");
    }

    public abstract void cmsStarted();
    public abstract void onNeedConsent();
    public abstract void dataReady();
    public abstract void optionsReady();
    public abstract void bannerAvaiableForActionID(String actionId);
    public abstract void bannerUnavaibleForActionID(String actionId);
    public abstract void nativeAvaiableForActionID(String actionId);
    public abstract void nativeUnavaiableForActionID(String actionId);
    public abstract void nativeDidClick(String actionId);
    public abstract void startInterstitialAvaiableForActionID(String actionId);
    public abstract void startInterstitialUnavaiableForActionID(String actionId);
    public abstract void videoRewardedAvaiableForActionID(String actionId);
    public abstract void videoRewardedForActionID(String actionId);
    public abstract void videoRewardedUnavaiableForActionID(String actionId);
}
