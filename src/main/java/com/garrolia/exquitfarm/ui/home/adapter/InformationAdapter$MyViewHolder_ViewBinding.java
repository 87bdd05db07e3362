/*
 * Connects the view fields of an InformationAdapter row holder to the views in its layout, and
 * clears them on unbind. The constructor finds each required view by id and type in the source
 * view. unbind nulls them and refuses a second call.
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

public class InformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null.
   */
  private InformationAdapter.MyViewHolder target;

  @UiThread
  public InformationAdapter$MyViewHolder_ViewBinding(InformationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails right away if the id is missing or has the wrong class, and names the field in the
    // error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.MyViewHolder target = this.target;
    // The second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.play = null;
    target.title = null;
    target.detail = null;
    target.comment = null;
    target.share = null;
  }
}
