/*
 * Base activity that lazily gets a DataManagerViewModel from its own ViewModelStore, using the
 * default factory, and configures window options through ActivityOptions, ActivityHelper and
 * WindowHelper in onCreate.
 */
package app.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.lanronex.sgvpnproxyfast.viewmodel.DataManagerViewModel;

import helper.ActivityHelper;
import kotlin.Lazy;
import options.ActivityOptions;
import kotlin.jvm.JvmClassMappingKt;
import window.WindowHelper;

public abstract class BaseViewModelActivity extends HiltBaseActivity {
    public final Lazy viewModelDelegate;
    {
        // The store and factory lambdas run only on the first getValue, so the view model is not
        // built during construction.
        viewModelDelegate = new ViewModelLazy<DataManagerViewModel>(JvmClassMappingKt.getKotlinClass(DataManagerViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }
    public final DataManagerViewModel getViewModel(){
        return (DataManagerViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var builder = new ActivityOptions();
        builder.statusBarStyle.init();
        builder.navigationBarStyle.init();
        builder.edgeToEdge = true;
        builder.lightStatusBar = false;
        builder.build();
        // The options are built with false, but true is what setStatusBarLight receives.
        builder.lightStatusBar = true;
        ActivityHelper.setup(this);
        WindowHelper.setStatusBarLight(this, builder.lightStatusBar);
        ActivityHelper.applyOptions(this, builder);
        ActivityHelper.setEdgeToEdge(this, true);
    }
}
