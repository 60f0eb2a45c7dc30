package app.activities;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Shared single instance; it holds no activity or state, so one object serves every view.
     */
    public static final AboutClickListener INSTANCE = new AboutClickListener();

    @Override
    public final void onClick(View it) {


        new q2.h_2("About","Harbor Line Singapore VPN a VPN super fast proxy server, Unlimited bandwith usage, and no logs. Join Telegram @harborlinevpn & @harborlinechat for updates", "close").x();

    }
}
