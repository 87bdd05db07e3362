/*
 * Shows the signed-in user's answers as rows. Each row pairs the profile cached in SpUtil (avatar,
 * name, role) with one answer bean from mList, the question it answers and its attachments.
 * commonCreateViewHolder inflates adapter_circle, and MyViewHolder binds its views and click
 * handlers once. commonBindViewHolder then refills those views for each position and resets every
 * visibility, because holders are reused. Clicks read mList at the holder's current position to
 * open the question, the album or the video.
 */
package com.garrolia.exquitfarm.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.CommonRecyclerAdapter;
import com.garrolia.exquitfarm.bean.res.AnswerListRes;
import com.garrolia.exquitfarm.ui.expert.activity.QuestionDetailActivity;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.utils.SpUtil;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回答: the user's answers in adapter_circle rows. The head shows the user as the mine tab
 * cached them, then the answer, the question it answers, its pictures or video. A row opens
 * the question.
 */
public class AnswerListAdapter extends CommonRecyclerAdapter<AnswerListRes.ResultDataBean.ListBean> {

    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new MyViewHolder(mInflater.inflate(R.layout.adapter_circle, parent, false));
    }

    @Override
    public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left untouched.
        if (!(holder instanceof MyViewHolder)) return;
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        AnswerListRes.ResultDataBean.ListBean bean = mList.get(position);
        // Every row uses the same avatar from SpUtil; a missing or failing URL shows default_head.
        Glide.with(mContext).load(SpUtil.getString(mContext, "userHeadUrl"))
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(myViewHolder.headImage);
        String name = SpUtil.getString(mContext, "nickname");
        if (TextUtils.isEmpty(name)) {
            // Without a name the phone is masked as on the mine tab: "1381****5678".
            String phone = SpUtil.getString(mContext, "phone");
            // A missing phone, or one of five characters or fewer, leaves the name empty.
            name = phone == null || phone.length() <= 5 ? "" : phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4);
        }
        myViewHolder.name.setText(name);
        String role = SpUtil.getString(mContext, "userPostion");
        // The role label is hidden when empty, so no blank label takes up space.
        myViewHolder.role.setVisibility(TextUtils.isEmpty(role) ? View.GONE : View.VISIBLE);
        myViewHolder.role.setText(role);
        // Like and comment counts are hidden on every row of this list.
        myViewHolder.priase.setVisibility(View.GONE);
        myViewHolder.commentAmount.setVisibility(View.GONE);
        myViewHolder.nameBelow.setText(bean.getCreateTime());
        myViewHolder.content.setText(bean.getContent());
        // Visibility is set for each row because a recycled holder may still show the previous
        // answer's question.
        myViewHolder.topic.setVisibility(TextUtils.isEmpty(bean.getQuestionDescription()) ? View.GONE : View.VISIBLE);
        myViewHolder.topic.setText("问题：" + bean.getQuestionDescription());

        // Both attachment areas are hidden first, so a row without attachments returns below and
        // shows neither.
        myViewHolder.circleImageGroup.setVisibility(View.GONE);
        myViewHolder.videoFrame.setVisibility(View.GONE);
        List<AnswerListRes.ResultDataBean.ListBean.AccessoryDOListBean> accessories = bean.getAccessoryDOList();
        if (accessories == null || accessories.isEmpty()) return;
        // Only the first attachment decides the layout. Type "3" puts that attachment's thumbnail
        // in the video frame and ignores the rest. Any other type sends every attachment URL to
        // the image group.
        if ("3".equals(accessories.get(0).getAccessoryType())) {
            myViewHolder.videoFrame.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(accessories.get(0).getAccessoryUrl())
                    .placeholder(R.mipmap.default_image_small)
                    .error(R.mipmap.default_image_small)
                    .dontAnimate()
                    .into(myViewHolder.videoThumb);
        } else {
            ArrayList<String> urls = new ArrayList<>();
            for (AnswerListRes.ResultDataBean.ListBean.AccessoryDOListBean accessory : accessories) {
                urls.add(accessory.getAccessoryUrl());
            }
            myViewHolder.circleImageGroup.setVisibility(View.VISIBLE);
            myViewHolder.circleImageGroup.setAttachList(urls);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImage)
        ImageView headImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.nameBelow)
        TextView nameBelow;
        @BindView(R.id.priase)
        TextView priase;
        @BindView(R.id.commentAmount)
        TextView commentAmount;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.topic)
        TextView topic;
        @BindView(R.id.circleImageGroup)
        CircleImageGroup circleImageGroup;
        @BindView(R.id.videoFrame)
        FrameLayout videoFrame;
        @BindView(R.id.videoThumb)
        ImageView videoThumb;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // The position is read at click time, so the click follows where the row is now,
                // not where it was when the holder was created.
                intent.putExtra("questionId", mList.get(getLayoutPosition()).getQuestionId());
                mContext.startActivity(intent);
            });
            // The image group reports the tapped index and the URL list, and AlbumActivity
            // receives both so it opens at that picture.
            circleImageGroup.setOnImageClick((idx, imgs) -> {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("extra_index", idx);
                intent.putExtra("extra_image", imgs);
                mContext.startActivity(intent);
            });
            videoFrame.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // The frame is visible only when the first attachment is type "3", so this first
                // URL is the one that plays.
                intent.putExtra("videoPath", mList.get(getLayoutPosition()).getAccessoryDOList().get(0).getAccessoryUrl());
                mContext.startActivity(intent);
            });
        }
    }
}
