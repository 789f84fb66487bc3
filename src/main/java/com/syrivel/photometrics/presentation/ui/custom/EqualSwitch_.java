package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.syrivel.photometrics.R;

import app.ui.DualOptionSwitch;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Extends DualOptionSwitch by inflating the equal_switch layout into itself, binding the two
 * option text views and the switch, and then calling setUpViews(). The constructor registers this
 * view with its own notifier. onFinishInflate inflates the layout and fires that notifier, which
 * leads to onViewChanged with this view as the finder.
 */
public final class EqualSwitch_<T> extends DualOptionSwitch<T>
    implements HasViews, OnViewChangedListener
{
  public EqualSwitch_(Context context, AttributeSet attrs) {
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
    optionAView = (TextView) finder.internalFindViewById(R.id.optionAView);
    optionBView = (TextView) finder.internalFindViewById(R.id.optionBView);
    switchView = (SwitchCompat) finder.internalFindViewById(R.id.switchView);
    // Called once all three fields are set; a missing id leaves its field null.
    setUpViews();
  }

  private boolean inflated = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // The static inflate attaches the layout's views to this view as their root.
      RelativeLayout.inflate(getContext(), R.layout.equal_switch, this);
      // Fired only after inflation, so the lookups in onViewChanged find the new children.
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
