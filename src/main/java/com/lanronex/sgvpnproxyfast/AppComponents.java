/*
 * App.generatedComponent lazily makes one Singleton, which builds a DataManager. Hilt's runtime
 * asks the Singleton for a builder of Retained components, each Retained builds ActivityScope
 * objects, and an ActivityScope's hiltConfig supplies the builder for ViewModelScope. Every lower
 * scope keeps only a reference to the Singleton, so view models built here share its DataManager.
 * The builders discard what they are given: the activity and the SavedStateHandle are ignored.
 */
package com.lanronex.sgvpnproxyfast;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;
import com.lanronex.sgvpnproxyfast.viewmodel.DataManagerViewModel;

import java.util.Collections;
import java.util.Map;

import app.activities.ActivityAction;
import app.activities.ActivityInjector;
import app.activities.BaseViewModelActivity;
import app.activities.PrivacyPolicyInjector;
import app.activities.ServerActivityInjector;
import com.lanronex.sgvpnproxyfast.repository.DataManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import factories.HiltConfig;
import factories.HiltEntryPoint;
import javax.inject.Provider;

/**
 * The component graph, written by hand in place of Hilt's generated one: singleton, then
 * activity-retained, activity and view-model components, each answering the entry points that
 * Hilt's runtime and the activities ask it for.
 */
final class AppComponents {
    /**
     * Private, because the class only groups the nested components.
     */
    private AppComponents() {
    }

    static final class Singleton implements SingletonComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        /**
         * Passed on by hiltConfig to the view-model factory as its Application.
         */
        final App app;
        final DataManager dataManager;

        Singleton(App app) {
            this.app = app;
            // Made once per Singleton. Every view model from ViewModelScope receives this same
            // object, so they all read and write one store.
            this.dataManager = new DataManager(app);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // The lambda implements the builder's build method, so each build yields a new
            // Retained linked to this Singleton.
            return () -> new Retained(this);
        }
    }

    static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final Singleton singleton;
        /**
         * Each Retained gets its own lifecycle object, and getActivityRetainedLifecycle returns
         * that same object on every call.
         */
        final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        Retained(Singleton singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // activity() ignores its argument and returns this for chaining, so the scope that
            // build() makes knows nothing of the activity.
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // A new ActivityScope on each build. It holds the Singleton, not this
                    // Retained, so it has no access to the retained lifecycle.
                    return new ActivityScope(singleton);
                }
            };
        }
    }

    // The activities have no injected members, so injecting them does nothing.
    static final class ActivityScope implements ActivityComponent, GeneratedComponent, ActivityAction,
            ActivityInjector, ServerActivityInjector, PrivacyPolicyInjector, HiltEntryPoint {
        /**
         * The only state kept: no activity reference is held.
         */
        final Singleton singleton;

        ActivityScope(Singleton singleton) {
            this.singleton = singleton;
        }

        @Override
        public void apply(MainActivity activity) {
        }

        @Override
        public void injectActivity(BaseViewModelActivity activity) {
        }

        @Override
        public void injectServerActivity(ServerActivity serverActivity) {
        }

        @Override
        public void injectPrivacyPolicy(PrivacyPolicy privacyPolicy) {
        }

        @Override
        public HiltConfig hiltConfig() {
            // Builds a new config on each call. Its key set holds DataManagerViewModel's class
            // name alone; HiltViewModelFactory sends only view models whose names are in this set
            // through the builder below and hands others to its default factory.
            return new HiltConfig(singleton.app, Collections.singleton(DataManagerViewModel.class.getName()),
                    new ViewModelComponentBuilder() {
                        @Override
                        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                            // The handle is dropped, so no view model built through this builder
                            // receives a SavedStateHandle from here.
                            return this;
                        }

                        @Override
                        public ViewModelComponent build() {
                            // Each build makes a new ViewModelScope, again linked straight to the
                            // Singleton.
                            return new ViewModelScope(singleton);
                        }
                    });
        }
    }

    static final class ViewModelScope implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final Singleton singleton;

        ViewModelScope(Singleton singleton) {
            this.singleton = singleton;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The key must equal the name in hiltConfig's set, or the factory finds no provider
            // for a view model it was told to build. Each get makes a new DataManagerViewModel
            // over the shared DataManager; keeping one per owner is the ViewModelStore's job.
            return Collections.singletonMap(DataManagerViewModel.class.getName(),
                    () -> new DataManagerViewModel(singleton.dataManager));
        }
    }
}
