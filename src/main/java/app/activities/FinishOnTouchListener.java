/*
 * Dialog button handler that finishes the ServerActivity when the MessageDialog button is clicked.
 */
package app.activities;

import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class FinishOnTouchListener implements OnDialogButtonClickListener<MessageDialog> {
    public final ServerActivity serverActivity;

    public FinishOnTouchListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public final boolean onClick(MessageDialog dialog, View view) {
        serverActivity.finish();
        // Always returns false; finishing the activity is the only effect.
        return false;
    }
}
