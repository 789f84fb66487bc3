/*
 * Sets up a fragment with a toolbar, a RecyclerView of channels and two switches, inflated from
 * dmx_data_table when the superclass gives no view. In onCreate, with this fragment's notifier
 * current, it registers itself, copies up to three optional strings from the arguments and obtains
 * a presenter, before super.onCreate and the notifier restore. onViewCreated fires the notifier,
 * which binds the seven widgets and calls setupView. Builder writes the same three keys that
 * readArguments reads.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.DmxDataTablePresenter;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class DmxDataTableFragment extends ChannelFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * Must run while lifecycleHelper is the current notifier, as arranged in onCreate, or
     * onViewChanged would not be called from onViewCreated.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // The arguments are copied before the presenter is obtained, all before super.onCreate.
        readArguments();

        presenter = DmxDataTablePresenter.getInstance(getActivity(), this);
    }

    /**
     * Keys map to differently named fields: "series" to manufacturer, "subSeries" to fixtureModel
     * and "mode" to title. Each key is checked on its own, so arguments built with only setSeries
     * change manufacturer and leave the other two fields as they were.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        if (arguments.containsKey("series")) {
            manufacturer = arguments.getString("series");
        }
        if (arguments.containsKey("subSeries")) {
            fixtureModel = arguments.getString("subSeries");
        }
        if (arguments.containsKey("mode")) {
            title = arguments.getString("mode");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is restored through replaceNotifier after super.onCreate.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        setUpPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    public static Builder newInstance() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends FragmentBuilder<Builder, ChannelFragment> {
        /**
         * Stored under "series", which readArguments copies into manufacturer.
         */
        public Builder setSeries(final String newValue) {
            args.putString("series", newValue);
            return this;
        }

        /**
         * Stored under "subSeries", read back into fixtureModel.
         */
        public Builder setSubSeries(final String newValue) {
            args.putString("subSeries", newValue);
            return this;
        }

        /**
         * Stored under "mode", read back into title.
         */
        public Builder setMode(final String newValue) {
            args.putString("mode", newValue);
            return this;
        }

        public ChannelFragment build() {
            ChannelFragment fragment = new DmxDataTableFragment();
            // The collected arguments are handed to setArguments before the fragment is returned.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.dmx_data_table, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clears each of the seven widgets that onViewChanged binds, so none outlives the view.
        toolbar = null;
        channels = null;
        switchView = null;
        eccSwitchText = null;
        eccSwitch = null;
        operationSwitchText = null;
        operationSwitch = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each widget is found inside rootView through the finder; a missing id leaves its field
        // null, and a view of another type makes the cast throw ClassCastException.
        this.toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        this.channels = ((RecyclerView) finder.internalFindViewById(R.id.channels));
        this.switchView = ((LinearLayout) finder.internalFindViewById(R.id.switchView));
        this.eccSwitchText = ((TextView) finder.internalFindViewById(R.id.eccSwitchText));
        this.eccSwitch = ((SwitchCompat) finder.internalFindViewById(R.id.eccSwitch));
        this.operationSwitchText = ((TextView) finder.internalFindViewById(R.id.operationSwitchText));
        this.operationSwitch = ((SwitchCompat) finder.internalFindViewById(R.id.operationSwitch));

        // setupView runs after all seven widgets are assigned.
        setupView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
