/*
 * Connects the live-data activity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and gives two views a debounced listener that calls onViewClicked.
 * unbind reverses this: it clears the fields, removes the listeners and drops the activity. It may
 * run only once per binding.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Binds the live-data screen's views by id; back and the field bar go to onViewClicked.
 */
public class FarmRealActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null also marks the binding as used
   * up.
   */
  private FarmRealActivity target;

  /**
   * Kept only so unbind can remove its listener, because the back button has no field in the
   * activity.
   */
  private View headLeftBackView;

  private View chooseFieldView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole content the activity
   * has set.
   */
  public FarmRealActivity_ViewBinding(FarmRealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order only matters for the assignments. Each lookup throws if its id is missing from the
   * layout, and the text names the field in the message.
   */
  public FarmRealActivity_ViewBinding(final FarmRealActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.chooseField, "field 'chooseField' and method 'onViewClicked'");
    target.chooseField = Utils.castView(view, R.id.chooseField, "field 'chooseField'", TextView.class);
    chooseFieldView = view;
    // A debounced listener ignores a click that comes in rapid succession to another, so
    // onViewClicked doesn't run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sensorLinear = Utils.findRequiredViewAsType(source, R.id.sensorLinear, "field 'sensorLinear'", LinearLayout.class);
    target.cameraLinear = Utils.findRequiredViewAsType(source, R.id.cameraLinear, "field 'cameraLinear'", LinearLayout.class);
    // The back button is bound for its click only, so no cast and no field assignment happen.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmRealActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.headTitle = null;
    target.chooseField = null;
    target.sensorLinear = null;
    target.cameraLinear = null;

    // Removing the listeners stops them from keeping the activity reachable through the anonymous
    // classes.
    chooseFieldView.setOnClickListener(null);
    chooseFieldView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
