/*
 * Fills the eleven view fields of an AnswerListAdapter row holder from the row's root view, and
 * sets them back to null on unbind. The holder's constructor runs it through ButterKnife.bind.
 * Every id below must therefore exist in the inflated row with the matching class, or creating the
 * row throws.
 */
package com.garrolia.exquitfarm.ui.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.CircleImageGroup;

public class AnswerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnswerListAdapter.MyViewHolder target;

  /**
   * source is the root view handed to the holder, and each lookup searches its subtree.
   */
  public AnswerListAdapter$MyViewHolder_ViewBinding(AnswerListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another class. For example, a videoFrame that is not a FrameLayout would throw here.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    AnswerListAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws: target is set to null first, so the second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared. No listeners are set in this binding; the holder
    // attaches its own.
    target.headImage = null;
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
  }
}
