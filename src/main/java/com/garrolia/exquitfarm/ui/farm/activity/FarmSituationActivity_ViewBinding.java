/*
 * Connects the price activity to its layout. The constructor finds each view by id, fills the
 * activity's fields, and makes the district bar and the back button call onViewClicked through
 * debounced listeners. unbind clears those fields and listeners and can be called only once.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

/**
 * Binds the price screen's views by id; back and the district bar go to onViewClicked.
 */
public class FarmSituationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which also makes a second unbind throw.
   */
  private FarmSituationActivity target;

  /**
   * There is no field for back in the activity, so the view is kept here only so unbind can remove
   * its listener.
   */
  private View headLeftBackView;

  private View districtView;

  /**
   * Searches from the window's decor view, so the layout must already be set when this runs.
   */
  public FarmSituationActivity_ViewBinding(FarmSituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field name if its id is missing or has the wrong type.
   */
  public FarmSituationActivity_ViewBinding(final FarmSituationActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // Found once and used both as the district field and as the view whose click goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
    districtView = view;
    // The debounced listener drops a click that comes in rapid succession to another, so the
    // picker isn't opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", RelativeLayout.class);
    // Back is wired for its click only, with no cast.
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
    FarmSituationActivity target = this.target;
    // Reached on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected once it is gone.
    target.headTitle = null;
    target.district = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.emptyLinear = null;

    // The listeners are removed last, using the views kept by this binding.
    districtView.setOnClickListener(null);
    districtView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
