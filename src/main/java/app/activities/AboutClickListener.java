/*
 * Shows a fixed About message dialog with a close button whenever a view using this listener is
 * clicked; one shared, stateless instance serves every caller.
 */
package app.activities;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;

public final class AboutClickListener implements View.OnClickListener {

    public static final AboutClickListener INSTANCE = new AboutClickListener();

    @Override
    public final void onClick(View it) {


        new MessageDialog("About","Harbor Line Singapore VPN a VPN super fast proxy server, Unlimited bandwith usage, and no logs. Join Telegram @harborlinevpn & @harborlinechat for updates", "close").show();

    }
}
