/*
 * Hosts the Home fragment as the whole content of the launch screen.
 */
package com.pelletro.subtitle_splicing.AD;

import android.os.Bundle;

import com.pelletro.subtitle_splicing.Page.Home;
import com.pelletro.subtitle_splicing.Utils.BaseActivity;

public class FirstActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores Home itself; adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Home()).commit();
        }
    }
}
