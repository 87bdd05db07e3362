/*
 * Connects SignHelpActivity's view fields and click handling to its layout and undoes this on
 * unbind. The constructor finds each view by id, stores the fields, and routes taps on the video
 * frame and the back arrow to onViewClicked. The two clickable views are kept in fields so unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.garrolia.exquitfarm.ui.sign.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.CircleImageGroup;

public class SignHelpActivity_ViewBinding implements Unbinder {
  private SignHelpActivity target;

  private View view7f0802b7;

  private View view7f0800f7;

  public SignHelpActivity_ViewBinding(SignHelpActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SignHelpActivity_ViewBinding(final SignHelpActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.filedName = Utils.findRequiredViewAsType(source, R.id.filedName, "field 'filedName'", TextView.class);
    target.produceTime = Utils.findRequiredViewAsType(source, R.id.produceTime, "field 'produceTime'", TextView.class);
    target.produceName = Utils.findRequiredViewAsType(source, R.id.produceName, "field 'produceName'", TextView.class);
    target.produceDescrible = Utils.findRequiredViewAsType(source, R.id.produceDescrible, "field 'produceDescrible'", TextView.class);
    target.circleImageGroup = Utils.findRequiredViewAsType(source, R.id.circleImageGroup, "field 'circleImageGroup'", CircleImageGroup.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    // The video frame is both a field and a click target. It is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.videoFrame, "field 'videoFrame' and method 'onViewClicked'");
    target.videoFrame = Utils.castView(view, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    view7f0802b7 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow is only a click target and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.filedName = null;
    target.produceTime = null;
    target.produceName = null;
    target.produceDescrible = null;
    target.circleImageGroup = null;
    target.videoThumb = null;
    target.videoFrame = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // handlers.
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
  }
}
