/*
 * Sets up a fragment with a toolbar and a RecyclerView list, inflated from dmx_modes when the
 * superclass gives no view. In onCreate, with this fragment's notifier current, setUpPresenter
 * registers the listener, copies up to two optional strings from the arguments and obtains a
 * presenter; the previous notifier is restored after super.onCreate. onViewCreated fires the
 * notifier, which binds both widgets and calls setupView. Builder writes the two keys that
 * readArguments reads.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.DmxModesPresenter;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class DmxModesFragment extends ModeListFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The arguments are read before the presenter is obtained, all before super.onCreate.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        readArguments();

        presenter = DmxModesPresenter.getInstance(getActivity(), this);
    }

    /**
     * The "series" key fills manufacturer and "subSeries" fills fixtureModel. Each is checked
     * separately, so a missing key leaves its field unchanged, and a key stored with a null value
     * sets its field to null.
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is handed back to replaceNotifier after super.onCreate.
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

    public static class Builder extends FragmentBuilder<Builder, ModeListFragment> {
        /**
         * Value goes under "series" and ends up in manufacturer.
         */
        public Builder setSeries(final String newValue) {
            args.putString("series", newValue);
            return this;
        }

        /**
         * Value goes under "subSeries" and ends up in fixtureModel.
         */
        public Builder setSubSeries(final String newValue) {
            args.putString("subSeries", newValue);
            return this;
        }

        public ModeListFragment build() {
            ModeListFragment fragment = new DmxModesFragment();
            // The collected arguments are passed to setArguments before the fragment is returned.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.dmx_modes, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // toolbar and list are the only widgets bound in onViewChanged, so they are the ones
        // released.
        toolbar = null;
        list = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Lookups search rootView through the finder; a missing id leaves the field null, and a
        // mismatched type throws ClassCastException on the cast.
        this.toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        this.list = ((RecyclerView) finder.internalFindViewById(R.id.list));

        // Called only after both widgets are assigned.
        setupView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
