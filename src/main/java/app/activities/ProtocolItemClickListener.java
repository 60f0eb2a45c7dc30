package app.activities;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;

/**
 * The protocol menu's item handler: saves the chosen protocol under zProtocol. Auto is the default,
 * udp.
 */
public final class ProtocolItemClickListener implements OnMenuItemClickListener<BottomMenu> {
    public final MenuActivity activity;

    public ProtocolItemClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        activity.getViewModel().saveString("zProtocol", index == 2 ? "tcp" : "udp");
        return false;
    }
}
