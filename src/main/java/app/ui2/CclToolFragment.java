package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.photo.presenter.CclToolPresenter;
import app.ui.DualOptionSwitch;
import app.ui.InputRow;

import com.syrivel.photometrics.R;
import com.syrivel.photometrics.presentation.ui.custom.ExtendedTextView;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the CCL tool. It inflates R.layout.tools_ccl unless the superclass already supplies a
 * view, and binds the input and result widgets by id.
 */
public final class CclToolFragment extends LampCalculatorFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter is obtained through CclToolPresenter.getInstance with N0() and this fragment,
     * before the superclass T1 runs. savedInstanceState is not read here.
     */
    private void initPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        presenter = CclToolPresenter.getInstance(N0(), this);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The value returned here is handed back to c_2.c after super.T1, so the whole setup is
        // bracketed by these two calls. Keep any new setup between them.
        c_2 old = c_2.c(lifecycleHelper);
        initPresenter(savedInstanceState);
        super.T1(savedInstanceState);
        c_2.c(old);
    }

    @Override
    public <T extends View> T v0(int id) {
        // Returns null before X1 has produced a view and after a2 has cleared it, so callers must
        // handle a null result.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes priority. The layout is inflated only as a
        // fallback, with attachToRoot false so the container supplies only layout parameters.
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tools_ccl, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        // The superclass runs first. The view references are then dropped so the fragment keeps
        // none once its view is gone.
        super.a2();
        rootView = null;
        ballast = null;
        lampWattage = null;
        mainsVoltage = null;
        cableLength = null;
        withCCL = null;
        warning = null;
        mainsPower = null;
        ballastOutput = null;
        cableLoss = null;
        lampPower = null;
        imperialSwitch = null;
    }

    @Override
    public void k0(a_2 finder) {
        // Each cast assumes the layout declares that widget type under the id. A mismatch throws
        // ClassCastException here.
        this.ballast = ((Spinner) finder.v0(R.id.ballast));
        this.lampWattage = ((DualOptionSwitch) finder.v0(R.id.lampWattage));
        this.mainsVoltage = ((InputRow) finder.v0(R.id.mainsVoltage));
        this.cableLength = ((InputRow) finder.v0(R.id.cableLength));
        this.withCCL = ((DualOptionSwitch) finder.v0(R.id.withCCL));
        this.warning = ((TextView) finder.v0(R.id.warning));
        this.mainsPower = ((TextView) finder.v0(R.id.mainsPower));
        this.ballastOutput = ((ExtendedTextView) finder.v0(R.id.ballastOutput));
        this.cableLoss = ((ExtendedTextView) finder.v0(R.id.cableLoss));
        this.lampPower = ((ExtendedTextView) finder.v0(R.id.lampPower));
        this.imperialSwitch = ((DualOptionSwitch) finder.v0(R.id.imperialSwitch));
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        // lifecycleHelper.a runs only after the superclass s2 has finished.
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
