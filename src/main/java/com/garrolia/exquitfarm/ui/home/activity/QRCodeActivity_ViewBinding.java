/*
 * Connects headTitle and mZxQrScan on a QRCodeActivity and sends debounced clicks on headLeftBack
 * to its no-argument onViewClicked. unbind nulls both fields and removes the listener. A second
 * unbind throws IllegalStateException.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garrolia.exquitfarm.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View headLeftBackView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.mZxQrScan = Utils.findRequiredViewAsType(source, R.id.zx_qr_scan, "field 'mZxQrScan'", ZXingView.class);
    // The back view is kept only in headLeftBackView, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call takes no argument because QRCodeActivity.onViewClicked accepts no View.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.mZxQrScan = null;

    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
