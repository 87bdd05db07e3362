/*
 * Connects the view fields of a FarmNewsAdapter row holder to the views in its row layout, and
 * clears them on unbind. The constructor finds each view by id in the source view and assigns it
 * to the target holder. unbind nulls every field and may run only once.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class FarmNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder, kept so unbind knows which fields to clear; it is set to null by unbind.
   */
  private FarmNewsAdapter.MyViewHolder target;

  @UiThread
  public FarmNewsAdapter$MyViewHolder_ViewBinding(FarmNewsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails at once if the id is missing or the view has another class; the quoted text
    // names the field in the error.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.commentSize = Utils.findRequiredViewAsType(source, R.id.commentSize, "field 'commentSize'", TextView.class);
    target.shareSize = Utils.findRequiredViewAsType(source, R.id.shareSize, "field 'shareSize'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmNewsAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.playIcon = null;
    target.mainTitle = null;
    target.subTitle = null;
    target.commentSize = null;
    target.shareSize = null;
    target.time = null;
  }
}
