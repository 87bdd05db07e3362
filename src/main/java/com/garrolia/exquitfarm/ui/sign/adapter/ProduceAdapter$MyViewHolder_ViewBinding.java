/*
 * Fills the time, statu and alert text fields of one ProduceAdapter row holder with views looked
 * up by id, and fails if any of them is missing from the row layout. unbind sets them back to null
 * and throws if it is called twice.
 */
package com.garrolia.exquitfarm.ui.sign.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class ProduceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProduceAdapter.MyViewHolder target;

  public ProduceAdapter$MyViewHolder_ViewBinding(ProduceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
  }

  @Override
  public void unbind() {
    ProduceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statu = null;
    target.time = null;
    target.alert = null;
  }
}
