/*
 * Subclass of DescriptionActivity that takes a title and a content resource id from the launching
 * Intent, binds toolbar and content views, then calls afterViews. onCreate swaps in this
 * instance's notifier while init_ registers the activity and injects extras, restores the previous
 * notifier, and inflates the info layout, whose setContentView fires onViewChanged.
 * InfoIntentBuilder is built only from an androidx Fragment, whose activity becomes the launch
 * context, and its contentRes and title setters write the keys that injectExtras_ reads back.
 */
package com.syrivel.photometrics.presentation.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ActivityInfo_ extends DescriptionActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * getActivity returns null for a fragment not attached to an activity, and that value becomes
     * the builder's Context.
     */
    public static ActivityInfo_.InfoIntentBuilder intent(Fragment fragment) {
        return new ActivityInfo_.InfoIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved so it can be put back after init_, keeping onViewChangedNotifier_ current only
        // while the listener registration in init_ happens.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating info goes through setContentView(int) below, which notifies the listener and
        // binds toolbar and content.
        setContentView(com.syrivel.photometrics.R.layout.info);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A new intent re-runs injectExtras_, so title and contentResId take the new values for keys
     * present and keep old ones otherwise; the views are not rebound.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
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
    
    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        // Each key is checked separately, so an intent carrying only a title leaves contentResId
        // at its prior value instead of getInt's default of 0.
        if (extras != null) {
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("contentId")) {
                // The extra key is contentId while the field is contentResId and the builder
                // method is contentRes; only the key string has to match the builder's.
                contentResId = extras.getInt("contentId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View finding phase
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // Both casts throw ClassCastException if the info layout uses other view types under these
        // ids; a missing id leaves that field null for afterViews.
        content = (TextView) hasViews.internalFindViewById(R.id.content);
        // View setup phase
        afterViews();
    }

    public static class InfoIntentBuilder extends ActivityIntentBuilder<ActivityInfo_.InfoIntentBuilder> {
        private android.app.Fragment fragment;
        
        private Fragment supportFragment;

        /**
         * The fragment is dereferenced here, so a null argument throws. supportFragment is then
         * non-null, and startForResult always launches through it.
         */
        public InfoIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ActivityInfo_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                // This call takes no options, so lastOptions is not passed on this path.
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
         * Stores the int under contentId, the key injectExtras_ reads into contentResId.
         */
        public ActivityInfo_.InfoIntentBuilder contentRes(int contentId) {
            return super.extra("contentId", contentId);
        }

        /**
         * Stores the String under title, read back with getString in injectExtras_.
         */
        public ActivityInfo_.InfoIntentBuilder title(String title) {
            return super.extra("title", title);
        }
    }

}
