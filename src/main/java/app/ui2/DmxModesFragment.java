package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.DmxModesPresenter;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * List of DMX modes for a fixture. "series" and "subSeries" are stored in manufacturer and
 * fixtureModel.
 */
public final class DmxModesFragment extends ModeListFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The arguments are read before the presenter is obtained, all before super.T1.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        readArguments();

        presenter = DmxModesPresenter.getInstance(N0(), this);
    }

    private void readArguments() {
        Bundle arguments = S0();
        if (arguments == null) return;
        // Missing keys leave the fields unchanged. A key stored with a null value still passes
        // containsKey, so the field can become null.
        if (arguments.containsKey("series")) {
            manufacturer = arguments.getString("series");
        }
        if (arguments.containsKey("subSeries")) {
            fixtureModel = arguments.getString("subSeries");
        }
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is handed back to c_2.c after super.T1.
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
        // Null before X1 and after a2.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends g5.c_2<Builder, ModeListFragment> {
        /**
         * The keys must match those read in readArguments.
         */
        public Builder setSeries(final String newValue) {
            a.putString("series", newValue);
            return this;
        }

        public Builder setSubSeries(final String newValue) {
            a.putString("subSeries", newValue);
            return this;
        }

        public ModeListFragment a() {
            ModeListFragment fragment = new DmxModesFragment();
            // The collected arguments are passed to b3 before the fragment is returned.
            fragment.b3(a);
            return fragment;
        }
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dmx_modes, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        super.a2();
        rootView = null;
        toolbar = null;
        list = null;
    }

    @Override
    public void k0(a_2 finder) {
        this.toolbar = ((Toolbar) finder.v0(R.id.toolbar));
        this.list = ((RecyclerView) finder.v0(R.id.list));

        // setupView requires toolbar and list to be assigned first.
        setupView();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
