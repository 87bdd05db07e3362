/*
 * Looks up the step row's name and status TextViews by id and stores them in a MyViewHolder.
 * unbind clears both fields again.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Binds the SignAdapter.MyViewHolder fields to views in the step row.
 */
public class SignAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.MyViewHolder target;

  @UiThread
  public SignAdapter$MyViewHolder_ViewBinding(SignAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.processName = Utils.findRequiredViewAsType(source, R.id.processName, "field 'processName'", TextView.class);
    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null. After
    // unbinding, the row fields stay null until the holder is bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processName = null;
    target.statu = null;
  }
}
