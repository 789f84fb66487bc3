package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.LabeledSpinner;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

public final class DropDown_ extends LabeledSpinner
    implements ViewFinder, ViewBindable
{
  /**
   * Field initializers run after super() returns, so viewNotifier is already set when
   * initViewNotifier runs.
   */
  public DropDown_(Context context, AttributeSet attrs) {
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
    // These casts throw ClassCastException if the layout declares another view type.
    label = (TextView) finder.findView(R.id.label);
    spinner = (Spinner) finder.findView(R.id.spinner);
    updateLabel();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // Guarded so a repeated callback does not inflate drop_down a second time.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.drop_down, this);
      // Must follow inflation so findView sees the new children.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
