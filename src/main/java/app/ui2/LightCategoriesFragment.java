/*
 * Sets up a screen with six category rows, a toolbar, a search view, a category container and a
 * search result list, inflated from light_categories when the superclass gives no view. In
 * onCreate, with this fragment's notifier current, it registers itself, obtains a presenter and
 * turns on the options menu, which is later filled from R.menu.main. onViewCreated fires the
 * notifier, which binds the ten views and calls setUpViews; onDestroyView releases them.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.presenter.LightCategoriesPresenter;
import app.ui.IconTextRow;

import com.syrivel.photometrics.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class LightCategoriesFragment extends MainFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter comes from LightCategoriesPresenter.getInstance, and setHasOptionsMenu(true) is called after
     * it. Both run before super.onCreate.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        presenter = LightCategoriesPresenter.getInstance(getActivity(), this);

        // Without this call the framework does not invoke onCreateOptionsMenu for this fragment,
        // so the R.menu.main items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is handed back to replaceNotifier after super.onCreate.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items from R.menu.main are added to the menu before super.onCreateOptionsMenu runs.
        inflater.inflate(R.menu.main, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.light_categories, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases every widget that onViewChanged binds, after the superclass teardown.
        super.onDestroyView();
        rootView = null;
        ledButton = null;
        daylightButton = null;
        tungstenButton = null;
        discontinuedButton = null;
        ballastsButton = null;
        catalogButton = null;
        toolbar = null;
        searchView = null;
        categoryView = null;
        searchResultList = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The six rows come from numbered ids in order: categoryButton1 to ledButton, 2 to
        // daylightButton, 3 to tungstenButton, 4 to discontinuedButton, 5 to ballastsButton and 6
        // to catalogButton. Reordering the ids in the layout changes which field gets which row.
        this.ledButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton1));
        this.daylightButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton2));
        this.tungstenButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton3));
        this.discontinuedButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton4));
        this.ballastsButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton5));
        this.catalogButton = ((IconTextRow) finder.internalFindViewById(R.id.categoryButton6));
        this.toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        // A missing id leaves its field null; a view of another type makes the cast throw.
        this.searchView = ((SearchView) finder.internalFindViewById(R.id.searchView));
        // Assigned without a cast, the type being inferred from the categoryView field.
        this.categoryView = finder.internalFindViewById(R.id.categoryView);
        this.searchResultList = ((RecyclerView) finder.internalFindViewById(R.id.searchResultList));

        // setUpViews runs only once every one of the ten views is assigned.
        setUpViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after superclass setup, so onViewChanged sees the finished view hierarchy.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
