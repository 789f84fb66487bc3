/*
 * Wires the product detail screen to its layout and presenter. The Builder stores product name, id
 * and preset id in the arguments Bundle. In onCreate, initPresenter registers the fragment on its
 * own notifier, copies those arguments into inherited fields and then creates the presenter, in
 * that order. After the view exists, onViewCreated fires the notifier, and onViewChanged binds
 * several dozen inherited view fields, attaches click handlers and calls setupViews. onDestroyView
 * nulls every bound field so a recreated view is bound fresh.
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

import presenter.ProductDetailPresenterFactory;

import java.util.HashMap;
import java.util.Map;

public final class ProductDetailFragment2 extends ProductDetailFragment implements HasViews, OnViewChangedListener {
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Lookups go through rootView, so they return null outside the span between onCreateView
		// and onDestroyView.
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
		// Registration and argument reading both run while injector is current. This fragment
		// therefore listens on its own notifier, and productName, productId and presetId are
		// already set when the presenter factory receives it.
		initPresenter(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(parent);
	}

	@Nullable
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The product_detail layout is inflated only when the superclass returns no view. It is
		// inflated with attachToRoot false, because the fragment manager adds the returned view to
		// the container.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.product_detail, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each field assigned in onViewChanged is cleared here after super, so no reference to the
		// destroyed hierarchy outlives it. A field added to onViewChanged needs a matching line
		// here.
		rootView = null;
		toolbar = null;
		image = null;
		overview = null;
		settings = null;
		beamAnglePreview = null;
		lampRow = null;
		lamp = null;
		lensRow = null;
		lens = null;
		reflectorRow = null;
		reflector = null;
		cctRow = null;
		cct = null;
		accessoryRow = null;
		accessory = null;
		remotePhosphorPanelRow = null;
		remotePhosphorPanel = null;
		cameraSetupView = null;
		distanceSlider = null;
		luminousOutputSlider = null;
		beamDiameterSlider = null;
		imperialSwitch = null;
		ballastImperialSwitch = null;
		lampSwitch = null;
		lampDropDown = null;
		lensDropDown = null;
		reflectorDropDown = null;
		cctDropDown = null;
		accessoryHeader = null;
		accessoryBrandDropDown = null;
		accessoryTypeDropDown = null;
		remotePhosphorPanelDropDown = null;
		focus = null;
		focusFlood = null;
		focusMiddle = null;
		focusSpot = null;
		beamAngle = null;
		distance = null;
		luminousOutput = null;
		beamDiameterRow = null;
		beamDiameter = null;
		goToSettings = null;
		ballastViews = null;
		technicalSpecificationContainer = null;
		settingsPreview = null;
		sliderGroup = null;
		tabletButtons = null;
	}

	@Override
	public void onViewChanged(HasViews host) {
		// Every lookup may yield null if the layout lacks that id. The fields are filled before
		// setupViews at the end, which can rely on them being current for this view.
		toolbar = host.internalFindViewById(R.id.toolbar);
		image = host.internalFindViewById(R.id.image);
		overview = host.internalFindViewById(R.id.overview);
		settings = host.internalFindViewById(R.id.settings);
		beamAnglePreview = host.internalFindViewById(R.id.beamAnglePreview);
		lampRow = host.internalFindViewById(R.id.lampRow);
		lamp = host.internalFindViewById(R.id.lamp);
		lensRow = host.internalFindViewById(R.id.lensRow);
		lens = host.internalFindViewById(R.id.lens);
		reflectorRow = host.internalFindViewById(R.id.reflectorRow);
		reflector = host.internalFindViewById(R.id.reflector);
		cctRow = host.internalFindViewById(R.id.cctRow);
		cct = host.internalFindViewById(R.id.cct);
		accessoryRow = host.internalFindViewById(R.id.accessoryRow);
		accessory = host.internalFindViewById(R.id.accessory);
		remotePhosphorPanelRow = host.internalFindViewById(R.id.remotePhosphorPanelRow);
		remotePhosphorPanel = host.internalFindViewById(R.id.remotePhosphorPanel);
		cameraSetupView = host.internalFindViewById(R.id.cameraSetupView);
		distanceSlider = host.internalFindViewById(R.id.distanceSlider);
		luminousOutputSlider = host.internalFindViewById(R.id.luminousOutputSlider);
		beamDiameterSlider = host.internalFindViewById(R.id.beamDiameterSlider);
		imperialSwitch = host.internalFindViewById(R.id.imperialSwitch);
		ballastImperialSwitch = host.internalFindViewById(R.id.ballastImperialSwitch);
		lampSwitch = host.internalFindViewById(R.id.lampSwitch);
		lampDropDown = host.internalFindViewById(R.id.lampDropDown);
		lensDropDown = host.internalFindViewById(R.id.lensDropDown);
		reflectorDropDown = host.internalFindViewById(R.id.reflectorDropDown);
		cctDropDown = host.internalFindViewById(R.id.cctDropDown);
		accessoryHeader = host.internalFindViewById(R.id.accessoryHeader);
		accessoryBrandDropDown = host.internalFindViewById(R.id.accessoryBrandDropDown);
		accessoryTypeDropDown = host.internalFindViewById(R.id.accessoryTypeDropDown);
		remotePhosphorPanelDropDown = host.internalFindViewById(R.id.remotePhosphorPanelDropDown);
		focus = host.internalFindViewById(R.id.focus);
		focusFlood = host.internalFindViewById(R.id.focusFlood);
		focusMiddle = host.internalFindViewById(R.id.focusMiddle);
		focusSpot = host.internalFindViewById(R.id.focusSpot);
		beamAngle = host.internalFindViewById(R.id.beamAngle);
		distance = host.internalFindViewById(R.id.distance);
		luminousOutput = host.internalFindViewById(R.id.luminousOutput);
		beamDiameterRow = host.internalFindViewById(R.id.beamDiameterRow);
		beamDiameter = host.internalFindViewById(R.id.beamDiameter);
		goToSettings = host.internalFindViewById(R.id.goToSettings);
		ballastViews = host.internalFindViewById(R.id.ballastViews);
		technicalSpecificationContainer = host.internalFindViewById(R.id.technicalSpecificationContainer);
		settingsPreview = host.internalFindViewById(R.id.settingsPreview);
		sliderGroup = host.internalFindViewById(R.id.sliderGroup);
		tabletButtons = host.internalFindViewById(R.id.tabletButtons);
		// These four buttons are held only in locals, so onDestroyView has nothing to clear for them.
		View cameraSetupButton = host.internalFindViewById(R.id.cameraSetupButton);
		View lightDistributionButton = host.internalFindViewById(R.id.buttonLightDistribution);
		View technicalSpecificationButton = host.internalFindViewById(R.id.buttonTechnicalSpecification);
		View compareLightsButton = host.internalFindViewById(R.id.buttonCompareLights);
		// Each listener is attached only if its button was found, so a layout without one of these
		// ids is skipped rather than failing with a NullPointerException.
		if (cameraSetupButton != null) {
			cameraSetupButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openCameraSetup();
				}
			});
		}
		if (lightDistributionButton != null) {
			lightDistributionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openLightDistribution();
				}
			});
		}
		if (technicalSpecificationButton != null) {
			technicalSpecificationButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openTechnicalSpecs();
				}
			});
		}
		if (compareLightsButton != null) {
			compareLightsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openCompareLights();
				}
			});
		}
		// goToSettings is a field, unlike the buttons above, so it is also cleared in
		// onDestroyView.
		if (goToSettings != null) {
			goToSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSettings();
				}
			});
		}
		// Runs last, after every view field is bound and every click handler is attached.
		setupViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies after super, when rootView is already set by onCreateView.
		injector.notifyViewChanged(this);
	}

	/**
	 * Collects arguments into the inherited args Bundle. Setters return the Builder so calls can
	 * be chained before build.
	 */
	public static class Builder extends FragmentBuilder<Builder, ProductDetailFragment> {
		/**
		 * For example, setProductId(42) stores 42 under "productId", and readArguments later
		 * copies it into productId.
		 */
		public Builder setProductId(int productId) {
			args.putInt("productId", productId);
			return this;
		}

		public Builder setProductName(@NonNull String productName) {
			args.putString("productName", productName);
			return this;
		}

		/**
		 * The value is stored under "presetId" and read back into presetId. The key must stay
		 * identical in readArguments.
		 */
		public Builder setPresetId(String presetId) {
			args.putString("presetId", presetId);
			return this;
		}

		@NonNull
		@Override
		public ProductDetailFragment build() {
			// The Bundle is attached before the fragment is returned, so getArguments in
			// readArguments sees these values when onCreate runs.
			final ProductDetailFragment2 fragment = new ProductDetailFragment2();
			fragment.setArguments(args);
			return fragment;
		}
	}

	@NonNull
	public static Builder newInstance() {
		// A new Builder each time, so argument values from one build do not carry over to another.
		return new Builder();
	}

	/**
	 * The order matters: registration must happen while injector is the current notifier, and
	 * readArguments must come before the factory call so the presenter is created with the fields
	 * already set from the arguments.
	 */
	private void initPresenter(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
		super.presenter = ProductDetailPresenterFactory.create(getActivity(), this);
	}

	/**
	 * Copies only the keys that are present. For example, if only "productId" was set, productName
	 * and presetId keep whatever values they had before.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		// With no arguments at all, every field is left untouched.
		if (args == null) {
			return;
		}
		// getString may return null if the key was stored with a null value, so productName can
		// end up null.
		if (args.containsKey("productName")) {
			productName = args.getString("productName");
		}
		// containsKey guards the int read, so a missing key leaves productId as is rather than
		// overwriting it with getInt's default of 0.
		if (args.containsKey("productId")) {
			productId = args.getInt("productId");
		}
		if (args.containsKey("presetId")) {
			presetId = args.getString("presetId");
		}
	}
}
