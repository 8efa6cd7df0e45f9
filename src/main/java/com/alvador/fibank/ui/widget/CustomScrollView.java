/*
 * Horizontal scroll view that records the direction of its most recent horizontal scroll, which
 * callers read through the two getters.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomScrollView extends HorizontalScrollView {

  boolean scrollRight;
  boolean scrollLeft;

  public boolean isScrollLeft() {
    return scrollLeft;
  }

  public boolean isScrollRight() {
    return scrollRight;
  }

  public CustomScrollView(Context context) {
    super(context);
  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Only the horizontal offset is compared. An unchanged offset leaves both flags as they were,
    // and both start false.
    if (l < oldl) {
      scrollLeft = true;
      scrollRight = false;
    } else if (l > oldl) {
      scrollRight = true;
      scrollLeft = false;
    }
  }
}
