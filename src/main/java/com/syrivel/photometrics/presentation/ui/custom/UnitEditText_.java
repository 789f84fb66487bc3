package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.InputRow;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

public final class UnitEditText_ extends InputRow
    implements ViewFinder, ViewBindable
{
  /**
   * viewNotifier is already initialized here because field initializers run before this body.
   */
  public UnitEditText_(Context context, AttributeSet attrs) {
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
    input = (EditText) finder.findView(R.id.input);
    unitView = (TextView) finder.findView(R.id.unitView);
    // Runs after both fields are assigned.
    initialize();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // Inflates unit_edit_text only once even if this callback fires again.
    if (!inflated) {
      inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.unit_edit_text, this);
      // Notification follows inflation so input and unitView can be found.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
