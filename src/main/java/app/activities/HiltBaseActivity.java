/*
 * Activity base that creates the activity component on first request and injects members once a
 * context is available, through HiltContextBridge. It wraps the default view-model factory in a
 * HiltViewModelFactory, so view models come from the component. The injected flag stops a second
 * injection.
 */
package app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.EntryPoints;
import factories.HiltConfig;
import factories.HiltEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseActivity() {
    addOnContextAvailableListener(new HiltContextBridge(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field lets later calls skip the lock, and the recheck
    // inside stops two threads from building two managers.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory= super.getDefaultViewModelProviderFactory();
    HiltConfig config = EntryPoints.get(this, HiltEntryPoint.class).hiltConfig();
    Bundle arguments = getIntent() != null ? getIntent().getExtras() : null;
    // When the superclass gives no factory, a SavedStateViewModelFactory built from the configured
    // application and the intent extras is used instead.
    ViewModelProvider.Factory delegate = defaultFactory != null ? defaultFactory :
        new SavedStateViewModelFactory(config.application, this, arguments);
    return new HiltViewModelFactory(this, arguments, config.viewModelKeys, delegate, config.viewModelComponentBuilder);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity((BaseViewModelActivity) this);
    }
  }
}
