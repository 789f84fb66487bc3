/*
 * Sets up a fragment that inflates tools_cct_dmx and, once its view exists, calls showCctPicker.
 * It reads no arguments, obtains no presenter and binds no widgets. onCreate only makes its own
 * notifier current so the listener registration in bindLifecycle attaches to it, then restores the
 * previous one. onViewCreated fires that notifier, which calls onViewChanged.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivel.photometrics.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CctDmxFragment extends SeriesFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * Only registerOnViewChangedListener runs here. savedInstanceState is unused.
     */
    private void bindLifecycle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to replaceNotifier after super.onCreate.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        bindLifecycle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating tools_cct_dmx, with attachToRoot false, only when the superclass
        // creates no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tools_cct_dmx, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is the only field this class releases, since no widgets are bound.
        rootView = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // The finder is not consulted; showCctPicker runs each time the notifier fires, which
        // happens from onViewCreated, so once per created view.
        showCctPicker();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
