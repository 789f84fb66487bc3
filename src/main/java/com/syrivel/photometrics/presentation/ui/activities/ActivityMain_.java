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

import java.util.HashMap;
import java.util.Map;

/**
 * Activity bound to R.layout.main. It reads no extras and does not override setIntent, so its
 * builder sets only the target class.
 */
public final class ActivityMain_ extends HomeActivity implements h5.a_2, h5.b_2 {
    private final h5.c_2 onViewChangedNotifier_ = new h5.c_2();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityMain_.MainIntentBuilder intent(Context context) {
        return new ActivityMain_.MainIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        h5.c_2 previousNotifier = h5.c_2.c(onViewChangedNotifier_);
        
        // init_ runs before super.onCreate. The value from h5.c_2.c is handed back right after
        // super.onCreate, before setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        h5.c_2.c(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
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
    }

    @Override
    public void k0(h5.a_2 hasViews) {
        // View finding phase
        bottomNavigation = (com.google.android.material.navigation.e_2) hasViews.v0(R.id.bottomNavigation);
        detailFragment = (FrameLayout) hasViews.v0(R.id.detailFragment);
        // Kept as a plain View because no cast is applied. A field whose id is absent from the
        // layout gets null.
        detailDivider = hasViews.v0(R.id.detailDivider);
        // View setup phase
        afterViews();
    }

    public static class MainIntentBuilder extends g5.a_2<ActivityMain_.MainIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public MainIntentBuilder(Context context) {
            super(context, ActivityMain_.class);
        }

        @Override
        public g5.e_2 d(int requestCode) {
            // Fragments are tried first, then an activity. A plain Context drops requestCode, so
            // no result is delivered.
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
    }

}
