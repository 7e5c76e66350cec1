package com.cms;

import android.app.Activity;

/**
 * Stand-in for the ad network SDK's activity, with no network and no real ads. At its first start
 * it reports the SDK started, asks for consent while none is given, offers the banner and has no
 * native ads.
 */
public abstract class CMSAppCompatActivity extends Activity {

    private boolean started;

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            cmsStarted();
            if (!CMSMain.consentAnswered(this)) {
                onNeedConsent();
            }
            bannerAvaiableForActionID("banner");
            nativeUnavaiableForActionID("native");
        }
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
