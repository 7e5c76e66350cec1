/*
 * Base activity: after the window's first layout it calls onFirstInit once, so subclasses can read
 * view sizes there; getRes finds a drawable's id by its name.
 */
package com.zallalin.live.stickers;

import android.app.*;
import android.os.*;
import android.view.*;

public class MasterActivity extends Activity implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removed before onFirstInit runs, so later layouts, even ones that onFirstInit sets off,
        // never call it again.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        onFirstInit();
    }

    // Runs once, after the first layout, when the views have their size.
    protected void onFirstInit() {
    }

    public int getRes(String name) {
        // Gives 0 when the package has no drawable of that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }
}
