/*
 * Subclass of CatalogActivity that binds a PDFView and a toolbar, adds the product_catalog menu,
 * and then calls afterViews. onCreate makes this instance's notifier current while init_ registers
 * the activity as a listener, restores the previous notifier after super.onCreate, and inflates
 * product_catalog so setContentView fires onViewChanged. No extras are read, and
 * ProductCatalogIntentBuilder adds no extra setters.
 */
package com.syrivel.photometrics.presentation.ui.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.syrivel.photometrics.R;
import com.github.barteksc.pdfviewer.PDFView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ActivityProductCatalog_ extends CatalogActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityProductCatalog_.ProductCatalogIntentBuilder intent(Context context) {
        return new ActivityProductCatalog_.ProductCatalogIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept so the previous notifier can be restored once init_ has registered this activity on
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.product_catalog);
    }

    /**
     * The menu items are inflated before super runs, so the superclass sees them, and its return
     * value decides whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.product_catalog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The lookup in onViewChanged finds views only after super.setContentView has attached the
     * layout, so the notify call comes last.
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
    
    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The PDFView and Toolbar casts throw ClassCastException on a type mismatch in the layout; a
     * missing id leaves that field null for afterViews.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // View finding phase
        pdfView = (PDFView) hasViews.internalFindViewById(R.id.pdfView);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        // View setup phase
        afterViews();
    }

    public static class ProductCatalogIntentBuilder extends ActivityIntentBuilder<ActivityProductCatalog_.ProductCatalogIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public ProductCatalogIntentBuilder(Context context) {
            super(context, ActivityProductCatalog_.class);
        }

        /**
         * With no fragment set, the builder uses ActivityCompat when context is an Activity, or
         * startActivity without a request code otherwise.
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
