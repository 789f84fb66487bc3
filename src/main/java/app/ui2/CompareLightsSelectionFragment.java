/*
 * Sets up a fragment with a single RecyclerView, inflated from compare_lights_selection when the
 * superclass gives no view. During onCreate, with this fragment's notifier current, it registers
 * itself as listener, copies an optional "preselectedProductId" int from the arguments into mode,
 * and obtains a presenter and a LightDatabase instance. onViewCreated fires the notifier, which
 * binds list and calls setupList. Builder writes the argument under the same key that onCreate
 * reads.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.zalbevia.LightDatabase;
import app.photo.presenter.CompareLightsSelectionPresenter;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class CompareLightsSelectionFragment extends CompareFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The argument is read first, then the presenter and LightDatabase are obtained. All of this
     * runs before super.onCreate.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        readPreselectedProductId();

        presenter = CompareLightsSelectionPresenter.getInstance(getActivity(), this);
        // Both presenter and db are obtained with the activity that getActivity returns at
        // onCreate time.
        db = LightDatabase.getInstance(getActivity());
    }

    /**
     * When there are no arguments or the key is absent, mode keeps its prior value; otherwise it
     * takes the int stored by setPreselectedProductId, for example 42.
     */
    private void readPreselectedProductId() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        if (arguments.containsKey("preselectedProductId")) {
            mode = arguments.getInt("preselectedProductId");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is restored by the matching replaceNotifier call after super.onCreate.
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
        // Null until onCreateView sets rootView, and again after onDestroyView.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    public static class Builder extends FragmentBuilder<Builder, CompareFragment> {
        /**
         * Stores the value as an int under the key readPreselectedProductId checks; setting it
         * twice keeps the last value.
         */
        public Builder setPreselectedProductId(final int newValue) {
            args.putInt("preselectedProductId", newValue);
            return this;
        }

        public CompareFragment build() {
            // The builder's collected arguments are passed to setArguments before the fragment is returned.
            CompareFragment fragment = new CompareLightsSelectionFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.compare_lights_selection, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // list is the only widget bound in onViewChanged, so it is the only one cleared besides
        // the root.
        list = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // setupList runs only after list has been assigned from R.id.list.
        this.list = ((RecyclerView) finder.internalFindViewById(R.id.list));

        setupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier only after superclass setup, so setupList sees the finished view.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
