package com.cms;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;

/**
 * Stand-in for the ad network SDK's entry point, with no network and no real ads.
 */
public class CMSMain {

    // A placeholder banner: a grey bar with the word Ad.
    public static ViewGroup bannerViewForActionID(Context context, String actionId) {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 30, 0, 30);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        FrameLayout banner = new FrameLayout(context);
        banner.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        banner.addView(text, -1, -2);
        return banner;
    }

    public static boolean shouldRemoveNativeAd() {
        return true;
    }

    public static boolean consentAnswered(Context context) {
        return context.getSharedPreferences("cms", Context.MODE_PRIVATE).contains("consent");
    }

    public static void setConsent(Context context, boolean personalised) {
        context.getSharedPreferences("cms", Context.MODE_PRIVATE).edit().putBoolean("consent", personalised).apply();
    }

    public static void showInterstitialForActionID(Activity activity, String actionId) {
    }
}
