/*
 * Subclass of HomeActivity that binds a bottom NavigationBarView, a detail FrameLayout and a
 * divider view, then calls setupNavigation rather than afterViews. onCreate makes this instance's
 * notifier current while init_ registers the activity as a listener, restores the previous one
 * after super.onCreate, and inflates the main layout. Any setContentView overload then fires the
 * notifier, which runs onViewChanged. MainIntentBuilder carries no extras, and the activity reads
 * none.
 */
package com.syrivel.photometrics.presentation.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ActivityMain_ extends HomeActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityMain_.MainIntentBuilder intent(Context context) {
        return new ActivityMain_.MainIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        
        // init_ runs before super.onCreate. The value from replaceNotifier is handed back right after
        // super.onCreate, before setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating main goes through setContentView(int), whose notify step binds the three views
        // and calls setupNavigation.
        setContentView(com.syrivel.photometrics.R.layout.main);
    }

    /**
     * Each overload calls super first so findViewById can see the new hierarchy when onViewChanged
     * runs; setting content again repeats the lookup and setupNavigation.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
    
    /**
     * Only registration is done here; with no extras to read there is no injectExtras_ and no
     * setIntent override.
     */
    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * detailDivider is kept as a plain View, so it needs no cast; a missing detailFragment or
     * detailDivider id leaves that field null before setupNavigation.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // View finding phase
        bottomNavigation = (com.google.android.material.navigation.NavigationBarView) hasViews.internalFindViewById(R.id.bottomNavigation);
        detailFragment = (FrameLayout) hasViews.internalFindViewById(R.id.detailFragment);
        detailDivider = hasViews.internalFindViewById(R.id.detailDivider);
        // View setup phase
        setupNavigation();
    }

    public static class MainIntentBuilder extends ActivityIntentBuilder<ActivityMain_.MainIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public MainIntentBuilder(Context context) {
            super(context, ActivityMain_.class);
        }

        /**
         * requestCode reaches the launch only on the fragment and Activity branches; the plain
         * Context branch drops it.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
