/*
 * Every screen extending it sets FinalData.isapp while it is resumed and clears it on pause.
 */
package com.pelletro.subtitle_splicing.Utils;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();
        FinalData.isapp = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        FinalData.isapp = false;
    }
}
