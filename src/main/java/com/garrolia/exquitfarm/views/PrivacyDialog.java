/*
 * Builds a centred consent dialog with two buttons and a message that contains two tappable
 * titles. The constructor inflates the layout, turns both titles in the message into clickable
 * spans and creates the Dialog at once, so every setter can be used before show(). Taps on the
 * titles call onClickAgreement or onClickPrivacy on the callback. The ok and cancel buttons call
 * onOk or onCancel and then close the dialog. show and dismiss first check whether the dialog is
 * showing, so repeated calls have no effect.
 */
package com.garrolia.exquitfarm.views;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.utils.Utils;

public class PrivacyDialog implements View.OnClickListener {

    private Activity activity;
    /**
     * 确定按钮
     */
    private TextView btn_dialog_ok;
    /**
     * 取消按钮
     */
    private TextView btn_dialog_cancel;
    /**
     * 主体内容
     */
    private View contentView;

    /**
     * 回调接口
     */
    private OnDialogCalback onDialogCalback;

    /**
     * dialog的对象
     */
    private Dialog dialog;

    /**
     * 标题
     */
    private TextView tv_dialog_title;

    /**
     * 内容
     */
    private TextView tv_dialog_message;

    public PrivacyDialog(Activity activity) {
        super();
        this.activity = activity;
        create();
    }

    private void init() {
        contentView = View.inflate(activity, R.layout.dialog_privacy, null);

        btn_dialog_ok = contentView.findViewById(R.id.btn_dialog_ok);
        btn_dialog_cancel = contentView.findViewById(R.id.btn_dialog_cancel);
        tv_dialog_title = contentView.findViewById(R.id.tv_dialog_title);
        tv_dialog_message = contentView.findViewById(R.id.tv_dialog_message);
        btn_dialog_cancel.setOnClickListener(this);
        btn_dialog_ok.setOnClickListener(this);


        //处理长文本的小技巧
        tv_dialog_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_dialog_message.setMovementMethod(LinkMovementMethod.getInstance());
        // The text comes from the layout and must contain both 《用户协议》 and 《隐私政策》; if either is
        // missing, indexOf returns -1 and setSpan rejects the negative range. Each end index adds
        // 6, the length of a bracketed title, so a title starting at index 10 is linked over 10 to
        // 16, end exclusive.
        String message=tv_dialog_message.getText().toString();
        SpannableStringBuilder style=new SpannableStringBuilder(message);
        int s1=message.indexOf("《用户协议》");
        int e1=s1+6;//需要处理的超链接的第一部分的位置（即前半部分，相当于字符索引从0开始下同）
        int s2=message.indexOf("《隐私政策》");
        int e2=s2+6;//需要处理的超链接的第二部分的位置
        //设置文本的点击事件
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onDialogCalback.onClickAgreement();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_037BFF));
                ds.setUnderlineText(true);
            }
        }, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文本点击事件
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onDialogCalback.onClickPrivacy();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_037BFF));
                ds.setUnderlineText(true);
            }
        }, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured
        // background behind.
        tv_dialog_message.setHighlightColor(0);
        //配置给TextView
        tv_dialog_message.setText(style);

    }

    /**
     * 创建自定义的Dialog
     *
     * @return
     */
    public Dialog create() {
        // Each call inflates a new content view and replaces the dialog, so text or colours set on
        // the earlier views are lost.
        init();

        dialog = new Dialog(activity, R.style.alertloginDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // Back presses and outside taps do not close the dialog, so only the buttons can close it
        // unless setCancelable or setCanceledOnTouchOutside change this later.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 80 percent of the screen width in integer pixels: on a 1080 px wide
        // screen that is 1080 * 8 / 10 = 864.
        lp.width = Utils.getWindowWidth(activity) * 8 / 10; // 宽度
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 设置标题内容
     *
     * @param msg
     */
    public void setTitleText(String msg) {
        tv_dialog_title.setText(msg);
    }

    /**
     * 设置提示的内容
     *
     * @param msg
     */
    public void setContentText(String msg) {
        // Setting plain text replaces the spanned message built in init, so the two title links
        // are gone after this call.
        tv_dialog_message.setText(msg);
    }

    public void setButtonText(String okText, String cancelText) {
        if (okText != null)
            btn_dialog_ok.setText(okText);
        if (cancelText != null)
            btn_dialog_cancel.setText(cancelText);
    }

    /**
     * 设置取消按钮显示的文字
     *
     * @param msg
     */
    public void setCancelText(String msg) {
        if (msg != null)
            btn_dialog_cancel.setText(msg);
    }

    /**
     * 设置确定按钮显示的文字
     *
     * @param msg
     */
    public void setOkText(String msg) {
        if (msg != null)
            btn_dialog_ok.setText(msg);
    }

    public void setOkTextColor(int color){
        btn_dialog_ok.setTextColor(color);
    }

    public void setMessageGravityLeft(){
        tv_dialog_message.setGravity(Gravity.LEFT);
    }

    /**
     * 显示自定义的Dialog
     */
    public void show() {
        // Shows the dialog only when it is not already showing, so a second call is ignored.
        if (activity != null && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 销毁Dialog
     */
    public void dismiss() {
        if (activity != null && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        if (activity != null && dialog != null) {
            dialog.setCanceledOnTouchOutside(flag);
        }
    }

    public void setCancelable(boolean flag) {
        if (activity != null && dialog != null) {
            dialog.setCancelable(flag);
        }
    }


    @Override
    public void onClick(View v) {

        // The buttons are told apart by identity. The callback runs first and the dialog is
        // dismissed afterwards, even when no callback has been set.
        if (v == btn_dialog_ok) {
            if (onDialogCalback != null) {
                onDialogCalback.onOk(this);
            }
        } else if (v == btn_dialog_cancel) {
            if (onDialogCalback != null) {
                onDialogCalback.onCancel(this);
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Both button results receive this wrapper so the handler can reach it, while the two link
     * taps receive no arguments.
     */
    public interface OnDialogCalback {
        void onCancel(PrivacyDialog dialog);

        void onOk(PrivacyDialog dialog);

        void onClickAgreement();

        void onClickPrivacy();
    }

    public void setOnDialogCalback(OnDialogCalback onDialogCalback) {
        this.onDialogCalback = onDialogCalback;
    }
}
