/*
 * Shows a list of questions in a RecyclerView using the same adapter_circle row as the answer
 * list. Each row carries avatar, masked or real name, address with creation time, reply count,
 * description, a topic tag, and images or a video thumbnail. Data enters through setList or
 * loadMoreData, and setData reads that same mList on each bind. Each holder registers its
 * listeners once and resolves its entry at click time through getLayoutPosition. The whole row
 * opens QuestionDetailActivity with the question id, images open AlbumActivity and the video frame
 * opens VideoActivity.
 */
package com.garrolia.exquitfarm.ui.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.garrolia.exquitfarm.bean.res.QuestionListRes;
import com.garrolia.exquitfarm.ui.expert.activity.QuestionDetailActivity;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setList or loadMoreData, so the list starts with no rows; both replace the
     * reference rather than copying entries.
     */
    private List<QuestionListRes.ResultDataBean.ListBean> mList = new ArrayList<>();

    private Context mContext;

    public QuestionAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<QuestionListRes.ResultDataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 局部刷新数据
     */
    public void notifyItemDataChange(int position) {
        // Indices at or past the end are dropped without a refresh.
        if (position < mList.size()) {
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * 局部移除数据
     */
    public void notifyItemDataRemoved(int position) {
        // A position equal to size is let through, which matches a call made after the caller
        // removed the last entry: with five entries down to four, position 4 passes.
        if (position <= mList.size()) {
            notifyItemRangeRemoved(position, 1);
        }
    }

    /**
     * Only the new range is announced; rows bound earlier are not rebound.
     */
    public void loadMoreData(List<QuestionListRes.ResultDataBean.ListBean> mList, int positionStart, int itemCount) {
        this.mList = mList;
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent leaves the row root's layout_* attributes unapplied against the
        // RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_circle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    /**
     * Sets role, reply count and praise visibility on each bind, so in this list the reply count
     * shows and the praise view never does.
     */
    private void setData(RecyclerView.ViewHolder holder, final int position) {

        // An exception anywhere stops the rest of this row's binding and is only printed.
        try {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.role.setVisibility(View.GONE);
                myViewHolder.commentAmount.setVisibility(View.VISIBLE);
                myViewHolder.priase.setVisibility(View.GONE);
                Glide.with(mContext).load(mList.get(position).getHeadPictureurl())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(myViewHolder.circleHeadImage);
                // A missing user name falls back to the mobile number with its middle masked, so
                // "abcdefghijk" shows as "abcd****hijk". A null value, or one of five characters
                // or fewer, leaves the name text untouched.
                if (mList.get(position).getUserName() == null || TextUtils.isEmpty(mList.get(position).getUserName())) {
                    String mobileNumber = mList.get(position).getMobile();
                    if (mobileNumber != null && mobileNumber.length() > 5) {
                        myViewHolder.name.setText(mobileNumber.substring(0, 4) + "****" +
                                mobileNumber.substring(mobileNumber.length() - 4, mobileNumber.length()));
                    }
                } else {
                    myViewHolder.name.setText(mList.get(position).getUserName());
                }
                // The address, empty when null, is joined to the creation time with no separator,
                // so "X" and "T" give "XT".
                String address = mList.get(position).getAddress() == null ? "" : mList.get(position).getAddress();
                myViewHolder.nameBelow.setText(address + mList.get(position).getCreateTime());
                // The reply count is followed by a fixed unit character.
                myViewHolder.commentAmount.setText(mList.get(position).getReplyCount() + "条");
                myViewHolder.content.setText(mList.get(position).getDescription());
                // A null or empty varieties name hides the topic; otherwise the name is wrapped in
                // # marks, so Rice shows as #Rice#.
                if (TextUtils.isEmpty(mList.get(position).getVarietiesName())) {
                    myViewHolder.topic.setVisibility(View.GONE);
                } else {
                    myViewHolder.topic.setVisibility(View.VISIBLE);
                    myViewHolder.topic.setText("#" + mList.get(position).getVarietiesName() + "#");
                }
                myViewHolder.circleImageGroup.setVisibility(View.GONE);
                myViewHolder.videoFrame.setVisibility(View.GONE);
                // accessoryType is compared as a string: "2" means images and "3" means video. A
                // null value shows neither.
                if ("2".equals(mList.get(position).getAccessoryType())) {
                    // Every accessory URL is passed to the image grid in list order; with no
                    // accessories the grid stays hidden.
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    if (mList.get(position).getAccessoryDOList() != null &&
                            mList.get(position).getAccessoryDOList().size() > 0) {
                        for (int i = 0; i < mList.get(position).getAccessoryDOList().size(); i++) {
                            imageUrlList.add(mList.get(position).getAccessoryDOList().get(i).getAccessoryUrl());
                        }
                        myViewHolder.circleImageGroup.setVisibility(View.VISIBLE);
                        myViewHolder.circleImageGroup.setAttachList(imageUrlList);
                    }
                }
                if ("3".equals(mList.get(position).getAccessoryType())) {
                    // Only the first accessory is used, loaded as the thumbnail; a null or empty
                    // URL keeps the frame hidden.
                    String attachmentUrl = "";
                    if (mList.get(position).getAccessoryDOList() != null &&
                            mList.get(position).getAccessoryDOList().size() > 0) {
                        attachmentUrl = mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl();
                        if (attachmentUrl != null && !TextUtils.isEmpty(attachmentUrl)) {
                            myViewHolder.videoFrame.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(attachmentUrl)
                                    .placeholder(R.mipmap.default_image_small)
                                    .error(R.mipmap.default_image_small)
                                    .dontAnimate()
                                    .into(myViewHolder.videoThumb);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled for the same position.
        return position;
    }

    /**
     * An inner class, so the listeners can reach mList and mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImage)
        ImageView circleHeadImage;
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
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tapping anywhere on the row opens the question detail for the entry at the current
            // layout position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                    intent.putExtra("questionId", mList.get(getLayoutPosition()).getQuestionId());
                    mContext.startActivity(intent);
                }
            });
            // The grid reports the tapped index and the full URL list, which are passed to
            // AlbumActivity as extras.
            circleImageGroup.setOnImageClick((idx, imgs) -> {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("extra_index", idx);
                intent.putExtra("extra_image", imgs);
                mContext.startActivity(intent);
            });
            videoFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the video path belongs to the entry shown now; the
                    // first accessory URL is sent as videoPath.
                    int position = getLayoutPosition();
                    if (mList.get(position).getAccessoryDOList() != null &&
                    mList.get(position).getAccessoryDOList().size() > 0){
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("videoPath", mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
