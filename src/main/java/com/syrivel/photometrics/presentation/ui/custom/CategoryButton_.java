/*
 * Extends IconTextRow by inflating the category_button layout into itself, binding its image and
 * text children, and then calling activate(). The constructor registers this view as a listener on
 * its own notifier. onFinishInflate later inflates the layout and fires that notifier, which calls
 * onViewChanged with this view as the finder.
 */
package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.IconTextRow;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryButton_ extends IconTextRow
    implements HasViews, OnViewChangedListener
{
  public CategoryButton_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewNotifier();
  }

  /**
   * Putting viewNotifier in place before registering is what sends the registration to this view's
   * notifier; restoring the previous one keeps other views' registrations going to theirs.
   */
  private void initViewNotifier() {
    // Register this view with its own notifier, then restore the previous one.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // findViewById returns null for an id missing from the layout, and the casts fail if the
    // layout gives these ids other view types.
    image = (ImageView) finder.internalFindViewById(R.id.image);
    text = (TextView) finder.internalFindViewById(R.id.text);
    activate();
  }

  private boolean inflated = false;
  /**
   * Java runs field initializers before the rest of the constructor body, so this is non-null when
   * initViewNotifier uses it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onFinishInflate() {
    // The guard adds the layout children only once, even if onFinishInflate runs again.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.category_button, this);
      viewNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
