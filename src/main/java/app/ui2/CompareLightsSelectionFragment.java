package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.zalbevia.LightDatabase;
import app.photo.presenter.CompareLightsSelectionPresenter;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for choosing lights to compare. An optional preselected product id passed through Builder
 * is stored in the mode field.
 */
public final class CompareLightsSelectionFragment extends CompareFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The argument is read first, then the presenter and LightDatabase are obtained. All of this
     * runs before super.T1.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        readPreselectedProductId();

        presenter = CompareLightsSelectionPresenter.getInstance(N0(), this);
        database = LightDatabase.getInstance(N0());
    }

    private void readPreselectedProductId() {
        Bundle arguments = S0();
        if (arguments == null) return;
        // If the key is missing, mode keeps its current value. The key must match the one written
        // by Builder.setPreselectedProductId.
        if (arguments.containsKey("preselectedProductId")) {
            mode = arguments.getInt("preselectedProductId");
        }
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The value returned here is restored by the matching c_2.c call after super.T1.
        c_2 old = c_2.c(lifecycleHelper);
        setUpPresenter(savedInstanceState);
        super.T1(savedInstanceState);
        c_2.c(old);
    }

    public static Builder newInstance() {
        return new Builder();
    }

    @Override
    public <T extends View> T v0(int id) {
        // Null until X1 sets rootView, and again after a2.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends g5.c_2<Builder, CompareFragment> {
        /**
         * The key must stay identical to the one read in readPreselectedProductId, or the value is
         * silently ignored.
         */
        public Builder setPreselectedProductId(final int newValue) {
            a.putInt("preselectedProductId", newValue);
            return this;
        }

        public CompareFragment a() {
            // The builder's collected arguments are passed to b3 before the fragment is returned.
            CompareFragment fragment = new CompareLightsSelectionFragment();
            fragment.b3(a);
            return fragment;
        }
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.compare_lights_selection, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        super.a2();
        rootView = null;
        recyclerView = null;
    }

    @Override
    public void k0(a_2 finder) {
        // setupList runs only after recyclerView has been assigned from R.id.list.
        this.recyclerView = ((RecyclerView) finder.v0(R.id.list));

        setupList();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
