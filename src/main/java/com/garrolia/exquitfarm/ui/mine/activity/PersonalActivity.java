/*
 * Shows and edits the user's profile: avatar, member name, sex and region, starting from a
 * user-info object passed in the launching Intent. Edits are held in fields and in the member-name
 * view, and are sent only when the save button calls the presenter's onUpdateUserInfo. A picked
 * photo is uploaded first through onPostFile, and onResponseFile stores the returned URL so a
 * later save carries it. The region picker asks the presenter for each level, and the replies come
 * back through the onResponse callbacks, which hand the parsed lists to the picker's receiver. A
 * successful save posts a modify-user-info event and closes the screen.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseActivity;
import com.garrolia.exquitfarm.bean.CommonRes;
import com.garrolia.exquitfarm.bean.res.AddressRes;
import com.garrolia.exquitfarm.bean.res.UploadFileRes;
import com.garrolia.exquitfarm.bean.res.UserInfoRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.mine.present.PersonalContact;
import com.garrolia.exquitfarm.ui.mine.present.PersonalPresent;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.views.ActionSheetDialog;
import com.garrolia.exquitfarm.views.AlertEditDialog;
import com.garrolia.exquitfarm.views.GlideEngine;
import com.garrolia.exquitfarm.views.address.AddressBean;
import com.garrolia.exquitfarm.views.address.AddressProvider;
import com.garrolia.exquitfarm.views.address.BottomDialog;
import com.squareup.picasso.Picasso;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料设置
 */
public class PersonalActivity extends BaseActivity<PersonalContact.Presenter> implements PersonalContact.View {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRightColorTv)
    TextView headRightColorTv;
    @BindView(R.id.headImage)
    CircleTextImageView headImage;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.vipName)
    TextView vipName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.area)
    TextView areaTv;
    /**
     * Created in init before any view can be clicked; every click handler and picker callback goes
     * through it.
     */
    private PersonalPresent present;
    /**
     * Avatar URL sent on save: it starts as the profile's headPictureurl, which may be null, and
     * is replaced by the uploaded file's accessoryUrl.
     */
    private String filePath="";
    /**
     * Sex code sent on save, "0" for 男 and "1" for 女; it is empty when the profile has none.
     */
    private String sexStr="";
    /**
     * Region sent on save; it starts as the profile's address, and the picker replaces it with
     * province,city,district joined by commas.
     */
    private String mAddress="";
    /**
     * Upload result passed to the save call; it stays null until an upload response arrives.
     */
    private UploadFileRes.ResultDataBean headPicBean = null;
    private UserInfoRes.ResultDataBean userInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWhiteStatusBar(this);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        headTitle.setText("个人资料");
        headRightColorTv.setVisibility(View.VISIBLE);
        headRightColorTv.setText("保存");

        present = new PersonalPresent(this);

        UserInfoRes.ResultDataBean userInfoBean = (UserInfoRes.ResultDataBean) getIntent().getSerializableExtra("userInfoBean");
        this.userInfoBean = userInfoBean;
        // Without the extra, the fields keep their empty-string defaults and the views keep their
        // layout text, so a save sends those values.
        if (userInfoBean == null) return;
        filePath=userInfoBean.getHeadPictureurl();
        sexStr=userInfoBean.getSex()==null?"":userInfoBean.getSex();
        mAddress=userInfoBean.getAddress();

        // A load is attempted only for a non-empty URL; when a load fails, default_head is shown.
        if (filePath!=null && !TextUtils.isEmpty(filePath)) {
            Picasso.with(this).load(userInfoBean.getHeadPictureurl())
                    .error(R.mipmap.default_head)
                    .placeholder(R.mipmap.default_head)
                    .into(headImage);
        }
        phone.setText(userInfoBean.getMobile());
        vipName.setText(userInfoBean.getUserName());
        // Only "1" shows 女; "0", an empty code or any other value shows 男.
        sex.setText(sexStr.equals("1")?"女":"男");
        areaTv.setText(mAddress);
    }

    /**
     * phoneLinear is bound here but has no case, so a tap on it reaches default and does nothing.
     */
    @OnClick({R.id.headLeftBack, R.id.headRightColorTv, R.id.headLinear, R.id.sexLinear, R.id.areaLinear,R.id.vipLinear,R.id.phoneLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLeftBack:
                finish();
                break;
            case R.id.headRightColorTv:
                // The member name is read from the view because the name dialog only updates the
                // view.
                present.onUpdateUserInfo(filePath,headPicBean,vipName.getText().toString(),sexStr,mAddress);
                break;
            case R.id.headLinear://修改头像
                // The picked photos come back to onActivityResult under Request_Code_VideoOrImage;
                // the authority must match the app's declared FileProvider.
                EasyPhotos.createAlbum(this, true,
                        GlideEngine.getInstance())
                        .setFileProviderAuthority(getPackageName() + ".fileprovider")
                        .start(Config.Request_Code_VideoOrImage);
                break;
            case R.id.sexLinear://性别
                selectSex();
                break;
            case  R.id.areaLinear:
                selectArea();//地址
                break;
            case  R.id.vipLinear:
                // The entered name only changes the view until the user saves.
                AlertEditDialog alertEditDialog = new AlertEditDialog(this);
                alertEditDialog.setTitle("请输入会员名");
                alertEditDialog.setAlterEditInputListener(new AlertEditDialog.AlterEditInputListener() {
                    @Override
                    public void editInput(String name) {
                        vipName.setText(name);
                    }
                });
                alertEditDialog.show();
                break;
            default:
                break;
        }
    }

    //弹出性别选项
    private void selectSex() {

        List<String> sexChoices = new ArrayList<>();
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder();
        dialog.setTitle("温馨提示");
        sexChoices.add("男");
        sexChoices.add("女");

        for (String choice : sexChoices) {
            // The listener branches on the tapped position: 1 sets code "0" and 男, 2 sets "1" and
            // 女, so the items must be added in that order; any other position changes nothing.
            dialog.addSheetItem(choice, ActionSheetDialog.SheetItemColor.Blue, position -> {
                switch (position) {
                    case 1:
                        sexStr="0";
                        sex.setText("男");
                        break;
                    case 2:
                        sexStr="1";
                        sex.setText("女");
                        break;
                }
            });
        }
        dialog.show();
    }

    private void selectArea() {
        final BottomDialog dialog = new BottomDialog(this);
        // The picker pulls each level on demand: these methods forward its receiver to the
        // presenter, and the matching onResponse callback later sends the parsed list to that
        // receiver.
        dialog.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<AddressBean> addressReceiver) {
                present.onGetProvince(addressReceiver);
            }

            @Override
            public void provideCitiesWith(String provinceName, AddressReceiver<AddressBean> addressReceiver) {
                present.onGetCity(provinceName, addressReceiver);

            }

            @Override
            public void provideCountiesWith(String cityName, AddressReceiver<AddressBean> addressReceiver) {
                present.onGetArea(cityName, addressReceiver);
            }
        });
        // A missing level becomes an empty name. For example, province A and city B with no
        // district store "A,B," and show "A B ".
        dialog.setOnAddressSelectedListener((province, city, district) -> {
            dialog.dismiss();
            String provinceName = province == null ? "" : province.getName();
            String cityName = city == null ? "" : city.getName();
            String districtName = district == null ? "" : district.getName();
            String displayedAddress = provinceName + " " + cityName + " " + districtName;
            mAddress = provinceName +","+ cityName +","+ districtName;
            areaTv.setText(displayedAddress);
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;
        if (requestCode == Config.Request_Code_VideoOrImage) {
            // Only the first selected photo is uploaded, and an empty list leaves the avatar as it
            // is.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {
                File photoFile = new File(resultPhotos.get(0).path);
                present.onPostFile(photoFile);
            }
        }
    }


    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // The base handler always runs; hiding the loading indicator and the toast are skipped
        // once the screen is finishing.
        if (isFinishing()) return;
        hideLoading();
        showToast("网络连接失败...");
    }


    @Override
    public void onResponseFile(String res) {
        if (res==null)return;
        if (isFinishing()) return;
        try {
            UploadFileRes uploadFileRes = new Gson().fromJson(res, UploadFileRes.class);
            if (uploadFileRes.isSuccess()) {
                List<UploadFileRes.ResultDataBean> resultData = uploadFileRes.getResultData();
                if (resultData != null) {
                    // Each non-null item overwrites filePath and reloads the avatar, so when there
                    // are several items the last one wins; headPicBean takes every item, null ones
                    // included.
                    for (UploadFileRes.ResultDataBean resultDataBean : resultData) {
                        headPicBean = resultDataBean;
                        if (resultDataBean!=null){
                            filePath = resultDataBean.getAccessoryUrl();
                            Glide.with(this).load(filePath)
                                    .error(R.mipmap.default_head)
                                    .placeholder(R.mipmap.default_head).into(headImage);
                        }
                    }
                } else {
                    hideLoading();
                    showToast("图像上传失败");
                }
            } else {
                hideLoading();
                // On a failed upload, the server's resultCode is shown as the toast text.
                showToast(uploadFileRes.getResultCode());
            }
        } catch (Exception e) {
            // A parse failure only hides the loading indicator, and filePath and headPicBean keep
            // their earlier values.
            hideLoading();
        }
    }

    @Override
    public void onResponseProvince(String res, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        if (isFinishing()) return;
        if (res == null) return;
        try {
            // The TypeToken keeps the generic AddressBean argument so Gson builds AddressBean
            // items; a plain class literal would lose it.
            Type type = new TypeToken<AddressRes<AddressBean>>() {
            }.getType();
            AddressRes<AddressBean> addressRes = new Gson().fromJson(res, type);
            // On a failed response or a parse error, the receiver is not called.
            if (addressRes.isSuccess()) {
                addressReceiver.send(addressRes.getResultData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseCity(String res, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        // This parses the same way as onResponseProvince; only the presenter call that leads here
        // differs.
        if (isFinishing()) return;
        if (res == null) return;
        try {
            Type type = new TypeToken<AddressRes<AddressBean>>() {
            }.getType();
            AddressRes<AddressBean> addressRes = new Gson().fromJson(res, type);
            if (addressRes.isSuccess()) {
                addressReceiver.send(addressRes.getResultData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseArea(String res, AddressProvider.AddressReceiver<AddressBean> addressReceiver) {
        // This also parses the same way as onResponseProvince, for the district level.
        if (isFinishing()) return;
        if (res == null) return;
        try {
            Type type = new TypeToken<AddressRes<AddressBean>>() {
            }.getType();
            AddressRes<AddressBean> addressRes = new Gson().fromJson(res, type);
            if (addressRes.isSuccess()) {
                addressReceiver.send(addressRes.getResultData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateResult(String res) {
        if (isFinishing()) return;
        if (res == null) return;
        try {
            CommonRes commonRes = new Gson().fromJson(res, CommonRes.class);
            // The resultCode is shown whether or not the save succeeded.
            showToast(commonRes.getResultCode());
            if (commonRes.isSuccess()) {
                // The event is posted before finish, and only after a successful save.
                EventBusUtil.postEvent(new EventBean<>(Config.EventBus_Code_ModifyUserInfo));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
