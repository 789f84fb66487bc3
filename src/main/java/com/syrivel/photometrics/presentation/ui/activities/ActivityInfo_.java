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

import java.util.HashMap;
import java.util.Map;

/**
 * Activity bound to R.layout.info. It takes title and contentId from the launching intent and
 * assigns toolbar and content before afterViews.
 */
public final class ActivityInfo_ extends DescriptionActivity implements h5.a_2, h5.b_2 {
    private final h5.c_2 onViewChangedNotifier_ = new h5.c_2();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityInfo_.InfoIntentBuilder intent(Fragment fragment) {
        return new ActivityInfo_.InfoIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        h5.c_2 previousNotifier = h5.c_2.c(onViewChangedNotifier_);
        
        // Extras are read before super.onCreate, so title and contentId are set when the
        // superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        h5.c_2.c(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.info);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The extras are read again for the new intent; keys it lacks keep their previous values.
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public <T extends View> T v0(int id) {
        return findViewById(id);
    }
    
    private void init_(Bundle bundle) {
        h5.c_2.b(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each key is checked on its own, so an intent may carry either, both or neither.
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("contentId")) {
                contentId = extras.getInt("contentId");
            }
        }
    }

    @Override
    public void k0(h5.a_2 hasViews) {
        // View finding phase
        toolbar = (Toolbar) hasViews.v0(R.id.toolbar);
        // findViewById yields null for an id the layout lacks, and afterViews sees whatever was
        // assigned.
        content = (TextView) hasViews.v0(R.id.content);
        // View setup phase
        afterViews();
    }

    public static class InfoIntentBuilder extends g5.a_2<ActivityInfo_.InfoIntentBuilder> {
        private android.app.Fragment fragment;
        
        private Fragment supportFragment;

        /**
         * The fragment is dereferenced here, so a null argument throws. supportFragment is then
         * non-null, and d always launches through it.
         */
        public InfoIntentBuilder(Fragment fragment) {
            super(fragment.N0(), ActivityInfo_.class);
            supportFragment = fragment;
        }

        @Override
        public g5.e_2 d(int requestCode) {
            if (supportFragment != null) {
                // This call takes no options, so c is not passed on this path.
                supportFragment.startActivityForResult(b, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(b, requestCode, c);
            } else if (a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
            } else {
                a.startActivity(b, c);
            }
            return new g5.e_2(a);
        }

        public ActivityInfo_.InfoIntentBuilder withContentId(int contentId) {
            return super.a("contentId", contentId);
        }

        public ActivityInfo_.InfoIntentBuilder withTitle(String title) {
            return super.b("title", title);
        }
    }

}
