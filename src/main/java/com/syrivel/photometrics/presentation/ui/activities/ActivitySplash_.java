package com.syrivel.photometrics.presentation.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syrivel.photometrics.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity bound to R.layout.splash. It takes no extras and has no intent builder.
 */
public final class ActivitySplash_ extends SplashActivity implements h5.a_2, h5.b_2 {
    private final h5.c_2 onViewChangedNotifier_ = new h5.c_2();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        h5.c_2 previousNotifier = h5.c_2.c(onViewChangedNotifier_);
        
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        h5.c_2.c(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.splash);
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
        // Fullscreen is set first, before h5.c_2.b and super.onCreate, and before any content view
        // exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        h5.c_2.b(this);
    }

    /**
     * No views are looked up; afterViews is the only step.
     */
    @Override
    public void k0(h5.a_2 hasViews) {
        // View setup phase
        afterViews();
    }

}
