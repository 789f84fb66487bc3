/*
 * Wires a project screen, which shows a list of presets, to its layout and presenter. The Builder
 * stores project and preset names in the arguments. In onCreate, initPresenter registers the
 * fragment on its own notifier, copies those names into title and subtitle and then creates the
 * presenter. onViewCreated fires the notifier, and onViewChanged binds the toolbar, list and empty
 * view before calling setupToolbar.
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

import presenter.ProjectPresenterFactory;

import java.util.HashMap;
import java.util.Map;

public final class ProjectFragment extends PresetListFragment implements HasViews, OnViewChangedListener {
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null while rootView is unset, that is, before onCreateView and after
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
		// The project layout is inflated only when super returns null, with attachToRoot false
		// because the fragment manager attaches the view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.project, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the same three fields that onViewChanged binds, plus rootView, so nothing points
		// into the destroyed view.
		rootView = null;
		toolbar = null;
		list = null;
		emptyView = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		toolbar = host.internalFindViewById(R.id.toolbar);
		list = host.internalFindViewById(R.id.list);
		emptyView = host.internalFindViewById(R.id.emptyView);
		// Runs after the lookups, so setupToolbar sees this view's toolbar; a missing id leaves
		// that field null.
		setupToolbar();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, PresetListFragment> {
		/**
		 * For example, setProject("Home") and setPreset("Night") end up as title "Home" and
		 * subtitle "Night" through readArguments.
		 */
		public Builder setProject(String project) {
			args.putString("project", project);
			return this;
		}

		public Builder setPreset(String preset) {
			args.putString("preset", preset);
			return this;
		}

		@NonNull
		@Override
		public PresetListFragment build() {
			final ProjectFragment fragment = new ProjectFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	@NonNull
	public static Builder newInstance() {
		return new Builder();
	}

	private void readArguments() {
		Bundle args = getArguments();
		// With no arguments, title and subtitle keep their current values.
		if (args == null) {
			return;
		}
		// Each key is checked on its own, so a Builder that set only the project leaves subtitle
		// unchanged.
		if (args.containsKey("project")) {
			title = args.getString("project");
		}
		if (args.containsKey("preset")) {
			subtitle = args.getString("preset");
		}
	}

	private void initPresenter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Called before the presenter is created, so the factory receives a fragment whose title
		// and subtitle are already set.
		readArguments();
		super.presenter = ProjectPresenterFactory.create(getActivity(), this);
	}
}
