/*
 * Sets up a fragment screen inflated from tools_cct_dmx_converter. An optional "dmxSubSeries"
 * string is copied from the fragment arguments, a presenter is obtained, and ten widgets are bound
 * once the view exists. During onCreate this fragment's own OnViewChangedNotifier is made current,
 * so the listener registration in setUpPresenter attaches to it and not to any other notifier.
 * onCreateView stores the root view, and onViewCreated fires the notifier, which calls
 * onViewChanged with this fragment as the finder, so lookups search that root. Builder packs the
 * argument and creates the fragment, and onDestroyView drops the root and every bound widget.
 */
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CctDmxConverterFragment extends DmxFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Root returned from onCreateView; every widget lookup goes through it, and onDestroyView
     * clears it so no lookup reaches a detached view.
     */
    private View rootView;
    /**
     * Per-instance notifier: the listener registered in setUpPresenter lands on it, and
     * onViewCreated fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * dmxSubSeries is copied from the arguments before the presenter is obtained, and both happen
     * before super.onCreate.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        readDmxSubSeries();

        presenter = CctDmxConverterPresenter.getInstance(getActivity(), this);
    }

    /**
     * Leaves dmxSubSeries untouched when there are no arguments or the key is absent; if the key
     * was stored with a null value, getString returns null and dmxSubSeries becomes null.
     */
    private void readDmxSubSeries() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        if (arguments.containsKey("dmxSubSeries")) {
            dmxSubSeries = arguments.getString("dmxSubSeries");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to replaceNotifier after super.onCreate, so keep the setup between
        // these two calls.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        setUpPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    /**
     * Entry point for creating the fragment: newInstance().setDmxSubSeries("x").build() gives a
     * fragment whose arguments map "dmxSubSeries" to "x", which readDmxSubSeries copies during
     * onCreate.
     */
    public static Builder newInstance() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever rootView is unset, that is, before onCreateView and after onDestroyView.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends FragmentBuilder<Builder, DmxFragment> {
        /**
         * The key must match the one readDmxSubSeries checks, or the value is never read back.
         */
        public Builder setDmxSubSeries(final String newValue) {
            args.putString("dmxSubSeries", newValue);
            return this;
        }

        public DmxFragment build() {
            DmxFragment fragment = new CctDmxConverterFragment();
            // Arguments are attached before the fragment is handed out, so they are present when
            // onCreate reads them.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view takes precedence; tools_cct_dmx_converter is inflated only when it
        // returns null, with attachToRoot false so the container is not modified here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tools_cct_dmx_converter, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // All widgets bound in onViewChanged are released here, after the superclass teardown.
        super.onDestroyView();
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

    /**
     * Each lookup searches rootView through the finder. An id absent from the layout leaves its
     * field null, while a view of another type makes the cast throw ClassCastException. The two
     * out-of-range views are assigned without a cast, their type being inferred from the fields.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.header = ((TextView) finder.internalFindViewById(R.id.header));
        this.resolution = ((DualOptionSwitch) finder.internalFindViewById(R.id.resolution));
        this.desiredColorTemp = ((InputRow) finder.internalFindViewById(R.id.desiredColorTemp));
        this.dmxValue1 = ((TextView) finder.internalFindViewById(R.id.dmxValue1));
        this.percentageValue1 = ((ExtendedTextView) finder.internalFindViewById(R.id.percentageValue1));
        this.dmx1OutOfRange = finder.internalFindViewById(R.id.dmx1OutOfRange);
        this.percentage1OutOfRange = finder.internalFindViewById(R.id.percentage1OutOfRange);
        this.greenMagentaSlider = ((ValueSlider) finder.internalFindViewById(R.id.green_magenta_slider));
        this.dmxValue2 = ((TextView) finder.internalFindViewById(R.id.dmxValue2));
        this.percentageValue2 = ((ExtendedTextView) finder.internalFindViewById(R.id.percentageValue2));

        // Runs only after all ten widgets are assigned, so setupViews can use any of them.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier after the superclass call means onViewChanged, and so setupViews,
        // sees a fully created view.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
