/*
 * Wires a searchable product list to its layout and presenter. The Builder puts a category string
 * into the arguments. In onCreate, initPresenter registers the fragment on its own notifier,
 * copies the category into title and then creates the presenter. onViewCreated fires the notifier,
 * and onViewChanged binds the toolbar, search view and list before setupViews.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.photometrics.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import presenter.ProductListPresenterFactory;

import java.util.HashMap;
import java.util.Map;

public final class ProductListFragment extends SearchFragment implements HasViews, OnViewChangedListener {
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null whenever rootView is unset, which is the case before onCreateView and after
		// onDestroyView.
		return rootView == null ? null : rootView.findViewById(id);
	}

	@NonNull
	public final Map<Class<?>, Object> instances = new HashMap<>();
	@NonNull
	public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Collect view-change listeners in this fragment's notifier while it is created
		final OnViewChangedNotifier parent = OnViewChangedNotifier.replaceNotifier(injector);
		initPresenter(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parent);
	}

	@Nullable
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The product_list layout is inflated only if the superclass supplies no view. It is not
		// attached here, because the fragment manager adds it.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.product_list, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// These are the three fields bound in onViewChanged. They are cleared so the destroyed
		// hierarchy can be released.
		rootView = null;
		toolbar = null;
		searchView = null;
		list = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		toolbar = host.internalFindViewById(R.id.toolbar);
		searchView = host.internalFindViewById(R.id.searchView);
		list = host.internalFindViewById(R.id.list);
		// Runs after all three lookups, any of which is null if the layout lacks that id.
		setupViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, SearchFragment> {
		/**
		 * For example, setCategory("Lamps") stores "Lamps" under "category", and readCategory
		 * later sets title to "Lamps".
		 */
		public Builder setCategory(@NonNull String category) {
			args.putString("category", category);
			return this;
		}

		@NonNull
		@Override
		public SearchFragment build() {
			final ProductListFragment fragment = new ProductListFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	@NonNull
	public static Builder newInstance() {
		return new Builder();
	}

	private void readCategory() {
		Bundle args = getArguments();
		// Without arguments or without the key, title keeps its existing value.
		if (args == null || !args.containsKey("category")) {
			return;
		}
		title = args.getString("category");
	}

	private void initPresenter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs before the factory call, so the presenter is created after title already holds the
		// category.
		readCategory();
		super.presenter = ProductListPresenterFactory.create(getActivity(), this);
	}
}
