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

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * DMX channel table for one fixture. Three strings arrive through Builder and are stored in fields
 * whose names differ from the keys: "series" goes to manufacturer, "subSeries" to fixtureModel,
 * and "mode" to title.
 */
public final class DmxDataTableFragment extends ChannelFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        // The arguments are copied before the presenter is obtained, all before super.T1.
        readArguments();

        presenter = DmxDataTablePresenter.getInstance(N0(), this);
    }

    private void readArguments() {
        Bundle arguments = S0();
        if (arguments == null) return;
        // Each key is optional, and a missing key leaves its field unchanged. A key stored with a
        // null string still passes containsKey and sets the field to null.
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
    public void T1(Bundle savedInstanceState) {
        // The returned value is restored through c_2.c after super.T1.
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

    public static class Builder extends g5.c_2<Builder, ChannelFragment> {
        /**
         * The setter keys must match the strings read in readArguments. A mismatch leaves the
         * field unset without any error.
         */
        public Builder setSeries(final String newValue) {
            a.putString("series", newValue);
            return this;
        }

        public Builder setSubSeries(final String newValue) {
            a.putString("subSeries", newValue);
            return this;
        }

        public Builder setMode(final String newValue) {
            a.putString("mode", newValue);
            return this;
        }

        public ChannelFragment a() {
            ChannelFragment fragment = new DmxDataTableFragment();
            // The collected arguments are handed to b3 before the fragment is returned.
            fragment.b3(a);
            return fragment;
        }
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dmx_data_table, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        super.a2();
        rootView = null;
        toolbar = null;
        channelList = null;
        switchView = null;
        eccSwitchText = null;
        eccSwitch = null;
        operationSwitchText = null;
        operationSwitch = null;
    }

    @Override
    public void k0(a_2 finder) {
        this.toolbar = ((Toolbar) finder.v0(R.id.toolbar));
        // The channel list lives under R.id.channels, not R.id.list.
        this.channelList = ((RecyclerView) finder.v0(R.id.channels));
        this.switchView = ((LinearLayout) finder.v0(R.id.switchView));
        this.eccSwitchText = ((TextView) finder.v0(R.id.eccSwitchText));
        this.eccSwitch = ((SwitchCompat) finder.v0(R.id.eccSwitch));
        this.operationSwitchText = ((TextView) finder.v0(R.id.operationSwitchText));
        this.operationSwitch = ((SwitchCompat) finder.v0(R.id.operationSwitch));

        // setupView relies on every field above already being assigned.
        setupView();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
