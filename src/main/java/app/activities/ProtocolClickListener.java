/*
 * Opens a bottom menu with the choices Auto, UDP and TCP when clicked, and hands the chosen item
 * to ProtocolItemClickListener for the MenuActivity.
 */
package app.activities;

import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;

import com.kongzue.dialogx.dialogs.BottomMenu;

public final class ProtocolClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ProtocolClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
         String[] protocol = {"Auto", "UDP", "TCP"};
        // A fresh menu is built on every click; nothing here keeps the menu or the choice.
        BottomMenu mDialog = BottomMenu.show(protocol);

        mDialog.setOnMenuItemClickListener(new ProtocolItemClickListener(activity));
    }
}
