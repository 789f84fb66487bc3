/*
 * Extends ExposureInfoView by inflating the camera_setup_ineditable layout into itself, binding
 * six display fields, and then calling attach(). The constructor registers this view with its own
 * notifier and creates the presenter. onFinishInflate inflates the layout and fires the notifier,
 * which runs onViewChanged with this view as the finder. presenter therefore exists before
 * attach() is reached.
 */
package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.ExposureInfoView;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.ExposureView;

public final class InEditableCameraSetupView_ extends ExposureInfoView
    implements HasViews, OnViewChangedListener
{
  public InEditableCameraSetupView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewNotifier();
  }

  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is created while this view's notifier is still the current one, before the
    // previous notifier is restored.
    presenter = ExposureView.create(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    lensAperture = (TextView) finder.internalFindViewById(R.id.lensAperture);
    exposureTime = (TextView) finder.internalFindViewById(R.id.exposureTime);
    // filmExposureIndex and filterFactor are cast to ExtendedTextView, so the layout must give
    // those ids that type or the cast throws.
    filmExposureIndex = (ExtendedTextView) finder.internalFindViewById(R.id.filmExposureIndex);
    shutterAngle = (TextView) finder.internalFindViewById(R.id.shutterAngle);
    frameRate = (TextView) finder.internalFindViewById(R.id.frameRate);
    filterFactor = (ExtendedTextView) finder.internalFindViewById(R.id.filterFactor);
    // Runs after all six fields are assigned; an id absent from the layout leaves its field null.
    attach();
  }

  private boolean inflated = false;
  /**
   * Set up by a field initializer, which runs before the constructor body calls initViewNotifier.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    // Ensures the layout is inflated and bound only once for this view.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.camera_setup_ineditable, this);
      viewNotifier.notifyViewChanged(this);
    }
    // Called in both branches, after any binding has finished.
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
