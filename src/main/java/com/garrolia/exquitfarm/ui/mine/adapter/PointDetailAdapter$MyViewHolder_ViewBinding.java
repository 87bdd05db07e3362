/*
 * Looks up the remark, time and point TextViews of a PointDetailAdapter row holder, and sets them
 * back to null on unbind. A missing id or a view that is not a TextView throws
 * IllegalStateException while the row is created.
 */
package com.garrolia.exquitfarm.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class PointDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointDetailAdapter.MyViewHolder target;

  public PointDetailAdapter$MyViewHolder_ViewBinding(PointDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.time = null;
    target.point = null;
  }
}
