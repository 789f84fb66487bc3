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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the CCL tool. It inflates R.layout.tools_ccl unless the superclass already supplies a
 * view, and binds the input and result widgets by id.
 */
public final class CclToolFragment extends LampCalculatorFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter is obtained through CclToolPresenter.getInstance with getActivity() and this fragment,
     * before the superclass onCreate runs. savedInstanceState is not read here.
     */
    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        presenter = CclToolPresenter.getInstance(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier after super.onCreate, so the whole setup is
        // bracketed by these two calls. Keep any new setup between them.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has produced a view and after onDestroyView has cleared it, so callers must
        // handle a null result.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes priority. The layout is inflated only as a
        // fallback, with attachToRoot false so the container supplies only layout parameters.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tools_ccl, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first. The view references are then dropped so the fragment keeps
        // none once its view is gone.
        super.onDestroyView();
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
    public void onViewChanged(HasViews finder) {
        // Each cast assumes the layout declares that widget type under the id. A mismatch throws
        // ClassCastException here.
        this.ballast = ((Spinner) finder.internalFindViewById(R.id.ballast));
        this.lampWattage = ((DualOptionSwitch) finder.internalFindViewById(R.id.lampWattage));
        this.mainsVoltage = ((InputRow) finder.internalFindViewById(R.id.mainsVoltage));
        this.cableLength = ((InputRow) finder.internalFindViewById(R.id.cableLength));
        this.withCCL = ((DualOptionSwitch) finder.internalFindViewById(R.id.withCCL));
        this.warning = ((TextView) finder.internalFindViewById(R.id.warning));
        this.mainsPower = ((TextView) finder.internalFindViewById(R.id.mainsPower));
        this.ballastOutput = ((ExtendedTextView) finder.internalFindViewById(R.id.ballastOutput));
        this.cableLoss = ((ExtendedTextView) finder.internalFindViewById(R.id.cableLoss));
        this.lampPower = ((ExtendedTextView) finder.internalFindViewById(R.id.lampPower));
        this.imperialSwitch = ((DualOptionSwitch) finder.internalFindViewById(R.id.imperialSwitch));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // lifecycleHelper.notifyViewChanged runs only after the superclass onViewCreated has finished.
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
