package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.ValueSlider;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

public final class Slider_ extends ValueSlider
    implements ViewFinder, ViewBindable
{
  /**
   * Field initializers run after super() returns, so viewNotifier is set before initViewNotifier.
   */
  public Slider_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewNotifier();
  }

  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    ViewNotifier previous = ViewNotifier.swap(viewNotifier);
    ViewNotifier.register(this);
    ViewNotifier.swap(previous);
  }

  @Override
  public void onViewsBound(ViewFinder finder) {
    label = (TextView) finder.findView(R.id.label);
    warning = (TextView) finder.findView(R.id.warning);
    output = (TextView) finder.findView(R.id.output);
    // The cast throws if editableOutput is not an EditText in the layout.
    editableOutput = (EditText) finder.findView(R.id.editableOutput);
    outputUnit = (TextView) finder.findView(R.id.output_unit);
    seekBar = (SeekBar) finder.findView(R.id.seekBar);
    // Called only after all six fields are assigned, so it can rely on each.
    setUp();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // Prevents inflating the slider layout again on a repeated callback.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.slider, this);
      // Children must exist before binding, or findView returns null for them.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
