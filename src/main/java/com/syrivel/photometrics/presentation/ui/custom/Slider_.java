/*
 * Extends ValueSlider by inflating the slider layout into itself, binding its six children (label,
 * warning, output, editable output, unit and seek bar), and then calling setUp(). The constructor
 * registers this view with its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged with this view as the finder.
 */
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

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Slider_ extends ValueSlider
    implements HasViews, OnViewChangedListener
{
  public Slider_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewNotifier();
  }

  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    label = (TextView) finder.internalFindViewById(R.id.label);
    warning = (TextView) finder.internalFindViewById(R.id.warning);
    output = (TextView) finder.internalFindViewById(R.id.output);
    editableOutput = (EditText) finder.internalFindViewById(R.id.editableOutput);
    // The field outputUnit is bound from the id output_unit.
    outputUnit = (TextView) finder.internalFindViewById(R.id.output_unit);
    seekBar = (SeekBar) finder.internalFindViewById(R.id.seekBar);
    // setUp runs after all six fields are assigned, so it can use every one of them.
    setUp();
  }

  private boolean inflated = false;
  /**
   * Initialized before the constructor body, so initViewNotifier never sees it null.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    // The flag stops a second inflation from adding duplicate children.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.slider, this);
      // Children must exist before binding, or internalFindViewById returns null for them.
      viewNotifier.notifyViewChanged(this);
    }
    // Runs on every call, after any inflation and binding.
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
