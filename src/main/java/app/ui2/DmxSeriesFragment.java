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

import presenter.SeriesPresenterFactory;

import java.util.HashMap;
import java.util.Map;

public final class DmxSeriesFragment extends SeriesListFragment implements HasViews, OnViewChangedListener {
	/**
	 * Leaves cctOnly unchanged when there are no arguments or the "cctOnly" key is absent.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		if (args != null && args.containsKey("cctOnly")) {
			cctOnly = args.getBoolean("cctOnly");
		}
	}

	/**
	 * Returns null before onCreateView stores a view and after onDestroyView clears rootView, so any lookup made then
	 * yields null.
	 */
	@Override
	public <T extends View> T internalFindViewById(int id) {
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
		// Runs while injector is the current notifier, so the registration inside initPresenter
		// lands in this fragment's own notifier. The outer notifier is restored once super.onCreate
		// returns.
		initPresenter(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parent);
	}

	@Nullable
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Inflates tools_dmx_series only when the superclass supplied no view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tools_dmx_series, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		list = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		list = host.internalFindViewById(R.id.list);
		setupList();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies after super and after onCreateView has set rootView, so the list lookup in onViewChanged
		// can succeed.
		injector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, SeriesListFragment> {
		public Builder setCctOnly(boolean cctOnly) {
			// This key must match the one checked in readArguments.
			args.putBoolean("cctOnly", cctOnly);
			return this;
		}

		@NonNull
		@Override
		public SeriesListFragment build() {
			final DmxSeriesFragment fragment = new DmxSeriesFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	@NonNull
	public static Builder newInstance() {
		return new Builder();
	}

	private void initPresenter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
		super.presenter = SeriesPresenterFactory.create(getActivity(), this);
	}
}
