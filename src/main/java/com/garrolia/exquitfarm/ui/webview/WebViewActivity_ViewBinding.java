/*
 * Binds WebViewActivity's header title and web container to its fields and routes back-arrow
 * clicks to onViewClicked. unbind clears the fields and the listener and can run only once. The
 * web view itself is not bound here, because the activity creates it in code.
 */
package com.garrolia.exquitfarm.ui.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View headLeftBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // Throws IllegalStateException if webFrame is missing or is not a FrameLayout; onCreate adds
    // the web view to it.
    target.webFrame = Utils.findRequiredViewAsType(source, R.id.webFrame, "field 'webFrame'", FrameLayout.class);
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
    WebViewActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.webFrame = null;

    // Removing the listener drops its reference to the activity.
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
