package app.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Supplier;
import coroutines.LambdaBase;

/**
 * Factory supplier for the view model lazy; returns the default factory, which HiltBaseActivity
 * overrides.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Supplier {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
