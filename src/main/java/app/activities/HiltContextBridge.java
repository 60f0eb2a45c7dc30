/*
 * HiltBaseActivity's constructor registers this listener, which calls the host's inject, the
 * overriding version in subclasses included.
 */
package app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs member injection once a context is available. */
public class HiltContextBridge implements OnContextAvailableListener {
  public final HiltBaseActivity host;

  public HiltContextBridge(HiltBaseActivity host) {
    this.host = host;
  }

  @Override public void onContextAvailable(Context context) {
    this.host.inject();
  }
}
