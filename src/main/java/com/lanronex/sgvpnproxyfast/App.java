package com.lanronex.sgvpnproxyfast;

import android.app.Application;

import com.kongzue.dialogx.DialogX;

import app.prefs.SharedPrefsHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: sets up the dialogs and the stored prefs, and holds the singleton component
 * that every activity's injection and view model start from.
 */
public final class App extends Application implements GeneratedComponentManager<Object> {
    private AppComponents.Singleton component;

    @Override
    public void onCreate() {
        super.onCreate();
        DialogX.init(this);
        SharedPrefsHolder.init(this);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = new AppComponents.Singleton(this);
        }
        return component;
    }
}
