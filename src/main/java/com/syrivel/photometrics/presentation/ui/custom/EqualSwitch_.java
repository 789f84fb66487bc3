package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.syrivel.photometrics.R;

import app.ui.DualOptionSwitch;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

public final class EqualSwitch_<T> extends DualOptionSwitch<T>
    implements ViewFinder, ViewBindable
{
  /**
   * viewNotifier is initialized before this constructor body runs, so the swap below never gets
   * null from this field.
   */
  public EqualSwitch_(Context context, AttributeSet attrs) {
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
    optionA = (TextView) finder.findView(R.id.optionAView);
    optionB = (TextView) finder.findView(R.id.optionBView);
    switchView = (SwitchCompat) finder.findView(R.id.switchView);
    // Called last, once all three fields are assigned.
    initViews();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // Inflate equal_switch at most once, even if this callback is repeated.
    if (!inflated) {
      inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.equal_switch, this);
      // Notify only after the children exist so the lookups below succeed.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
