/*
 * Binds a colour-temperature xy screen to its layout and presenter. In onCreate, initPresenter
 * registers the fragment on its own notifier and creates the presenter; no arguments are read.
 * onViewCreated fires the notifier, and onViewChanged binds a resolution view, a
 * desired-colour-temperature view and two matching sets of out-of-range, x, y and DMX value views,
 * one top and one bottom, before calling setupViews.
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

import presenter.XyPresenterFactory;

import java.util.HashMap;
import java.util.Map;

public final class XyFragment extends ColorTempFragment implements HasViews, OnViewChangedListener {
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null whenever rootView is unset, which holds before onCreateView and after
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
		// Registration runs while injector is current, so notifyViewChanged in onViewCreated reaches
		// onViewChanged. The outer notifier is restored after super.onCreate.
		initPresenter(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parent);
	}

	@Nullable
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// tools_xy is inflated only when super returns null. It is inflated unattached, since the
		// fragment manager adds the returned view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tools_xy, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Mirrors the twelve lookups in onViewChanged; each bound view is dropped so the old
		// hierarchy can be released.
		rootView = null;
		resolution = null;
		outOfRangeTop = null;
		xValueTop = null;
		yValueTop = null;
		xDmxValueTop = null;
		yDmxValueTop = null;
		outOfRangeBottom = null;
		desiredColorTemp = null;
		xValueBottom = null;
		yValueBottom = null;
		xDmxValueBottom = null;
		yDmxValueBottom = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		// Top and bottom groups use parallel ids, so a new field in one group usually needs its
		// twin here and in onDestroyView.
		resolution = host.internalFindViewById(R.id.resolution);
		outOfRangeTop = host.internalFindViewById(R.id.outOfRangeTop);
		xValueTop = host.internalFindViewById(R.id.xValueTop);
		yValueTop = host.internalFindViewById(R.id.yValueTop);
		xDmxValueTop = host.internalFindViewById(R.id.xDmxValueTop);
		yDmxValueTop = host.internalFindViewById(R.id.yDmxValueTop);
		outOfRangeBottom = host.internalFindViewById(R.id.outOfRangeBottom);
		desiredColorTemp = host.internalFindViewById(R.id.desiredColorTemp);
		xValueBottom = host.internalFindViewById(R.id.xValueBottom);
		yValueBottom = host.internalFindViewById(R.id.yValueBottom);
		xDmxValueBottom = host.internalFindViewById(R.id.xDmxValueBottom);
		yDmxValueBottom = host.internalFindViewById(R.id.yDmxValueBottom);
		// Runs once all twelve fields are set for the current view; any id missing from the layout
		// leaves its field null.
		setupViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injector.notifyViewChanged(this);
	}

	private void initPresenter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The factory receives the fragment after registration but before super.onCreate, and
		// before any view exists.
		super.presenter = XyPresenterFactory.create(getActivity(), this);
	}
}
