/*
 * Extends InputRow by inflating the unit_edit_text layout into itself, binding the input field and
 * the unit label, and then calling initialize(). The constructor registers this view with its own
 * notifier. onFinishInflate inflates the layout once and fires the notifier, which calls
 * onViewChanged with this view as the finder.
 */
package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.InputRow;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnitEditText_ extends InputRow
    implements HasViews, OnViewChangedListener
{
  public UnitEditText_(Context context, AttributeSet attrs) {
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
    input = (EditText) finder.internalFindViewById(R.id.input);
    unitView = (TextView) finder.internalFindViewById(R.id.unitView);
    // initialize runs only after input and unitView are set; an id missing from the layout leaves
    // its field null.
    initialize();
  }

  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    // The flag keeps the layout from being inflated into this view more than once.
    if (!inflated) {
      inflated = true;
      // The static inflate attaches the inflated views to this view as their root.
      RelativeLayout.inflate(getContext(), R.layout.unit_edit_text, this);
      // Binding follows inflation, so internalFindViewById can find the new children.
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
