package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import app.photo.presenter.CompareLightsTablePresenter;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Comparison table screen. The ids of the lights to compare arrive as an int array through
 * Builder.
 */
public final class CompareLightsTableFragment extends CompareLightsFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        // ids are read before the presenter is obtained, and both happen before super.T1.
        readIds();

        presenter = CompareLightsTablePresenter.getInstance(N0(), this);
    }

    private void readIds() {
        Bundle arguments = S0();
        if (arguments == null) return;
        // A missing key leaves ids unchanged. If Builder.setIds was given null, the key still
        // exists and ids becomes null, so consumers must handle null as well as empty arrays.
        if (arguments.containsKey("ids")) {
            ids = arguments.getIntArray("ids");
        }
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is restored through c_2.c once super.T1 returns.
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

    public static class Builder extends g5.c_2<Builder, CompareLightsFragment> {
        /**
         * The key must stay in step with readIds.
         */
        public Builder setIds(final int[] newValue) {
            a.putIntArray("ids", newValue);
            return this;
        }

        public CompareLightsFragment a() {
            CompareLightsFragment fragment = new CompareLightsTableFragment();
            fragment.b3(a);
            return fragment;
        }
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.compare_lights_table, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        // Releases all ten table rows, the same set that k0 binds.
        super.a2();
        rootView = null;
        imageRow = null;
        titleRow = null;
        outputRow = null;
        wattageRow = null;
        weightRow = null;
        sizeRow = null;
        cctRangeRow = null;
        scrimSizeRow = null;
        barnDoorSizeRow = null;
        bulbTypeRow = null;
    }

    @Override
    public void k0(a_2 finder) {
        // Each id must resolve to a TableRow, or the cast throws.
        this.imageRow = ((TableRow) finder.v0(R.id.imageRow));
        this.titleRow = ((TableRow) finder.v0(R.id.titleRow));
        this.outputRow = ((TableRow) finder.v0(R.id.outputRow));
        this.wattageRow = ((TableRow) finder.v0(R.id.wattageRow));
        this.weightRow = ((TableRow) finder.v0(R.id.weightRow));
        this.sizeRow = ((TableRow) finder.v0(R.id.sizeRow));
        this.cctRangeRow = ((TableRow) finder.v0(R.id.cctRangeRow));
        this.scrimSizeRow = ((TableRow) finder.v0(R.id.scrimSizeRow));
        this.barnDoorSizeRow = ((TableRow) finder.v0(R.id.barnDoorSizeRow));
        this.bulbTypeRow = ((TableRow) finder.v0(R.id.bulbTypeRow));

        // setUpRows depends on every row field assigned above.
        setUpRows();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
