/*
 * Binds a tabbed tools screen to its layout. onCreate registers the fragment with its own
 * view-change notifier, and onCreateView stores the root view. onViewCreated then fires the
 * notifier, so onViewChanged finds the toolbar, tab layout and pager and calls setupTabs.
 * onDestroyView drops those references again.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.photometrics.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ToolsFragment extends ToolsTabsFragment implements HasViews, OnViewChangedListener {
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Lookups see only rootView, so they return null before onCreateView and after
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
		// Registers this fragment while injector is current, so notifyViewChanged in onViewCreated reaches
		// onViewChanged. The previous notifier is put back afterwards.
		injectMembers(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parent);
	}

	@Nullable
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tools layout is inflated only if the superclass returns no view. attachToRoot is
		// false, leaving attachment to the fragment manager.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tools, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears every field that onViewChanged assigns, so a recreated view is bound from
		// scratch.
		rootView = null;
		toolbar = null;
		tabLayout = null;
		viewPager = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		toolbar = host.internalFindViewById(R.id.toolbar);
		tabLayout = host.internalFindViewById(R.id.tabLayout);
		viewPager = host.internalFindViewById(R.id.viewPager);
		// setupTabs runs only after toolbar, tabLayout and viewPager are all assigned. Any of them
		// is null if the layout lacks that id.
		setupTabs();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	private void injectMembers(Bundle savedInstanceState) { OnViewChangedNotifier.registerOnViewChangedListener(this); }
}
