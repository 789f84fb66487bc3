/*
 * Subclass of ChartActivity that prepares a ChartPresenter and a fullscreen window, reads a
 * configuration id and product name from the launching Intent, binds a title, two labels and two
 * LineChart views, and then calls afterViews. onCreate installs this instance's notifier while
 * init_ runs, so the listener registration lands on it, restores the previous notifier after
 * super.onCreate, and inflates light_distribution, whose setContentView fires onViewChanged.
 * LightDistributionIntentBuilder writes the configurationId and productName keys that
 * injectExtras_ reads.
 */
package com.syrivel.photometrics.presentation.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.syrivel.photometrics.R;
import com.github.mikephil.charting.charts.LineChart;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import presenter.ChartPresenter;

public final class ActivityLightDistribution_ extends ChartActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityLightDistribution_.LightDistributionIntentBuilder intent(Context context) {
        return new ActivityLightDistribution_.LightDistributionIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so registration in init_
        // happens only while onViewChangedNotifier_ is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        
        init_(savedInstanceState);
        // By this point init_ has set presenter, the fullscreen flags and the extras, so the
        // superclass onCreate can already use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating goes through setContentView(int), whose notify step binds the five views and
        // runs afterViews.
        setContentView(com.syrivel.photometrics.R.layout.light_distribution);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Re-reads configurationId and productName from the new intent; keys it lacks leave the fields
     * as they were, and afterViews is not called again here.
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
        // The presenter is obtained with this activity and null, before super.onCreate and before
        // any view exists, so it is set by the time afterViews runs.
        presenter = ChartPresenter.getInstance(this, null);
        // Fullscreen is requested on the window before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        // Keys are checked one by one so a missing key keeps the field's prior value instead of
        // getInt's 0 or getString's null.
        if (extras != null) {
            if (extras.containsKey("configurationId")) {
                configurationId = extras.getInt("configurationId");
            }
            if (extras.containsKey("productName")) {
                productName = extras.getString("productName");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View finding phase
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        leftLabel = (TextView) hasViews.internalFindViewById(R.id.leftLabel);
        rightLabel = (TextView) hasViews.internalFindViewById(R.id.rightLabel);
        chart1 = (LineChart) hasViews.internalFindViewById(R.id.chart1);
        chart2 = (LineChart) hasViews.internalFindViewById(R.id.chart2);
        // View setup phase
        afterViews();
    }

    /**
     * Both setters return the builder for chaining; their key strings must match those in
     * injectExtras_.
     */
    public static class LightDistributionIntentBuilder extends ActivityIntentBuilder<ActivityLightDistribution_.LightDistributionIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public LightDistributionIntentBuilder(Context context) {
            super(context, ActivityLightDistribution_.class);
        }

        /**
         * With no fragment set, an Activity context launches through ActivityCompat with
         * requestCode and lastOptions; any other context uses startActivity and drops requestCode.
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

        public ActivityLightDistribution_.LightDistributionIntentBuilder withConfigurationId(int configurationId) {
            return super.extra("configurationId", configurationId);
        }

        public ActivityLightDistribution_.LightDistributionIntentBuilder withProductName(String productName) {
            return super.extra("productName", productName);
        }
    }

}
