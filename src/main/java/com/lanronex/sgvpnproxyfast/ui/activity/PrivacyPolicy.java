/*
 * Shows the privacy policy layout and hands its back button a listener built with this activity.
 * setContentView runs first so that findViewById can find ivBack.
 */
package com.lanronex.sgvpnproxyfast.ui.activity;

import android.os.Bundle;

import com.lanronex.sgvpnproxyfast.R;

import app.activities.PrivacyBackClickListener;
import app.activities.PrivacyPolicyActivityBase;

/**
 * The privacy policy text.
 */
public final class PrivacyPolicy extends PrivacyPolicyActivityBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.ivBack).setOnClickListener(new PrivacyBackClickListener(this));
    }
}
