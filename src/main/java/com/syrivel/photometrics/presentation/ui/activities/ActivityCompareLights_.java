/*
 * Subclass of CompareActivity that fills preselectedProductId from the launching Intent, binds the
 * toolbar view, then calls afterViews. onCreate makes this instance's OnViewChangedNotifier the
 * current one while init_ registers the activity as its listener and reads extras, then restores
 * the previous notifier and inflates compare_lights. Each setContentView overload fires the
 * notifier, which calls onViewChanged to look up the toolbar and run afterViews.
 * CompareLightsIntentBuilder writes the same extra key that injectExtras_ reads, so the two
 * strings must stay equal.
 */
package com.syrivel.photometrics.presentation.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ActivityCompareLights_ extends CompareActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Entry point for callers: the builder targets this class, so a launch gets the extra
     * injection and view binding below.
     */
    public static ActivityCompareLights_.CompareLightsIntentBuilder intent(Context context) {
        return new ActivityCompareLights_.CompareLightsIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        
        // init_ runs before super.onCreate, so preselectedProductId is already read when the
        // superclass onCreate executes. The value from replaceNotifier is handed back right after
        // super.onCreate, so setContentView runs outside that span.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.compare_lights);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the layout is attached first; internalFindViewById lookups made before this return
        // null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Replacing the intent re-reads extras, so preselectedProductId follows the new intent when it
     * carries the key and otherwise keeps its old value; afterViews is not run again here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Same notify step as the layout-id overload, so content set as a View also triggers
     * onViewChanged and afterViews.
     */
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

    /**
     * HasViews lookup used by onViewChanged; it delegates to Activity.findViewById, which returns
     * null if the id is not in the current content view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
    
    private void init_(Bundle bundle) {
        // registerOnViewChangedListener adds this activity to whichever notifier is current, which
        // onCreate has just set to onViewChangedNotifier_; registered at another time it would
        // land on a different notifier and onViewChanged would not fire from setContentView.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        // Both checks matter: getExtras is null when the intent has no extras, and getInt on a
        // missing key returns 0, which would overwrite the field. Example:
        // withPreselectedProductId(7) stores int 7 under this key and it is read back here as 7.
        if (extras != null && extras.containsKey("preselectedProductId")) {
            preselectedProductId = extras.getInt("preselectedProductId");
        }
    }

    /**
     * The cast throws ClassCastException if R.id.toolbar in compare_lights is another view type; a
     * missing id leaves toolbar null when afterViews runs.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // View finding phase
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // View setup phase
        afterViews();
    }

    /**
     * Builder for the launch Intent; its setter returns the builder so calls can be chained.
     */
    public static class CompareLightsIntentBuilder extends ActivityIntentBuilder<ActivityCompareLights_.CompareLightsIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public CompareLightsIntentBuilder(Context context) {
            super(context, ActivityCompareLights_.class);
        }

        /**
         * Launch order is support fragment, then platform fragment, then activity. A plain Context
         * starts the activity with no request code, so no result comes back. Only the
         * support-fragment branch leaves out lastOptions.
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

        /**
         * The key string must match the one injectExtras_ checks, and the value is stored as an
         * int to match getInt on the reading side.
         */
        public CompareLightsIntentBuilder withPreselectedProductId(int preselectedProductId) {
            return super.extra("preselectedProductId", preselectedProductId);
        }
    }

}
