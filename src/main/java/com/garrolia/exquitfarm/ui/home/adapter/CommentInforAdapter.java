/*
 * Shows a list of comment beans in a RecyclerView, one row per comment. setList and loadMoreData
 * swap in the caller's list and send the matching notify call, and the two notifyItem methods only
 * send notifications. setData fills each row from mList and resets visibility first, because
 * holders are reused; it then shows an image group or a video thumbnail according to commentType.
 * Click handlers in MyViewHolder read mList and the layout position at tap time to open
 * AlbumActivity or VideoActivity, or to pass praise taps to CommentListener.
 */
package com.garrolia.exquitfarm.ui.home.adapter;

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
import com.garrolia.exquitfarm.bean.res.GetInfoCommentRes;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;
import java.util.List;

public class CommentInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until a list is set; afterwards it holds the caller's own
     * list object, not a copy.
     */
    private List<GetInfoCommentRes.ResultDataBean.ListBean> mList = new ArrayList<>();

    private Context mContext;

    private CommentListener commentListener;

    public CommentInforAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<GetInfoCommentRes.ResultDataBean.ListBean> list) {
        // The caller's list replaces the old one, and every row is redrawn.
        mList = list;
        notifyDataSetChanged();
    }

    public void notifyItemDataChange(int position) {
        // Only sends a change notification for a position that is inside the list; with 5 items,
        // position 5 is ignored. The bean itself must already have been changed in the list.
        if (position < mList.size()) {
            notifyItemRangeChanged(position, 1);
        }
    }

    public void notifyItemDataRemoved(int position) {
        // Only notifies the RecyclerView. The item must already have been removed from the list
        // the adapter holds, or the count and the rows will not match.
        if (position <= mList.size()) {
            notifyItemRangeRemoved(position, 1);
        }

    }

    public void loadMoreData(List<GetInfoCommentRes.ResultDataBean.ListBean> list, int positionStart, int itemCount) {
        // Expects the whole list with the new items already in place. For example, with 10 rows
        // shown and 5 appended, the call is loadMoreData(list, 10, 5), which animates rows 10 to
        // 14 in.
        mList = list;
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_circle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    /**
     * Any exception while binding, such as a null bean field, is printed and swallowed, so the row
     * keeps whatever was set before the failure instead of crashing the list.
     */
    private void setData(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // These three settings are the same for every comment; they are set on each bind
                // because a reused holder may carry other states.
                myViewHolder.role.setVisibility(View.GONE);
                myViewHolder.commentAmount.setVisibility(View.GONE);
                myViewHolder.priase.setVisibility(View.VISIBLE);
                // With no head picture the image view is not touched, so it keeps what it showed
                // before.
                if (mList.get(position).getUserHeadPic() != null) {
                    Glide.with(mContext)
                            .load(mList.get(position).getUserHeadPic().getAccessoryUrl())
                            .placeholder(R.mipmap.default_head)
                            .error(R.mipmap.default_head)
                            .into(myViewHolder.circleHeadImage);
                }
                // TextUtils.isEmpty already treats null as empty, so a null or blank nickname gets
                // the fixed fallback name.
                if(mList.get(position).getUserNickName()!=null&&!TextUtils.isEmpty(mList.get(position).getUserNickName()))
                {
                    myViewHolder.name.setText(mList.get(position).getUserNickName());
                }else{
                    myViewHolder.name.setText("未知用户");
                }

                myViewHolder.nameBelow.setText(mList.get(position).getCreateTime());
                myViewHolder.content.setText(mList.get(position).getContent());
                // Appending "" turns the count into a String, so setText takes text instead of
                // reading the int as a string resource id.
                myViewHolder.priase.setText(mList.get(position).getPraiseCount() + "");
                // The praise view is selected only when praiseFlag is exactly 1; any other value
                // clears it.
                myViewHolder.priase.setSelected(mList.get(position).getPraiseFlag() == 1);
                myViewHolder.content.setText(mList.get(position).getContent());
                // Both media areas are hidden first, so at most the one that matches commentType
                // becomes visible below.
                myViewHolder.circleImageGroup.setVisibility(View.GONE);
                myViewHolder.videoFrame.setVisibility(View.GONE);

                // commentType:2图片,3视频
                if (mList.get(position).getCommentType() == 2) {
                    // Collects every accessory URL in list order for the image group; a null or
                    // empty accessory list leaves the group hidden.
                    ArrayList<String> attachUrls = new ArrayList<>();
                    if (mList.get(position).getAccessoryDOList() != null && mList.get(position).getAccessoryDOList().size() > 0) {
                        for (int i = 0; i < mList.get(position).getAccessoryDOList().size(); i++) {
                            attachUrls.add(mList.get(position).getAccessoryDOList().get(i).getAccessoryUrl());
                        }
                        myViewHolder.circleImageGroup.setVisibility(View.VISIBLE);
                        myViewHolder.circleImageGroup.setAttachList(attachUrls);
                    }

                }
                if (mList.get(position).getCommentType() == 3) {
                    if (mList.get(position).getAccessoryDOList() != null && mList.get(position).getAccessoryDOList().size() > 0) {
                        // Only the first accessory is used for video; its URL is loaded as the
                        // thumbnail, and the frame stays hidden if the URL is null or empty.
                        String url = mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl();
                        if (url != null && !TextUtils.isEmpty(url)) {
                            myViewHolder.videoFrame.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(url)
                                    .placeholder(R.mipmap.default_image_small)
                                    .error(R.mipmap.default_image_small)
                                    .dontAnimate()
                                    .into(myViewHolder.videoThumb);//加载实际需要用到的视频第一帧图
                        }
                    }
                }

                //设置是否显示分割线
                if (position == mList.size() - 1) {
                    // Only the last row hides its divider. With 3 items, position 2 hides it and
                    // positions 0 and 1 show it.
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
        // Each position is reported as its own view type, so a holder is only reused for the same
        // position.
        return position;
    }

    /**
     * An inner, non-static class, so its click handlers can read the adapter's mList and mContext
     * directly.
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
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Opens the album with the index that was tapped and the image list that the group
            // passes back.
            circleImageGroup.setOnImageClick((index, images) -> {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("extra_index", index);
                intent.putExtra("extra_image", images);
                mContext.startActivity(intent);
            });
            videoFrame.setOnClickListener((view) -> {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after rows are inserted or removed.
                int layoutPosition = getLayoutPosition();
                // Checks the accessory list again at tap time and plays the first URL, which is
                // the same one used for the thumbnail.
                if (mList.get(layoutPosition).getAccessoryDOList() != null && mList.get(layoutPosition).getAccessoryDOList().size() > 0) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("videoPath", mList.get(layoutPosition).getAccessoryDOList().get(0).getAccessoryUrl());
                    mContext.startActivity(intent);
                }
            });
            // setCommentListener must be called before the first praise tap, because
            // commentListener is not null-checked.
            priase.setOnClickListener((view) -> {
                // The listener gets the row position and handles the praise action; this adapter
                // does not change the count or the selected state itself.
                commentListener.onClickPraise(getLayoutPosition());
            });

        }
    }

    /**
     * Callback through which the hosting screen handles praise taps; it has only this one method.
     */
    public interface CommentListener {
        void onClickPraise(int position);
    }
}
