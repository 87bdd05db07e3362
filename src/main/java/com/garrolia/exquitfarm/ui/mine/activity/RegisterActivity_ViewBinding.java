/*
 * Links RegisterActivity's five view fields to views found under a root view, and connects six
 * clickable views to the one onViewClicked method, which chooses what to do by view id. The
 * getMessage and register_agree views are both fields and click targets, so each is looked up once
 * and then cast. unbind clears the fields first and then removes every click listener it set.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove that view's listener;
   * the field names carry no meaning of their own.
   */
  private View view2131230956;

  private View view2131230967;

  private View view2131231210;

  private View view2131231386;

  private View view2131231387;

  private View view2131231385;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // TextView, and the error message names the field.
    view = Utils.findRequiredView(source, R.id.getMessage, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getMessage, "field 'getCode'", TextView.class);
    view2131230956 = view;
    // All six listeners call the same onViewClicked method, and that method branches on the id of
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like getMessage, the agreement image is both a field and a click target, because tapping it
    // flips its selected state.
    view = Utils.findRequiredView(source, R.id.register_agree, "field 'registerAgree' and method 'onViewClicked'");
    target.registerAgree = Utils.castView(view, R.id.register_agree, "field 'registerAgree'", ImageView.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields are bound only as fields; clicks on them are not handled here.
    target.edtTxtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edtTxt_register_phone, "field 'edtTxtRegisterPhone'", EditText.class);
    target.edtTxtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edtTxt_register_pwd, "field 'edtTxtRegisterPwd'", EditText.class);
    target.edtTxtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edtTxt_register_code, "field 'edtTxtRegisterCode'", EditText.class);
    // The back button and the three text links are click targets only, so no field receives them.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onViewClicked'");
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_privacy, "method 'onViewClicked'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131231385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the state check above catches any later call.
    this.target = null;

    target.getCode = null;
    target.registerAgree = null;
    target.edtTxtRegisterPhone = null;
    target.edtTxtRegisterPwd = null;
    target.edtTxtRegisterCode = null;

    // Removing the listeners stops these views from calling into the activity after its fields
    // have been cleared.
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
  }
}
