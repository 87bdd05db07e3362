/*
 * Connects each view field of ExpertAnswerAdapter.MyViewHolder to its child in the adapter_circle
 * row by resource id, and clears them again on unbind. The constructor fills all twelve fields
 * together, and unbind may run only once, after which the holder no longer references any of the
 * views.
 */
package com.garrolia.exquitfarm.ui.expert.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.CircleImageGroup;

public class ExpertAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpertAnswerAdapter.MyViewHolder target;

  public ExpertAnswerAdapter$MyViewHolder_ViewBinding(ExpertAnswerAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can null the same fields later.
    this.target = target;

    // The layout id headImage is bound to the field circleHeadImage, so the id and the field name
    // differ here.
    target.circleHeadImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'circleHeadImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.nameBelow = Utils.findRequiredViewAsType(source, R.id.nameBelow, "field 'nameBelow'", TextView.class);
    target.priase = Utils.findRequiredViewAsType(source, R.id.priase, "field 'priase'", TextView.class);
    target.commentAmount = Utils.findRequiredViewAsType(source, R.id.commentAmount, "field 'commentAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // CircleImageGroup is a custom view, so the type check also catches a layout that puts another
    // view class under this id.
    target.circleImageGroup = Utils.findRequiredViewAsType(source, R.id.circleImageGroup, "field 'circleImageGroup'", CircleImageGroup.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creatTime, "field 'creatTime'", TextView.class);
    // The divider is a plain View with no cast, because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ExpertAnswerAdapter.MyViewHolder target = this.target;
    // Calling unbind twice fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.creatTime = null;
    target.line = null;
  }
}
