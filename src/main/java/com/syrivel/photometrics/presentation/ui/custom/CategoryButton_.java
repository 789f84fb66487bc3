package com.syrivel.photometrics.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.photometrics.R;

import app.ui.IconTextRow;

import views.ViewBindable;
import views.ViewFinder;
import views.ViewNotifier;

public final class CategoryButton_ extends IconTextRow
    implements ViewFinder, ViewBindable
{
  /**
   * Field initializers run after super() returns, so viewNotifier already exists when
   * initViewNotifier is called here.
   */
  public CategoryButton_(Context context, AttributeSet attrs) {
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
    image = (ImageView) finder.findView(R.id.image);
    text = (TextView) finder.findView(R.id.text);
    // Runs only after both fields are assigned.
    activate();
  }

  private boolean inflated = false;
  private final ViewNotifier viewNotifier = new ViewNotifier();

  @Override
  public void onFinishInflate() {
    // The flag keeps the layout from being added twice if this callback runs again.
    if (!inflated) {
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.category_button, this);
      // Children are inflated first so the binding callback can find them.
      viewNotifier.notifyInflated(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T findView(int id) {
    return findViewById(id);
  }
}
