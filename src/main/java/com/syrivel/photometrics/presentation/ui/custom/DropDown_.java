/*
 * Extends LabeledSpinner by inflating the drop_down layout into itself, binding its label and
 * spinner children, and then calling updateLabel(). The constructor registers this view with a
 * notifier of its own. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged with this view as the finder.
 */
package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.LabeledSpinner;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DropDown_ extends LabeledSpinner
    implements HasViews, OnViewChangedListener
{
  public DropDown_(Context context, AttributeSet attrs) {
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
    spinner = (Spinner) finder.internalFindViewById(R.id.spinner);
    // Runs only after both fields are assigned, so updateLabel can use label and spinner.
    updateLabel();
  }

  private boolean inflated = false;
  /**
   * Initialized before the constructor body runs, so it exists when initViewNotifier reads it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    // Guards against inflating the layout a second time and firing the binding twice.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.drop_down, this);
      // Must follow inflation so internalFindViewById sees the new children.
      viewNotifier.notifyViewChanged(this);
    }
    // The superclass hook is called on every pass, after any binding.
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
