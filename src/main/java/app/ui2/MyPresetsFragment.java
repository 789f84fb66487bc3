/*
 * Sets up a screen with a toolbar, a RecyclerView list, an emptyView text view and an add button,
 * inflated from my_presets when the superclass gives no view. In onCreate, with this fragment's
 * notifier current, it registers itself and obtains a presenter. onViewCreated fires the notifier,
 * which binds the views, wires the add button to addProject and calls setupViews.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.MyPresetsPresenter;

import com.syrivel.photometrics.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class MyPresetsFragment extends ProjectListFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter is obtained before super.onCreate. savedInstanceState is unused.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        presenter = MyPresetsPresenter.getInstance(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to replaceNotifier after super.onCreate.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        setUpPresenter(savedInstanceState);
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
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.my_presets, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every field bound in onViewChanged, including the add button.
        rootView = null;
        toolbar = null;
        list = null;
        emptyView = null;
        addProjectButton = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Lookups search rootView through the finder; a missing id leaves its field null, and a
        // view of another type makes the cast throw.
        this.toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        this.list = ((RecyclerView) finder.internalFindViewById(R.id.list));
        this.emptyView = ((TextView) finder.internalFindViewById(R.id.emptyView));

        // Found without a cast; when the layout lacks this id the field stays null and the null
        // check skips attaching the click listener, so no NullPointerException occurs.
        this.addProjectButton = finder.internalFindViewById(R.id.addProjectButton);
        if (this.addProjectButton != null)
            this.addProjectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the add button calls addProject.
                    addProject();
                }
            });

        // Runs after the listener is attached, so setupViews finds the button already wired.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after superclass setup, so bindings happen against the finished view.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
