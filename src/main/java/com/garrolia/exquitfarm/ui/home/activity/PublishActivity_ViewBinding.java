/*
 * Connects the views in a PublishActivity layout to the activity's fields, and sends clicks on
 * eight views to one onViewClicked(View) handler. The constructor looks up each required view by
 * id under the source root, casting it when the field's type is narrower than View. It keeps each
 * clickable view in a private field of its own so that unbind can later detach its listener.
 * Construct it once, after the activity's content view is set, and call unbind once. A second
 * unbind throws IllegalStateException because target has already been cleared.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is the only sign that the bindings are already
   * cleared.
   */
  private PublishActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   * headLeftBackView has no matching field on the activity.
   */
  private View headRightColorTvView;
  private View chooseLandView;
  private View chooseProduceNameView;
  private View chooseCropsView;
  private View videoFrameView;
  private View lyImageView;
  private View lyVideoView;
  private View headLeftBackView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // The search root is the window's decor view, so setContentView must already have run.
    // Otherwise every required lookup fails on its first id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call it directly rather than
   * through this.target.
   */
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // The lookup and the cast are separate steps because the same View is both stored on the
    // activity and given a listener. The description string names both, so a failed lookup reports
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
    target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
    headRightColorTvView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the single handler can branch on its id. All eight
        // listeners end in this same call.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseLand, "field 'chooseLand' and method 'onViewClicked'");
    target.chooseLand = Utils.castView(view, R.id.chooseLand, "field 'chooseLand'", TextView.class);
    chooseLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseProduceName, "field 'chooseProduceName' and method 'onViewClicked'");
    target.chooseProduceName = Utils.castView(view, R.id.chooseProduceName, "field 'chooseProduceName'", TextView.class);
    chooseProduceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addProduceLinear and the other plain lookups only fill fields and get no click listener.
    target.addProduceLinear = Utils.findRequiredViewAsType(source, R.id.addProduceLinear, "field 'addProduceLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chooseCrops, "field 'chooseCrops' and method 'onViewClicked'");
    target.chooseCrops = Utils.castView(view, R.id.chooseCrops, "field 'chooseCrops'", TextView.class);
    chooseCropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionLinear = Utils.findRequiredViewAsType(source, R.id.questionLinear, "field 'questionLinear'", LinearLayout.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.contentLength, "field 'contentLength'", TextView.class);
    target.descrbleLinear = Utils.findRequiredViewAsType(source, R.id.descrbleLinear, "field 'descrbleLinear'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridView.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.videoFrame, "field 'videoFrame' and method 'onViewClicked'");
    target.videoFrame = Utils.castView(view, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    videoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderAlert = Utils.findRequiredViewAsType(source, R.id.orderAlert, "field 'orderAlert'", TextView.class);
    // The resource id ly_image is stored in the field lyImage, while ly_video keeps the id's
    // spelling as its field name.
    view = Utils.findRequiredView(source, R.id.ly_image, "field 'lyImage' and method 'onViewClicked'");
    target.lyImage = Utils.castView(view, R.id.ly_image, "field 'lyImage'", ImageView.class);
    lyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_video, "field 'ly_video' and method 'onViewClicked'");
    target.ly_video = Utils.castView(view, R.id.ly_video, "field 'ly_video'", ImageView.class);
    lyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headLeftBack is bound only for its click, so the sole reference to it is headLeftBackView.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before anything else. A repeated call
    // then hits the null check and throws instead of clearing twice.
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity keeps no view references
    // after unbind.
    target.headTitle = null;
    target.headRightColorTv = null;
    target.chooseLand = null;
    target.chooseProduceName = null;
    target.addProduceLinear = null;
    target.chooseCrops = null;
    target.questionLinear = null;
    target.contentLength = null;
    target.descrbleLinear = null;
    target.content = null;
    target.imageGrid = null;
    target.videoThumb = null;
    target.videoFrame = null;
    target.orderAlert = null;
    target.lyImage = null;
    target.ly_video = null;

    // The listeners must be removed because each one holds the final target. A view that outlives
    // the activity would otherwise keep the activity reachable.
    headRightColorTvView.setOnClickListener(null);
    headRightColorTvView = null;
    chooseLandView.setOnClickListener(null);
    chooseLandView = null;
    chooseProduceNameView.setOnClickListener(null);
    chooseProduceNameView = null;
    chooseCropsView.setOnClickListener(null);
    chooseCropsView = null;
    videoFrameView.setOnClickListener(null);
    videoFrameView = null;
    lyImageView.setOnClickListener(null);
    lyImageView = null;
    lyVideoView.setOnClickListener(null);
    lyVideoView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
