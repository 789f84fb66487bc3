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

import app.photo.presenter.InfoDialog;
import app.ui.IconTextRow;

import com.syrivel.photometrics.R;

import h5.a_2;
import h5.b_2;
import h5.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Main light category screen with an options menu, a search view and a category list.
 */
public final class LightCategoriesFragment extends MainFragment
        implements a_2, b_2 {
    private View rootView;
    private final c_2 lifecycleHelper = new c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    /**
     * The presenter comes from InfoDialog.getInstance, and d3(true) is called after it. Both run
     * before super.T1.
     */
    private void setUpPresenter(Bundle savedInstanceState) {
        c_2.b(this);

        presenter = InfoDialog.getInstance(N0(), this);

        d3(true);
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        // The returned value is handed back to c_2.c after super.T1.
        c_2 old = c_2.c(lifecycleHelper);
        setUpPresenter(savedInstanceState);
        super.T1(savedInstanceState);
        c_2.c(old);
    }

    @Override
    public <T extends View> T v0(int id) {
        // Null before X1 and after a2.
        return this.rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void W1(Menu menu, MenuInflater inflater) {
        // Items from R.menu.main are added to the menu before super.W1 runs.
        inflater.inflate(R.menu.main, menu);

        super.W1(menu, inflater);
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.X1(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.light_categories, container, false);
        }
        return rootView;
    }

    @Override
    public void a2() {
        // Releases every widget that k0 binds, after the superclass teardown.
        super.a2();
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
    public void k0(a_2 finder) {
        // The six category buttons come from ids categoryButton1 to categoryButton6 in this order.
        // Changing the order swaps which button each field holds.
        this.ledButton = ((IconTextRow) finder.v0(R.id.categoryButton1));
        this.daylightButton = ((IconTextRow) finder.v0(R.id.categoryButton2));
        this.tungstenButton = ((IconTextRow) finder.v0(R.id.categoryButton3));
        this.discontinuedButton = ((IconTextRow) finder.v0(R.id.categoryButton4));
        this.ballastsButton = ((IconTextRow) finder.v0(R.id.categoryButton5));
        this.catalogButton = ((IconTextRow) finder.v0(R.id.categoryButton6));
        this.toolbar = ((Toolbar) finder.v0(R.id.toolbar));
        this.searchView = ((SearchView) finder.v0(R.id.searchView));
        // Kept as a plain View with no cast.
        this.categoryView = finder.v0(R.id.categoryView);
        this.searchResultList = ((RecyclerView) finder.v0(R.id.searchResultList));

        // setUpViews runs only after all fields have been assigned.
        setUpViews();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        this.lifecycleHelper.a(this);
    }
}
