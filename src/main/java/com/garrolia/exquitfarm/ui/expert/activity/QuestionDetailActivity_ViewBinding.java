/*
 * Wires the question-detail screen's views into the activity's fields. Clicks on four views (the
 * share icon, the video thumbnail, the back button and the bottom reply bar) go to one
 * onViewClicked, which tells them apart by view id. headRightIcon and videoThumb are each stored
 * in a field and given a listener, so one lookup serves both purposes. Every lookup happens in the
 * constructor and throws if a view is missing or of the wrong type. unbind clears fields and
 * listeners and may be called only once.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.CircleImageGroup;
import com.garrolia.exquitfarm.views.MaxRecyclerView;
import com.garrolia.exquitfarm.views.RoundImageView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Each of these four fields holds a clicked view so unbind can detach its listener; the other
   * bound views need no such reference.
   */
  private View view2131230971;

  private View view2131231417;

  private View view2131230967;

  private View view2131230822;

  /**
   * The decor view covers the whole window, so setContentView must have run before this
   * constructor.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // Looked up once with findRequiredView and then cast separately, because the same view is
    // needed both as a typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.headRightIcon, "field 'headRightIcon' and method 'onViewClicked'");
    target.headRightIcon = Utils.castView(view, R.id.headRightIcon, "field 'headRightIcon'", ImageView.class);
    view2131230971 = view;
    // DebouncingOnClickListener hands clicks to doClick and filters rapid repeated ones, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleTextImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.nameBelow = Utils.findRequiredViewAsType(source, R.id.nameBelow, "field 'nameBelow'", TextView.class);
    target.commentAmount = Utils.findRequiredViewAsType(source, R.id.commentAmount, "field 'commentAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.circleImageGroup = Utils.findRequiredViewAsType(source, R.id.circleImageGroup, "field 'circleImageGroup'", CircleImageGroup.class);
    view = Utils.findRequiredView(source, R.id.videoThumb, "field 'videoThumb' and method 'onViewClicked'");
    target.videoThumb = Utils.castView(view, R.id.videoThumb, "field 'videoThumb'", RoundImageView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoFrame is only a field with no listener: taps on the thumbnail inside it are what reach
    // onViewClicked.
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.expertRecycle = Utils.findRequiredViewAsType(source, R.id.expertRecycle, "field 'expertRecycle'", MaxRecyclerView.class);
    target.internetRecycle = Utils.findRequiredViewAsType(source, R.id.internetRecycle, "field 'internetRecycle'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.expertLinear = Utils.findRequiredViewAsType(source, R.id.expertLinear, "field 'expertLinear'", LinearLayout.class);
    target.internetLinear = Utils.findRequiredViewAsType(source, R.id.internetLinear, "field 'internetLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomLinear, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Reading target and nulling it before clearing the views makes a second call throw instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightIcon = null;
    target.headImage = null;
    target.name = null;
    target.role = null;
    target.nameBelow = null;
    target.commentAmount = null;
    target.content = null;
    target.topic = null;
    target.circleImageGroup = null;
    target.videoThumb = null;
    target.videoFrame = null;
    target.expertRecycle = null;
    target.internetRecycle = null;
    target.refreshLayout = null;
    target.expertLinear = null;
    target.internetLinear = null;

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep holding it.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
