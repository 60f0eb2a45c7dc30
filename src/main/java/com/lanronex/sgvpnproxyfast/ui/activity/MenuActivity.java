/*
 * Menu screen that attaches a click listener to each row once its layout is set. Back, privacy
 * policy and protocol get listeners built with this activity, while about uses a shared one; the
 * screen itself keeps no state.
 */
package com.lanronex.sgvpnproxyfast.ui.activity;

import android.os.Bundle;

import com.lanronex.sgvpnproxyfast.R;

import app.activities.AboutClickListener;
import app.activities.ActionClickListener;
import app.activities.BackClickListener;
import app.activities.BaseViewModelActivity;
import app.activities.ProtocolClickListener;

/**
 * Menu: privacy policy, protocol choice and about.
 */
public final class MenuActivity extends BaseViewModelActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below. Without it they return null, and
        // setOnClickListener throws.
        setContentView(R.layout.activity_menu);
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this, 0));
        findViewById(R.id.llPrivacyPolicy).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.llProtocol).setOnClickListener(new ProtocolClickListener(this));
        // A single shared instance, not a new object for each screen.
        findViewById(R.id.llAbout).setOnClickListener(AboutClickListener.INSTANCE);
    }
}
