/*
 * Builds the camera setup panel from code and binds its child views. The constructor points the
 * notifier at this view's own viewNotifier, registers this view as its listener and creates the
 * presenter. build() then calls onFinishInflate, which inflates R.layout.camera_setup into this
 * view and fires the notifier. That makes onViewChanged look up each child view, store it in the
 * inherited fields and only then call attach(), so attach always sees the bound fields. The
 * inflated flag keeps a second onFinishInflate from inflating the layout twice.
 */
package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.ExposureSettingsView;
import app.ui.ExposureView;
import app.ui.InputRow;
import app.ui.LabeledSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the editable camera setup. It is built from code, so build() runs the inflation that
 * onFinishInflate does for views declared in layouts.
 */
public final class ExposureSettingsView_ extends ExposureSettingsView
    implements HasViews, OnViewChangedListener
{
  public ExposureSettingsView_(Context context) {
    super(context);
    // viewNotifier is already set here, because Java runs field initializers after super(context)
    // returns and before the rest of this constructor.
    initViewNotifier();
  }

  public static ExposureSettingsView_ build(Context context) {
    ExposureSettingsView_ instance = new ExposureSettingsView_(context);
    // Without this call the layout is never inflated, every bound field stays null and attach()
    // never runs.
    instance.onFinishInflate();
    return instance;
  }

  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is created before any child view exists; the view fields are only filled
    // later, in onViewChanged.
    presenter = ExposureView.create(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    lensAperture = (TextView) finder.internalFindViewById(R.id.lensAperture);
    exposureTime = (TextView) finder.internalFindViewById(R.id.exposureTime);
    filmExposureIndexDropDown = (LabeledSpinner) finder.internalFindViewById(R.id.filmExposureIndexDropDown);
    shutterAngleDropDown = (LabeledSpinner) finder.internalFindViewById(R.id.shutterAngleDropDown);
    frameRate = (InputRow) finder.internalFindViewById(R.id.frameRate);
    filterFactor = (InputRow) finder.internalFindViewById(R.id.filterFactor);
    lightOutput = (ExtendedTextView) finder.internalFindViewById(R.id.lightOutput);
    // attach() comes last, after all seven fields are assigned, so it can use any of them.
    attach();
  }

  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Passing this as the root adds the layout's children under this view, where
      // internalFindViewById can find them.
      LinearLayout.inflate(getContext(), R.layout.camera_setup, this);
      // This calls onViewChanged on the listener registered in initViewNotifier, which is this
      // view.
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
