package com.zallalin.live.stickers.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.cms.CMSMain;
import com.zallalin.live.stickers.R;

public class LoadingManagerNEW implements DialogInterface.OnClickListener {

    private static LoadingManagerNEW instance;
    private Dialog loading;
    private String actionId;

    public static LoadingManagerNEW getInstance() {
        if (instance == null) {
            instance = new LoadingManagerNEW();
        }
        return instance;
    }

    public void showConsent(Activity activity, String url) {
        SpannableString message = new SpannableString(activity.getString(R.string.consent_message, url));
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.consent_title).setMessage(message)
                .setPositiveButton(R.string.consent_yes, this).setNegativeButton(R.string.consent_no, this)
                .setCancelable(false).show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CMSMain.setConsent(((Dialog) dialog).getContext(), which == DialogInterface.BUTTON_POSITIVE);
    }

    // Shows the loading at the app's first start, and at later ones when loadingAfterRestart is.
    public void cmsStarted(Activity activity, boolean loadingAfterRestart, String actionId) {
        this.actionId = actionId;
        SharedPreferences preferences = activity.getSharedPreferences("loading", 0);
        if (loadingAfterRestart || !preferences.getBoolean("started", false)) {
            loading = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
        }
        preferences.edit().putBoolean("started", true).apply();
        CMSMain.loadInterstitialForActionID(activity, actionId);
    }

    public void startInterstitialAvaiableForActionID(Activity activity) {
        CMSMain.showInterstitialForActionID(activity, actionId);
        startInterstitialUnavaiableForActionID(activity);
    }

    public void startInterstitialUnavaiableForActionID(Activity activity) {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
