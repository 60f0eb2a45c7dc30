package factories;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

/**
 * What HiltViewModelFactory needs: the application, the names of the injected view models and the
 * builder of their component.
 */
public final class HiltConfig {
    public final Application application;
    public final Set<String> viewModelKeys;
    public final ViewModelComponentBuilder viewModelComponentBuilder;

    public HiltConfig(Application application, Set<String> viewModelKeys, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.application = application;
        this.viewModelKeys = viewModelKeys;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }
}
