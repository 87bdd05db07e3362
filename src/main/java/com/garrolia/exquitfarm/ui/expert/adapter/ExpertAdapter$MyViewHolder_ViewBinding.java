/*
 * Connects each view field of ExpertAdapter.MyViewHolder to its child in the row view by resource
 * id, and clears those fields again on unbind. The constructor fills all seven fields at once, and
 * unbind may run only once per binding.
 */
package com.garrolia.exquitfarm.ui.expert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class ExpertAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpertAdapter.MyViewHolder target;

  public ExpertAdapter$MyViewHolder_ViewBinding(ExpertAdapter.MyViewHolder target, View source) {
    // The holder is kept so that unbind can later null the same fields it filled here.
    this.target = target;

    // The quoted text names the field in the error raised when a required view is missing or has
    // another type.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praiseCount, "field 'praiseCount'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.descrble = Utils.findRequiredViewAsType(source, R.id.descrble, "field 'descrble'", TextView.class);
    // The divider is bound as a plain View with no cast, because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ExpertAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.role = null;
    target.praiseCount = null;
    target.school = null;
    target.descrble = null;
    target.line = null;
  }
}
