/*
 * Shows a list of answer comments in a RecyclerView, one adapter_circle row per entry, with
 * avatar, masked or real name, address, praise count, text, images or a video thumbnail, and time.
 * The owning screen supplies data through setList or loadMoreData and then asks for partial
 * refreshes through the notify helpers. setData and the click listeners in MyViewHolder index into
 * the same mList reference. Each holder registers its click listeners once and resolves its row at
 * click time with getLayoutPosition. A praise tap changes the row's display locally and then
 * reports the position to the OnInterNetListener, which must be set beforehand.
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
import com.garrolia.exquitfarm.bean.res.QuestionCommentRes;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;
import java.util.List;

public class InternetAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setList and loadMoreData
     * replace the reference instead of copying entries.
     */
    private List<QuestionCommentRes.ResultDataBean.ListBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Receives praise taps; the tap handler calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    private OnInterNetListener onInterNetListener;

    public void setOnInterNetListener(OnInterNetListener onInterNetListener) {
        this.onInterNetListener = onInterNetListener;
    }

    public InternetAnswerAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<QuestionCommentRes.ResultDataBean.ListBean> mList) {
        // The caller's list is kept as given, so later changes the caller makes to it show up on
        // the next bind or item count.
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 局部刷新数据
     */
    public void notifyItemDataChange(int position) {
        // Positions at or past the end are ignored, so an index that went stale after the list
        // shrank triggers no refresh.
        if (position < mList.size()) {
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * 局部移除数据
     */
    public void notifyItemDataRemoved(int position) {
        // Unlike the change helper, a position equal to size passes: after the caller has already
        // dropped the last of five entries, size is 4 and position 4 is still notified as removed.
        if (position <= mList.size()) {
            notifyItemRangeRemoved(position, 1);
        }
    }

    /**
     * positionStart and itemCount must describe where the new entries sit in the passed list; with
     * 10 old rows and 5 appended ones, they are 10 and 5.
     */
    public void loadMoreData(List<QuestionCommentRes.ResultDataBean.ListBean> mList, int positionStart, int itemCount) {
        this.mList = mList;
        notifyItemRangeInserted(positionStart, itemCount);
        // The former last row is bound again, so its divider shows.
        if (positionStart > 0) notifyItemChanged(positionStart - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_* attributes are not applied
        // against the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_circle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    /**
     * Binds every field from mList at position; visibilities are reset first so the type-specific
     * branches below only need to switch views on.
     */
    private void setData(RecyclerView.ViewHolder holder, final int position) {

        // Any exception during binding stops the rest of this row's setup and is only printed, so
        // the remaining views keep whatever they showed before.
        try {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.role.setVisibility(View.GONE);
                myViewHolder.commentAmount.setVisibility(View.GONE);
                myViewHolder.priase.setVisibility(View.VISIBLE);
                myViewHolder.creatTime.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).getHeadPictureurl())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(myViewHolder.circleHeadImage);
                // With no user name, the mobile number is shown masked as its first four
                // characters, four asterisks and its last four, so "abcdefghijk" becomes
                // "abcd****hijk". A six-character value overlaps, so "abcdef" gives
                // "abcd****cdef", and five characters or fewer leave the name text unchanged.
                if (mList.get(position).getUserName() == null || TextUtils.isEmpty(mList.get(position).getUserName())) {
                    String mobileNumber = mList.get(position).getMobile();
                    if (mobileNumber.length() > 5) {
                        myViewHolder.name.setText(mobileNumber.substring(0, 4) + "****" +
                            mobileNumber.substring(mobileNumber.length() - 4, mobileNumber.length()));
                    }
                } else {
                    myViewHolder.name.setText(mList.get(position).getUserName());
                }
                // A null address shows a fixed placeholder text instead of an empty line.
                String address = mList.get(position).getAddress() == null ? "无" : mList.get(position).getAddress();
                myViewHolder.nameBelow.setText(address);
                myViewHolder.priase.setText("" + mList.get(position).getPraiseCount());
                // A praiseFlag of 1 marks the user's own praise and selects the view; any other
                // value unselects it.
                myViewHolder.priase.setSelected(mList.get(position).getPraiseFlag() == 1 ? true : false);
                myViewHolder.content.setText(mList.get(position).getContent());
                myViewHolder.circleImageGroup.setVisibility(View.GONE);
                myViewHolder.videoFrame.setVisibility(View.GONE);
                //图文
                if (mList.get(position).getCommentType() == 2) {
                    // For commentType 2, every accessory URL is collected in order for the image
                    // grid; with no accessories the grid stays hidden.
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
                //视频
                if (mList.get(position).getCommentType() == 3) {
                    // For commentType 3, only the first accessory is used and its URL is loaded as
                    // the thumbnail image; a null or empty URL keeps the video frame hidden.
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
                myViewHolder.creatTime.setText(mList.get(position).getCreateTime());
                //最后一个item不展示分割线
                if (position == mList.size() - 1) {
                    myViewHolder.line.setVisibility(View.GONE);
                } else {
                    myViewHolder.line.setVisibility(View.VISIBLE);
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
        // Returning the position makes each row its own view type, so a holder is only recycled
        // for the same position and onCreateViewHolder runs once per distinct position.
        return position;
    }

    /**
     * An inner class, so its listeners can read the adapter's mList, mContext and
     * onInterNetListener.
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
        @BindView(R.id.circleImageGroup)
        CircleImageGroup circleImageGroup;
        @BindView(R.id.videoFrame)
        FrameLayout videoFrame;
        @BindView(R.id.videoThumb)
        ImageView videoThumb;
        @BindView(R.id.creatTime)
        TextView creatTime;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Listeners are registered once per holder; the image group passes the tapped index
            // and the URL list, which are sent to AlbumActivity as extras.
            circleImageGroup.setOnImageClick((idx, imgs) -> {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("extra_index", idx);
                intent.putExtra("extra_image", imgs);
                mContext.startActivity(intent);
            });
            videoFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so the
                    // video path matches the entry currently shown; the first accessory URL is
                    // sent as videoPath.
                    int position = getLayoutPosition();
                    if (mList.get(position).getAccessoryDOList() != null &&
                        mList.get(position).getAccessoryDOList().size() > 0){
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("videoPath", mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
            priase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the shown count and the selection change here; the stored praiseCount
                    // keeps its bound value. The count without the user's own praise is shown
                    // when the tap unselects and one more when it selects: with a stored 10 and
                    // no praise, the taps show 11, then 10.
                    int praiseAmount = mList.get(getLayoutPosition()).getPraiseCount() - mList.get(getLayoutPosition()).getPraiseFlag();
                    if (!priase.isSelected()) {
                        praiseAmount = praiseAmount + 1;
                    }
                    priase.setText("" + praiseAmount);
                    priase.setSelected(!priase.isSelected());

                    onInterNetListener.onPraiseItem(getLayoutPosition());
                }
            });
        }
    }

    /**
     * 点赞相关接口
     */
    public interface OnInterNetListener {
        //点赞
        void onPraiseItem(int position);
    }
}
