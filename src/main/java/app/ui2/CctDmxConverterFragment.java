package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.photo.presenter.CctDmxConverterPresenter;
import app.ui.DualOptionSwitch;
import app.ui.InputRow;
import app.ui.ValueSlider;

import com.syrivel.photometrics.R;
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the CCT-to-DMX converter. An optional dmxSubSeries string arrives through Builder.
 */
public final class CctDmxConverterFragment extends DmxFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * dmxSubSeries is copied from the arguments before the presenter is obtained, and both happen
     * before super.T1.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        readDmxSubSeries();

        presenter = CctDmxConverterPresenter.getInstance(N0(), this);
    }

    private void readDmxSubSeries() {
        Bundle arguments = S0();
        if (arguments == null) return;
        // A missing key leaves dmxSubSeries unchanged. A key stored with a null string still
        // passes containsKey, so the field can become null.
        if (arguments.containsKey("dmxSubSeries")) {
            dmxSubSeries = arguments.getString("dmxSubSeries");
        }
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is passed back to c_2.c after super.T1, so keep the setup between
        // these two calls.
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
        // Null whenever rootView is unset, that is, before X1 and after a2.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends g5.c_2<Builder, DmxFragment> {
        /**
         * The key must match the one read in readDmxSubSeries.
         */
        public Builder setDmxSubSeries(final String newValue) {
            a.putString("dmxSubSeries", newValue);
            return this;
        }

        public DmxFragment a() {
            DmxFragment fragment = new CctDmxConverterFragment();
            fragment.b3(a);
            return fragment;
        }
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tools_cct_dmx_converter, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        // All widgets bound in k0 are released here, after the superclass teardown.
        super.a2();
        rootView = null;
        header = null;
        resolution = null;
        desiredColorTemp = null;
        dmxValue1 = null;
        percentageValue1 = null;
        dmx1OutOfRange = null;
        percentage1OutOfRange = null;
        greenMagentaSlider = null;
        dmxValue2 = null;
        percentageValue2 = null;
    }

    @Override
    public void k0(a_2 finder) {
        this.header = ((TextView) finder.v0(R.id.header));
        this.resolution = ((DualOptionSwitch) finder.v0(R.id.resolution));
        this.desiredColorTemp = ((InputRow) finder.v0(R.id.desiredColorTemp));
        this.dmxValue1 = ((TextView) finder.v0(R.id.dmxValue1));
        this.percentageValue1 = ((ExtendedTextView) finder.v0(R.id.percentageValue1));
        // These two are kept as plain View with no cast, so any widget type under these ids is
        // accepted.
        this.dmx1OutOfRange = finder.v0(R.id.dmx1OutOfRange);
        this.percentage1OutOfRange = finder.v0(R.id.percentage1OutOfRange);
        this.greenMagentaSlider = ((ValueSlider) finder.v0(R.id.green_magenta_slider));
        this.dmxValue2 = ((TextView) finder.v0(R.id.dmxValue2));
        this.percentageValue2 = ((ExtendedTextView) finder.v0(R.id.percentageValue2));

        // setupViews runs only after every field above has been assigned.
        setupViews();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
