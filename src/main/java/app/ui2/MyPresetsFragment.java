package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.MyPresetsPresenter;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * List of the user's presets, with an empty-state text and an add button.
 */
public final class MyPresetsFragment extends ProjectListFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter is obtained before super.T1. savedInstanceState is unused.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        presenter = MyPresetsPresenter.getInstance(N0(), this);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is passed back to c_2.c after super.T1.
        c_2 old = c_2.c(lifecycleHelper);
        setUpPresenter(savedInstanceState);
        super.T1(savedInstanceState);
        c_2.c(old);
    }

    @Override
    public <T extends View> T v0(int id) {
        // Null before X1 and after a2.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_presets, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        super.a2();
        // Releases every field bound in k0, including the add button.
        rootView = null;
        toolbar = null;
        list = null;
        emptyView = null;
        addProjectButton = null;
    }

    @Override
    public void k0(a_2 finder) {
        this.toolbar = ((Toolbar) finder.v0(R.id.toolbar));
        this.list = ((RecyclerView) finder.v0(R.id.list));
        this.emptyView = ((TextView) finder.v0(R.id.emptyView));

        // The add button is optional in the layout. The listener is attached only when the view
        // exists.
        this.addProjectButton = finder.v0(R.id.addProjectButton);
        if (this.addProjectButton != null)
            this.addProjectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the add button calls reportError.
                    reportError();
                }
            });

        // setupViews runs after all fields, and the optional listener, have been set.
        setupViews();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
