/*
 * One process-wide instance runs two dialogs around the ad SDK. The consent dialog can't be
 * cancelled, and either button hands the answer to CMSMain. cmsStarted may show a loading dialog
 * and keeps the action id. Either interstitial callback then closes the loading dialog; the
 * available one first asks CMSMain to show the interstitial for that id, so cmsStarted must come
 * first.
 */
package com.zallalin.live.stickers.helpers;

import android.app.*;
import android.content.*;
import android.text.*;
import android.text.method.*;
import android.text.util.*;
import android.widget.*;

import com.cms.*;
import com.zallalin.live.stickers.*;

public class LoadingManagerNEW implements DialogInterface.OnClickListener {

    private static final LoadingManagerNEW instance = new LoadingManagerNEW();
    private Dialog loading;
    private String actionId;

    public static LoadingManagerNEW getInstance() {
        return instance;
    }

    public void showConsent(Activity activity, String url) {
        // Linkify marks the url in the text; the movement method set below makes a tap on it open
        // it.
        SpannableString message = new SpannableString(activity.getString(R.string.consent_message, url));
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.consent_title).setMessage(message)
                .setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, this)
                .setCancelable(false).show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK passes true and Cancel passes false, so either one answers.
        CMSMain.setConsent(((Dialog) dialog).getContext(), which == DialogInterface.BUTTON_POSITIVE);
    }

    // Shows the loading at the app's first start, and at later ones when loadingAfterRestart is.
    public void cmsStarted(Activity activity, boolean loadingAfterRestart, String actionId) {
        this.actionId = actionId;
        SharedPreferences preferences = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
        if (loadingAfterRestart || !preferences.getBoolean("started", false)) {
            loading = ProgressDialog.show(activity, null, null);
        }
        // Set after the check, so only the very first start shows the loading unless
        // loadingAfterRestart asks for it.
        preferences.edit().putBoolean("started", true).apply();
    }

    public void startInterstitialAvaiableForActionID(Activity activity) {
        CMSMain.showInterstitialForActionID(activity, actionId);
        startInterstitialUnavaiableForActionID(activity);
    }

    public void startInterstitialUnavaiableForActionID(Activity activity) {
        // Without a loading shown, or on a second call, nothing happens.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
