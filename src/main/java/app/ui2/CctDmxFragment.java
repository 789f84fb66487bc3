package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * CCT DMX screen. It binds no widgets of its own, and only calls showCctPicker once views are
 * found.
 */
public final class CctDmxFragment extends SeriesFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * Only c_2.b runs here. savedInstanceState is unused.
     */
    private void bindLifecycle(Bundle savedInstanceState) {
        c_2.b(this);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is passed back to c_2.c after super.T1.
        c_2 old = c_2.c(lifecycleHelper);
        bindLifecycle(savedInstanceState);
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
            rootView = inflater.inflate(R.layout.tools_cct_dmx, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        super.a2();
        rootView = null;
    }

    @Override
    public void k0(a_2 finder) {

        // No view lookups happen here. showCctPicker is the only step.
        showCctPicker();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
