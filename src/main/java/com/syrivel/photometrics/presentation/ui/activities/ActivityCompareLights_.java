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

import java.util.HashMap;
import java.util.Map;

/**
 * Activity bound to R.layout.compare_lights. It reads preselectedProductId from the launching
 * intent and assigns the toolbar before afterViews runs.
 */
public final class ActivityCompareLights_ extends CompareActivity implements h5.a_2, h5.b_2 {
    private final h5.c_2 onViewChangedNotifier_ = new h5.c_2();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityCompareLights_.CompareLightsIntentBuilder intent(Context context) {
        return new ActivityCompareLights_.CompareLightsIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        h5.c_2 previousNotifier = h5.c_2.c(onViewChangedNotifier_);
        
        // init_ runs before super.onCreate, so preselectedProductId is already read when the
        // superclass onCreate executes. The value from h5.c_2.c is handed back right after
        // super.onCreate, so setContentView runs outside that span.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        h5.c_2.c(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.compare_lights);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the layout is attached first; v0 lookups made before this return
        // null.
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The extras are read again for the new intent. If it lacks the key, the previous
        // preselectedProductId stays.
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
        // Without the key, the field keeps its earlier value rather than getInt's default of 0.
        if (extras != null && extras.containsKey("preselectedProductId")) {
            preselectedProductId = extras.getInt("preselectedProductId");
        }
    }

    @Override
    public void k0(h5.a_2 hasViews) {
        // View finding phase
        toolbar = (Toolbar) hasViews.v0(R.id.toolbar);
        // View setup phase
        afterViews();
    }

    public static class CompareLightsIntentBuilder extends g5.a_2<ActivityCompareLights_.CompareLightsIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public CompareLightsIntentBuilder(Context context) {
            super(context, ActivityCompareLights_.class);
        }

        /**
         * Launch order is support fragment, then platform fragment, then activity. A plain Context
         * starts the activity with no request code, so no result comes back. Only the
         * support-fragment branch leaves out c.
         */
        @Override
        public g5.e_2 d(int requestCode) {
            if (supportFragment != null) {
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

        public CompareLightsIntentBuilder withPreselectedProductId(int preselectedProductId) {
            // The key must match the string checked in injectExtras_.
            return super.a("preselectedProductId", preselectedProductId);
        }
    }

}
