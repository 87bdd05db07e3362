/*
 * Fills each view field of a QuestionAdapter.MyViewHolder by looking up its resource id in the
 * row's source view, and nulls them all on unbind. All lookups run in the constructor, so the
 * inflated layout must contain every id listed, topic included. A missing id or a wrong type fails
 * through ButterKnife's required-view check, with the quoted field name in the error.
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

public class QuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the fields have already been cleared.
   */
  private QuestionAdapter.MyViewHolder target;

  public QuestionAdapter$MyViewHolder_ViewBinding(QuestionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.circleHeadImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'circleHeadImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.nameBelow = Utils.findRequiredViewAsType(source, R.id.nameBelow, "field 'nameBelow'", TextView.class);
    target.priase = Utils.findRequiredViewAsType(source, R.id.priase, "field 'priase'", TextView.class);
    target.commentAmount = Utils.findRequiredViewAsType(source, R.id.commentAmount, "field 'commentAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.circleImageGroup = Utils.findRequiredViewAsType(source, R.id.circleImageGroup, "field 'circleImageGroup'", CircleImageGroup.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    // The divider is looked up without a type, so any View subclass is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    QuestionAdapter.MyViewHolder target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleHeadImage = null;
    target.name = null;
    target.role = null;
    target.nameBelow = null;
    target.priase = null;
    target.commentAmount = null;
    target.content = null;
    target.topic = null;
    target.circleImageGroup = null;
    target.videoFrame = null;
    target.videoThumb = null;
    target.line = null;
  }
}
