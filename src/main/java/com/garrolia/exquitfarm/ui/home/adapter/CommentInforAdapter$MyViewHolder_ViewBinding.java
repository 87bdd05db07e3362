/*
 * Connects each view field of a CommentInforAdapter row holder to its child view in the row
 * layout, and later clears those fields again. The constructor looks up every view by id in the
 * given source view and stores it on the target holder. unbind drops the holder and sets every
 * field back to null. unbind can succeed only once per binding instance.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.CircleImageGroup;

public class CommentInforAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is kept only so unbind can clear those fields, and it
   * becomes null after the first unbind.
   */
  private CommentInforAdapter.MyViewHolder target;

  @UiThread
  public CommentInforAdapter$MyViewHolder_ViewBinding(CommentInforAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with the id and the class given, or it fails at bind time; the
    // quoted string names the field in that failure message.
    target.circleHeadImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'circleHeadImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.nameBelow = Utils.findRequiredViewAsType(source, R.id.nameBelow, "field 'nameBelow'", TextView.class);
    target.priase = Utils.findRequiredViewAsType(source, R.id.priase, "field 'priase'", TextView.class);
    target.commentAmount = Utils.findRequiredViewAsType(source, R.id.commentAmount, "field 'commentAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.circleImageGroup = Utils.findRequiredViewAsType(source, R.id.circleImageGroup, "field 'circleImageGroup'", CircleImageGroup.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    // The divider is stored as a plain View, so this lookup checks only that the id exists and
    // does not cast to a subclass.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInforAdapter.MyViewHolder target = this.target;
    // A second unbind on the same instance lands here, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call is rejected
    // by the check above.
    this.target = null;

    target.circleHeadImage = null;
    target.name = null;
    target.role = null;
    target.nameBelow = null;
    target.priase = null;
    target.commentAmount = null;
    target.content = null;
    target.circleImageGroup = null;
    target.videoFrame = null;
    target.videoThumb = null;
    target.line = null;
  }
}
