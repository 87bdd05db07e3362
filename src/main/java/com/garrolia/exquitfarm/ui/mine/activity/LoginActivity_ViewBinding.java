/*
 * Finds LoginActivity's views by id, stores seven of them in its fields and attaches one
 * debouncing click listener to each clickable view. Each listener calls onViewClicked with the
 * tapped view. unbind nulls those fields, detaches the listeners and drops the views.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Binds LoginActivity's fields and sends the clicks of six views to onViewClicked, which switches
 * on the view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  /**
   * These views are kept because unbind needs each one to remove its listener. Four of them,
   * headLeftBack, tv_login, tv_register and tv_forget, have no field in the activity.
   */
  private View getMessageView;
  private View switchLoginView;
  private View headLeftBackView;
  private View tvLoginView;
  private View tvRegisterView;
  private View tvForgetView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Passes the window's decor view as the root, so each id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.edtTxtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edtTxt_login_phone, "field 'edtTxtLoginPhone'", EditText.class);
    target.edtTxtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edtTxt_login_pwd, "field 'edtTxtLoginPwd'", EditText.class);
    target.edtTxtLoginCode = Utils.findRequiredViewAsType(source, R.id.edtTxt_login_code, "field 'edtTxtLoginCode'", EditText.class);
    target.codeLinear = Utils.findRequiredViewAsType(source, R.id.codeLinear, "field 'codeLinear'", LinearLayout.class);
    // The layout id getMessage is stored in the field getCode. The description strings name the
    // field and method, and they appear in the exception raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.getMessage, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getMessage, "field 'getCode'", TextView.class);
    getMessageView = view;
    // Each listener passes the tapped view on, so onViewClicked tells the six views apart by
    // getId(). The debouncing base drops rapid repeat taps, such as a double tap on the login
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchLogin, "field 'switchLogin' and method 'onViewClicked'");
    target.switchLogin = Utils.castView(view, R.id.switchLogin, "field 'switchLogin'", TextView.class);
    switchLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headLeftBack and the three views below get a click listener but no field.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.edtTxtLoginPhone = null;
    target.edtTxtLoginPwd = null;
    target.edtTxtLoginCode = null;
    target.codeLinear = null;
    target.getCode = null;
    target.switchLogin = null;

    // Listeners are removed so that a tap after unbind cannot call onViewClicked on an activity
    // whose fields are now null.
    getMessageView.setOnClickListener(null);
    getMessageView = null;
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
