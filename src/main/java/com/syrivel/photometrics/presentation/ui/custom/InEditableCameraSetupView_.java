package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.ExposureInfoView;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

import presenter.ExposureViewBase;

public final class InEditableCameraSetupView_ extends ExposureInfoView
    implements ViewFinder, ViewBindable
{
  /**
   * viewNotifier is initialized before this body runs, since field initializers follow super().
   */
  public InEditableCameraSetupView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewNotifier();
  }

  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    ViewNotifier previous = ViewNotifier.swap(viewNotifier);
    ViewNotifier.register(this);
    // Keep this before the swap back so the presenter is created while this view's own notifier is
    // current.
    presenter = ExposureViewBase.create(getContext(), null);
    ViewNotifier.swap(previous);
  }

  @Override
  public void onViewsBound(ViewFinder finder) {
    lensAperture = (TextView) finder.findView(R.id.lensAperture);
    exposureTime = (TextView) finder.findView(R.id.exposureTime);
    // Two of these ids must be ExtendedTextView in the layout or the cast throws.
    filmExposureIndex = (ExtendedTextView) finder.findView(R.id.filmExposureIndex);
    shutterAngle = (TextView) finder.findView(R.id.shutterAngle);
    frameRate = (TextView) finder.findView(R.id.frameRate);
    filterFactor = (ExtendedTextView) finder.findView(R.id.filterFactor);
    attach();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // The flag ensures camera_setup_ineditable is inflated only once.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.camera_setup_ineditable, this);
      // Must come after inflation so the six lookups find their views.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
