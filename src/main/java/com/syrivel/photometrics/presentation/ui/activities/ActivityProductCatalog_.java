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

import java.util.HashMap;
import java.util.Map;

/**
 * Activity bound to R.layout.product_catalog, holding a PDFView and a toolbar. It adds its own
 * options menu and reads no extras.
 */
public final class ActivityProductCatalog_ extends CatalogActivity implements h5.a_2, h5.b_2 {
    private final h5.c_2 onViewChangedNotifier_ = new h5.c_2();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ActivityProductCatalog_.ProductCatalogIntentBuilder intent(Context context) {
        return new ActivityProductCatalog_.ProductCatalogIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        h5.c_2 previousNotifier = h5.c_2.c(onViewChangedNotifier_);
        
        // init_ runs before super.onCreate; setContentView follows only after super.onCreate
        // returns.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        h5.c_2.c(previousNotifier);
        setContentView(com.syrivel.photometrics.R.layout.product_catalog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Items are inflated before super is called, and super's return value decides whether the
        // menu is shown.
        inflater.inflate(R.menu.product_catalog, menu);
        return super.onCreateOptionsMenu(menu);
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
        pdfView = (PDFView) hasViews.v0(R.id.pdfView);
        // Both views are assigned before afterViews. An id absent from the layout leaves its field
        // null.
        toolbar = (Toolbar) hasViews.v0(R.id.toolbar);
        // View setup phase
        afterViews();
    }

    public static class ProductCatalogIntentBuilder extends g5.a_2<ActivityProductCatalog_.ProductCatalogIntentBuilder> {
        private Fragment fragment;
        
        private androidx.fragment.app.Fragment supportFragment;

        public ProductCatalogIntentBuilder(Context context) {
            super(context, ActivityProductCatalog_.class);
        }

        @Override
        public g5.e_2 d(int requestCode) {
            // Fragment branches are taken first. A non-Activity Context starts without a request
            // code, so no result is returned.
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
