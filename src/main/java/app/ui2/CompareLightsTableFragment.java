/*
 * Sets up a fragment showing ten TableRow views, inflated from compare_lights_table when the
 * superclass gives no view. In onCreate, with this fragment's notifier made current, it registers
 * itself as listener, copies an optional int array under "ids" into ids and obtains a presenter;
 * the previous notifier is restored after super.onCreate. onViewCreated fires the notifier, whose
 * call to onViewChanged binds the rows and then calls setUpRows. Builder stores the array under
 * the same "ids" key.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import app.photo.presenter.CompareLightsTablePresenter;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CompareLightsTableFragment extends CompareLightsFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * Registration must happen while lifecycleHelper is current, which onCreate arranges, so that
     * notifyViewChanged in onViewCreated reaches onViewChanged.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // ids are read before the presenter is obtained, and both happen before super.onCreate.
        readIds();

        presenter = CompareLightsTablePresenter.getInstance(getActivity(), this);
    }

    /**
     * ids keeps its prior value when there are no arguments or no key; if setIds was given null,
     * the key exists and getIntArray returns null, so ids becomes null.
     */
    private void readIds() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        if (arguments.containsKey("ids")) {
            ids = arguments.getIntArray("ids");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is restored through replaceNotifier once super.onCreate returns.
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

    public static class Builder extends FragmentBuilder<Builder, CompareLightsFragment> {
        /**
         * Puts the array under "ids"; a later call replaces an earlier one.
         */
        public Builder setIds(final int[] newValue) {
            args.putIntArray("ids", newValue);
            return this;
        }

        public CompareLightsFragment build() {
            // Arguments are attached here, before the fragment is returned, so readIds finds them
            // during onCreate.
            CompareLightsFragment fragment = new CompareLightsTableFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Fallback inflation with attachToRoot false, used only when the superclass returns no
            // view.
            rootView = inflater.inflate(R.layout.compare_lights_table, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases all ten table rows, the same set that onViewChanged binds.
        super.onDestroyView();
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
    public void onViewChanged(HasViews finder) {
        // Rows are found inside rootView through the finder; a missing id leaves its row null, and
        // a non-TableRow view under one of these ids makes the cast throw.
        this.imageRow = ((TableRow) finder.internalFindViewById(R.id.imageRow));
        this.titleRow = ((TableRow) finder.internalFindViewById(R.id.titleRow));
        this.outputRow = ((TableRow) finder.internalFindViewById(R.id.outputRow));
        this.wattageRow = ((TableRow) finder.internalFindViewById(R.id.wattageRow));
        this.weightRow = ((TableRow) finder.internalFindViewById(R.id.weightRow));
        this.sizeRow = ((TableRow) finder.internalFindViewById(R.id.sizeRow));
        this.cctRangeRow = ((TableRow) finder.internalFindViewById(R.id.cctRangeRow));
        this.scrimSizeRow = ((TableRow) finder.internalFindViewById(R.id.scrimSizeRow));
        this.barnDoorSizeRow = ((TableRow) finder.internalFindViewById(R.id.barnDoorSizeRow));
        this.bulbTypeRow = ((TableRow) finder.internalFindViewById(R.id.bulbTypeRow));

        // setUpRows runs after all ten rows are assigned, so it may use any of them.
        setUpRows();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
