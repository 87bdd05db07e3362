/*
 * Connects a message row holder to the views of its inflated row layout and later disconnects it.
 * The constructor finds each required id under the row view and stores it in the matching holder
 * field, and unbind clears the same fields and forgets the holder.
 */
package com.garrolia.exquitfarm.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class NewsXAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsXAdapter.MyViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the row layout must contain all eight ids.
   */
  public NewsXAdapter$MyViewHolder_ViewBinding(NewsXAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
    target.newsDescrible = Utils.findRequiredViewAsType(source, R.id.newsDescrible, "field 'newsDescrible'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.newsTime, "field 'newsTime'", TextView.class);
    target.orderLinear = Utils.findRequiredViewAsType(source, R.id.orderLinear, "field 'orderLinear'", LinearLayout.class);
    target.agreeNo = Utils.findRequiredViewAsType(source, R.id.agreeNo, "field 'agreeNo'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.agreeStatu = Utils.findRequiredViewAsType(source, R.id.agreeStatu, "field 'agreeStatu'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsXAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.newsDescrible = null;
    target.newsTime = null;
    target.orderLinear = null;
    target.agreeNo = null;
    target.agree = null;
    target.agreeStatu = null;
  }
}
