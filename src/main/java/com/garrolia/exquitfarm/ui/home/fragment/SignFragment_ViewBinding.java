/*
 * Links SignFragment's annotated view fields to the views in the inflated layout, and routes
 * clicks on three of those views to onViewClicked. The constructor looks up each id in source and
 * casts it to the field's declared type. It also keeps the three clickable views so their
 * listeners can be removed later. unbind reverses this: it sets the same fields to null and
 * detaches the listeners. SignFragment keeps this object as its Unbinder and calls unbind from
 * onDestroy.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View headLeftBackView;
  private View headRightIconView;
  private View chooseLandView;

  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // layout without any of these ids stops binding at once.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "field 'headLeftBack' and method 'onViewClicked'");
    target.headLeftBack = Utils.castView(view, R.id.headLeftBack, "field 'headLeftBack'", ImageView.class);
    headLeftBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the scan
    // icon starts QRCodeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headRightIcon, "field 'headRightIcon' and method 'onViewClicked'");
    target.headRightIcon = Utils.castView(view, R.id.headRightIcon, "field 'headRightIcon'", ImageView.class);
    headRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newsAmount = Utils.findRequiredViewAsType(source, R.id.newsAmount, "field 'newsAmount'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleTextImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.landName = Utils.findRequiredViewAsType(source, R.id.landName, "field 'landName'", TextView.class);
    target.landType = Utils.findRequiredViewAsType(source, R.id.landType, "field 'landType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseLand, "field 'chooseLand' and method 'onViewClicked'");
    target.chooseLand = Utils.castView(view, R.id.chooseLand, "field 'chooseLand'", LinearLayout.class);
    chooseLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.signLinear = Utils.findRequiredViewAsType(source, R.id.signLinear, "field 'signLinear'", LinearLayout.class);
    target.signContent = Utils.findRequiredViewAsType(source, R.id.signContent, "field 'signContent'", LinearLayout.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", RelativeLayout.class);
    target.userInfoRela = Utils.findRequiredViewAsType(source, R.id.userInfoRela, "field 'userInfoRela'", RelativeLayout.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SignFragment target = this.target;
    // Clearing target first makes a second unbind fail here with a clear message, rather than with
    // a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftBack = null;
    target.headTitle = null;
    target.headRightIcon = null;
    target.newsAmount = null;
    target.headImage = null;
    target.name = null;
    target.job = null;
    target.landName = null;
    target.landType = null;
    target.chooseLand = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.signLinear = null;
    target.signContent = null;
    target.emptyLinear = null;
    target.userInfoRela = null;
    target.emptyContent = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    headRightIconView.setOnClickListener(null);
    headRightIconView = null;
    chooseLandView.setOnClickListener(null);
    chooseLandView = null;
  }
}
