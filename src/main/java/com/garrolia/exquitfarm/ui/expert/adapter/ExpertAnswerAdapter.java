/*
 * Shows the replies to one question in a RecyclerView. The list comes in through setList or
 * loadMoreData, and onBindViewHolder passes each position to setData, which fills one
 * adapter_circle row: the author, praise count and state, text, an image group or a video
 * thumbnail, the time, and a divider. Each MyViewHolder sets up its own click handlers: images
 * open AlbumActivity, the video frame opens VideoActivity, and the praise button flips its count
 * on screen before it reports the row through OnInterNetListener. The caller owns the list and
 * edits it before it calls the notify helpers.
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
import com.garrolia.exquitfarm.bean.res.QuestionDetailRes;
import com.garrolia.exquitfarm.ui.home.activity.AlbumActivity;
import com.garrolia.exquitfarm.ui.home.activity.VideoActivity;
import com.garrolia.exquitfarm.views.CircleImageGroup;

import java.util.ArrayList;
import java.util.List;

public class ExpertAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so that getItemCount returns 0 before setList; after that it is the caller's
     * own list object, not a copy.
     */
    private List<QuestionDetailRes.ResultDataBean.ReplyDOListBean> mList = new ArrayList<>();
    private Context mContext;

    public ExpertAnswerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Receives the layout position of a praised row, so the caller can send the change and update
     * the model.
     */
    public interface OnInterNetListener {
        void onPraiseItem(int position);
    }

    private OnInterNetListener onInterNetListener;

    public void setOnInterNetListener(OnInterNetListener onInterNetListener) {
        this.onInterNetListener = onInterNetListener;
    }


    public void setList(List<QuestionDetailRes.ResultDataBean.ReplyDOListBean> list) {
        // Replacing the whole list needs a full refresh, because positions from the old list no
        // longer mean anything.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * item view data update
     *
     * @param position
     */
    public void notifyItemDataChange(int position) {
        // Positions past the end are ignored, so a stale index causes no notification.
        if (position < mList.size()) {
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * The caller removes the item from the list first, so the position may equal the new size.
     */
    public void notifyItemDataRemoved(int position) {
        if (position <= mList.size()) {
            notifyItemRangeRemoved(position, 1);
        }
    }

    /**
     * oldCount is the first new position and lastCount is the number added; with 10 old rows and 5
     * new ones, rows 10 to 14 are inserted.
     */
    public void loadMoreData(List<QuestionDetailRes.ResultDataBean.ReplyDOListBean> list, int oldCount, int lastCount) {
        this.mList = list;
        notifyItemRangeInserted(oldCount, lastCount);
        // The former last row is bound again, so its divider shows.
        if (oldCount > 0) notifyItemChanged(oldCount - 1);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; the per-position view type only keeps holders apart
        // in the recycling pool.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_circle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, position);
    }

    private void setData(RecyclerView.ViewHolder holder, final int position) {
        // An exception while binding is only printed, so a row with bad data keeps whatever its
        // holder showed before.
        try {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Holders are reused, so the visibility of every optional view is reset before the
                // row's own data decides it.
                myViewHolder.role.setVisibility(View.VISIBLE);
                myViewHolder.commentAmount.setVisibility(View.GONE);
                myViewHolder.priase.setVisibility(View.VISIBLE);
                myViewHolder.creatTime.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(mList.get(position).getHeadPictureurl())
                        .placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
                        .into(myViewHolder.circleHeadImage);
                myViewHolder.name.setText(mList.get(position).getUserName());
                myViewHolder.role.setText(mList.get(position).getProfessionalTitle());
                myViewHolder.nameBelow.setText(mList.get(position).getCompanyName());
                myViewHolder.priase.setText(mList.get(position).getPraiseCount()+"");
                // Only a flag of exactly 1 shows the button as selected; every other value shows
                // it unselected.
                myViewHolder.priase.setSelected(mList.get(position).getPraiseFlag()==1);
                myViewHolder.content.setText(mList.get(position).getDescription());
                // The image group and the video frame both start hidden, and at most one is shown
                // below, depending on accessoryType.
                myViewHolder.circleImageGroup.setVisibility(View.GONE);
                myViewHolder.videoFrame.setVisibility(View.GONE);
                // Type 2 collects every attachment URL in order; for example, three attachments
                // give a list of three URLs to the image group, while an empty or null list keeps
                // the group hidden.
                if (mList.get(position).getAccessoryType() == 2) {//如果类型为图片
                    ArrayList<String> list = new ArrayList<>();
                    if (mList.get(position).getAccessoryDOList() != null && mList.get(position).getAccessoryDOList().size() > 0) {
                        for (int j = 0; j < mList.get(position).getAccessoryDOList().size(); j++) {
                            list.add(mList.get(position).getAccessoryDOList().get(j).getAccessoryUrl());
                        }
                        myViewHolder.circleImageGroup.setVisibility(View.VISIBLE);
                        myViewHolder.circleImageGroup.setAttachList(list);
                    }
                }
                // Type 3 uses only the first attachment, and Glide loads that URL as the thumbnail
                // image.
                if (mList.get(position).getAccessoryType() == 3 && mList.get(position).getAccessoryDOList() != null && mList.get(position).getAccessoryDOList().size()>0) {
                    String videoUrl = mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl();
                    // A null or empty URL leaves the video frame hidden.
                    if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                        myViewHolder.videoFrame.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(videoUrl)
                                .placeholder(R.mipmap.default_image_small).error(R.mipmap.default_image_small)
                                .dontAnimate().into(myViewHolder.videoThumb);
                    }
                }
                myViewHolder.creatTime.setText(mList.get(position).getCreateTime());
                // Only the last row hides its divider, which is why loadMoreData rebinds the
                // former last row.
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
        // Each position reports its own view type, so a recycled holder is offered back only to a
        // row with the same type number.
        return position;
    }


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
        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The album gets the tapped index and the same URL list that setData passed to the
            // group.
            circleImageGroup.setOnImageClick((index, attachList) -> {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("extra_index", index);
                intent.putExtra("extra_image", attachList);
                mContext.startActivity(intent);
            });

            videoFrame.setOnClickListener(view -> {
                // The position is read when the user clicks, not when the holder was built, so the
                // row's current element is the one used.
                int position = getLayoutPosition();
                if (mList.get(position).getAccessoryDOList()!=null&&mList.get(position).getAccessoryDOList().size()>0){
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("videoPath", mList.get(position).getAccessoryDOList().get(0).getAccessoryUrl());
                    mContext.startActivity(intent);
                }
            });

            // The shown count comes from the model's count without the user's own praise, which
            // is not changed here. With a count of 5, one tap shows 6 and the next tap shows 5
            // again. setOnInterNetListener must be called before the first tap.
            priase.setOnClickListener(view -> {
                // The on-screen count is worked out from the selected state of the button rather
                // than from praiseFlag, so repeated taps alternate between the base count and one
                // more than it.
                final int priaseCount=mList.get(getLayoutPosition()).getPraiseCount()-mList.get(getLayoutPosition()).getPraiseFlag();
                if (priase.isSelected()){
                    priase.setText(priaseCount+"");
                }else {
                    priase.setText((priaseCount+1)+"");
                }
                priase.setSelected(!priase.isSelected());
                onInterNetListener.onPraiseItem(getLayoutPosition());
            });
        }
    }

}
