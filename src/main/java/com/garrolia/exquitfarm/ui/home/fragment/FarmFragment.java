/*
 * Builds the farm home screen: a one-image banner with page dots, a short price-situation list, a
 * paged news list, a search bar that fades in as the page scrolls, and shortcut buttons.
 * onCreateView binds the views, sets up state and the refresh layout, then asks FarmPresent for
 * situation and news data. The presenter answers through onResponseFarmSitu, onResponseFarmInfo or
 * onErrorCallBack, and each updates views only while the host activity is alive. pageNo is the
 * shared paging state: pull-to-refresh resets it to 1 so the next news reply replaces the list,
 * and loading more raises it so the reply is appended. EventBus events re-request the situation
 * list after login or logout and refresh the unread badge.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garrolia.exquitfarm.MyApplication;
import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.base.BaseFragment;
import com.garrolia.exquitfarm.bean.res.FarmSituationRes;
import com.garrolia.exquitfarm.bean.res.InfoListRes;
import com.garrolia.exquitfarm.config.Config;
import com.garrolia.exquitfarm.ui.expert.activity.FindExpertActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmManagerActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmRealActivity;
import com.garrolia.exquitfarm.ui.farm.activity.FarmSituationActivity;
import com.garrolia.exquitfarm.ui.farm.activity.SearchActivity;
import com.garrolia.exquitfarm.ui.home.activity.InformationActivity;
import com.garrolia.exquitfarm.ui.home.activity.QRCodeActivity;
import com.garrolia.exquitfarm.ui.home.adapter.FarmNewsAdapter;
import com.garrolia.exquitfarm.ui.home.present.FarmContact;
import com.garrolia.exquitfarm.ui.home.present.FarmPresent;
import com.garrolia.exquitfarm.ui.mine.activity.LoginActivity;
import com.garrolia.exquitfarm.utils.EventBean;
import com.garrolia.exquitfarm.utils.EventBusUtil;
import com.garrolia.exquitfarm.utils.StatusBarCompat;
import com.garrolia.exquitfarm.utils.StatusBarUtil;
import com.garrolia.exquitfarm.utils.Utils;
import com.garrolia.exquitfarm.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view callback and as the refresh layout's delegate, so one object
 * handles network replies and pull gestures.
 */
public class FarmFragment extends BaseFragment<FarmContact.Presenter> implements FarmContact.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.newsAmount)
    TextView newsAmount;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.situLinear)
    LinearLayout situLinear;
    @BindView(R.id.farmNewsRecycle)
    RecyclerView farmNewsRecycle;
    @BindView(R.id.noMoreData)
    TextView noMoreData;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.searchLeftIcon)
    ImageView searchLeftIcon;
    @BindView(R.id.searchContent)
    TextView searchContent;
    @BindView(R.id.searchRightIcon)
    ImageView searchRightIcon;
    @BindView(R.id.searchLinear)
    LinearLayout searchLinear;
    /**
     * Holds the binding made in onCreateView; onDestroy calls unbind on it, after which every
     * bound view field is null.
     */
    Unbinder unbinder;

    private FarmPresent farmPresent;
    /**
     * Drawable resource ids shown by the banner; getData adds a single local image, and the list's
     * size decides whether page dots exist.
     */
    private List<Integer> bannerList;
    /**
     * One dot view per banner entry, in banner order, so dot i matches page i in clickIndicator.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Backing lists that replies refill; farmNewsList keeps earlier pages until a page-1 reply
     * clears it.
     */
    private List<FarmSituationRes.ResultDataBean.ListBean> situList;
    private List<InfoListRes.ResultDataBean.ListBean> farmNewsList;
    private FarmNewsAdapter farmNewsAdapter;

    /**
     * Current news page, starting at 1; refresh resets it and loading more increments it before
     * the request is sent.
     */
    private int pageNo = 1;
    private int pageSize = 10;


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(EventBean bean) {
        super.receiveEvent(bean);
        // After a login or logout event the situation list is requested again; the news list is
        // left as is.
        if (bean.getEventCode()==Config.EventBus_Code_LoginOrExit){
            getSitu();
        }
        // An unread-count event only refreshes the badge text and visibility.
        if (bean.getEventCode()== Config.EventBus_Code_messageUnread){
            setUnreadNews();
        }
    }

    private void setUnreadNews() {
        // Offline users never see the badge; online it hides at zero and caps the text, so 150
        // shows "99+" while 7 shows "7".
        if (MyApplication.isOnline()){
            newsAmount.setVisibility(MyApplication.getUnreadMessageCount()==0?View.GONE:View.VISIBLE);
            newsAmount.setText(MyApplication.getUnreadMessageCount() > 99 ? "99+" : (MyApplication.getUnreadMessageCount()+""));
        }else {
            newsAmount.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before init and the other setup steps, since they read the bound
        // fields; init also creates farmPresent, which getData needs.
        View view = inflater.inflate(R.layout.fragment_farm, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        initRefresh();
        setListener();
        getData();
        // The badge is set once here from the current count; later changes arrive through
        // receiveEvent.
        setUnreadNews();

        return view;
    }



    private void init() {

        // Pads the search bar's top by the height from Utils.getWindowStateHeight while the next
        // step makes the status bar transparent from KitKat on, so the page can draw behind the
        // status bar while the search bar's content starts below that padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            searchLinear.setPadding(0, Utils.getWindowStateHeight(getContext()), 0, 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        } else {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.BLACK);
        }



        farmPresent = new FarmPresent(this);

        // The search box is only a tappable label; tapping searchLinear opens SearchActivity, and
        // the side icons set here are swapped for black versions once the page scrolls past 30.
        searchContent.setText("搜索农产品名称");
        searchLeftIcon.setVisibility(View.VISIBLE);
        searchRightIcon.setVisibility(View.VISIBLE);

        searchLeftIcon.setImageResource(R.mipmap.scan);
        searchRightIcon.setImageResource(R.mipmap.talk);

        // Lists are created here, once per view creation, so a recreated view starts empty.
        bannerList = new ArrayList<>();
        situList = new ArrayList<>();
        farmNewsList = new ArrayList<>();
        farmNewsAdapter = new FarmNewsAdapter(getContext());
        farmNewsRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        farmNewsRecycle.setAdapter(farmNewsAdapter);

    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        // The second constructor argument enables loading more on the refresh holder.
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
        // Hides the footer view shown while more items load.
        refreshLayout.setIsShowLoadingMoreView(false);
    }

    private void setListener() {


        // Each banner model is a drawable resource id that Glide loads into the page's ImageView;
        // loading is skipped once the activity is gone or finishing.
        banner.setAdapter((BGABanner.Adapter<ImageView, Integer>) (banner, view, model, position) -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                Glide.with(getActivity()).load(model).into(view);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the visible banner page.
                clickIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Every scroll paints the bar white first; the alpha set below decides how much of
                // that white shows.
                searchLinear.setVisibility(View.VISIBLE);
                searchLinear.setBackgroundColor(getResources().getColor(R.color.white));
                // Strictly after KitKat only; on KitKat itself the bar stays opaque white and
                // keeps the icons set in init.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    // Near the top (scrollY up to 30) the background is fully transparent with the
                    // first icon pair; further down the black icons show and alpha equals scrollY
                    // capped at 255, so 100 gives alpha 100 and 400 gives 255.
                    if (scrollView.getScrollY() <=30) {
                        searchLeftIcon.setImageResource(R.mipmap.scan);
                        searchRightIcon.setImageResource(R.mipmap.talk);
                        // mutate gives this view its own drawable state, so the alpha change does
                        // not reach other users of the same drawable.
                        searchLinear.getBackground().mutate().setAlpha(0);
                    } else {
                        searchLeftIcon.setImageResource(R.mipmap.scan_black);
                        searchRightIcon.setImageResource(R.mipmap.talk_black);
                        searchLinear.getBackground().mutate().setAlpha(scrollView.getScrollY() < 255 ? scrollView.getScrollY() : 255);
                    }
                }
            }
        });
    }

    private void getData() {
        // The banner shows one bundled image rather than fetched data, and setData gets no tip
        // texts.
        bannerList.add(R.mipmap.ex_banner);
        banner.setData(bannerList, null);
        initIndicator();

        // Situation and news requests go out together and reply independently.
        getSitu();
        getInfo();
    }

    private void getSitu() {
        farmPresent.onGetSituationList("", 1, 2, "");
    }
    private void getInfo() {
        // Sends the current pageNo, so callers set pageNo before calling.
        farmPresent.onGetFarmInfo(pageNo, pageSize);
    }


    /**
     * Dots are built only when there is more than one banner. With the single local image, no dots
     * are added and clickIndicator returns at once.
     */
    private void initIndicator() {
        if (bannerList != null && bannerList.size() > 1) {
            // Both are cleared so a repeat call rebuilds the dots instead of adding a second set.
            imageViewList.clear();
            indicator.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            for (int i = 0; i < bannerList.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(params);
                indicator.addView(imageView);
                imageViewList.add(imageView);
            }
            // Marks the first dot, matching the banner's starting page.
            clickIndicator(0);
        }

    }


    private void clickIndicator(int position) {
        // With no dots built there is nothing to highlight.
        if (imageViewList == null || imageViewList.size() == 0) {
            return;
        }
        // Every dot is reset on each call, so exactly one dot is selected when position is in
        // range and none when it is not.
        for (int i = 0; i < imageViewList.size(); i++) {
            if (position == i) {
                imageViewList.get(i).setBackgroundResource(R.drawable.point_select);
            } else {
                imageViewList.get(i).setBackgroundResource(R.drawable.point_unselect);
            }
        }
    }


    @OnClick({R.id.farmSituation, R.id.farmReal, R.id.farmManager, R.id.adviceExpert, R.id.farmNews, R.id.searchLeftIcon, R.id.searchLinear, R.id.searchRightIcon})
    public void onViewClicked(View view) {
        // The four farm shortcuts open their screen only when online and the login screen
        // otherwise; news, the scan icon and search open without that check.
        switch (view.getId()) {
            case R.id.farmSituation:
                startActivity(MyApplication.isOnline()?new Intent(getActivity(), FarmSituationActivity.class):new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.farmReal:
                startActivity(MyApplication.isOnline()?new Intent(getActivity(), FarmRealActivity.class):new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.farmManager:
                startActivity(MyApplication.isOnline()?new Intent(getActivity(), FarmManagerActivity.class):new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.adviceExpert:
                startActivity(MyApplication.isOnline()?new Intent(getActivity(), FindExpertActivity.class):new Intent(getActivity(), LoginActivity.class));

                break;
            case R.id.farmNews:
                startActivity(new Intent(getActivity(), InformationActivity.class));
                break;
            case R.id.searchLeftIcon:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.searchRightIcon:
                // The right icon starts no screen itself; it posts an event with the ToNewsFrag
                // code for subscribers to act on.
                EventBusUtil.postEvent(new EventBean(Config.EventBus_Code_ToNewsFrag));
                break;
            case R.id.searchLinear:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }




    @Override
    public void onErrorCallBack(Exception e) {
        super.onErrorCallBack(e);
        // Replies can arrive after the screen closes, so views are touched only while the activity
        // is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Utils.endLoadList(refreshLayout);
            showToast("网络连接失败...");
        }
    }

    @Override
    public void onResponseFarmSitu(String result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A null reply leaves the list and the views unchanged.
            if (result == null) {
                return;
            }
            Utils.endLoadList(refreshLayout);
            try {
                FarmSituationRes res = new Gson().fromJson(result, FarmSituationRes.class);
                if (res.isSuccess()) {
                    // On success the old entries are replaced wholesale; a failed or unparsable
                    // reply keeps the previous list.
                    situList.clear();
                    situList.addAll(res.getResultData().getList());
                    addSituLinear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void addSituLinear() {
        // Rows are rebuilt from scratch each time, and the loop's i<=1 caps them at two, so a list
        // of five yields rows for items 0 and 1.
        situLinear.removeAllViews();

        for (int i = 0; i < situList.size() && i<=1; i++) {
            // Inflated with a null parent, so the XML root's layout attributes are not applied and
            // situLinear gives the row default params when it is added.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_situation, null);

            TextView name = item.findViewById(R.id.name);
            TextView address = item.findViewById(R.id.address);
            TextView price = item.findViewById(R.id.price);
            ImageView priceIv = item.findViewById(R.id.priceIv);
            TextView date = item.findViewById(R.id.date);

            FarmSituationRes.ResultDataBean.ListBean bean = situList.get(i);

            name.setText(bean.getProductName());
            // A missing city shows as empty text; the other fields are set as received.
            address.setText(bean.getDeliverCity() == null ? "" : bean.getDeliverCity());
            price.setText((bean.getMaxPrice() + "元" + "/" + bean.getPriceUnit()));
            date.setText(bean.getPublishDate());

            // Codes 1, 2 and 3 pick the rise, fall and flat icon; any other value leaves the image
            // from the row layout.
            if (bean.getRiseOrDescend() == 1) {
                priceIv.setImageResource(R.mipmap.price_up);
            }
            if (bean.getRiseOrDescend() == 2) {
                priceIv.setImageResource(R.mipmap.price_decrease);
            }
            if (bean.getRiseOrDescend() == 3) {
                priceIv.setImageResource(R.mipmap.price_flat);
            }

            situLinear.addView(item);
        }

    }



    @Override
    public void onResponseFarmInfo(String result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (result == null) {
                return;
            }
            Utils.endLoadList(refreshLayout);
            try {
                InfoListRes res = new Gson().fromJson(result, InfoListRes.class);
                if (res.isSuccess()) {
                    int total = res.getResultData().getTotal();
                    // Page 1 replaces the list and later pages append, so loading page 2 after 10
                    // items gives 20.
                    if (pageNo == 1) {
                        farmNewsList.clear();
                    }
                    farmNewsList.addAll(res.getResultData().getList());
                    farmNewsAdapter.setList(farmNewsList);

                    // For example, page 3 with size 10 and total 25 gives 30 >= 25, so the "no more
                    // data" label is shown.
                    if (pageNo * pageSize >= total) {
                        noMoreData.setVisibility(View.VISIBLE);
                    } else {
                        noMoreData.setVisibility(View.GONE);
                    }

                } else {
                    // A failed reply shows its result code as a toast and leaves the list
                    // unchanged.
                    showToast(res.getResultCode());
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes the next news reply clear the list rather than append to it.
        pageNo = 1;
        getSitu();
        getInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances before requesting, so the reply for the new page is appended; returning true
        // tells the layout that loading has begun.
        pageNo  = pageNo + 1;
        getInfo();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the light status bar mode whenever the fragment resumes.
        StatusBarUtil.setStatusBarLightMode(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not call onResume, so the status bar mode is also
        // reapplied here when the fragment becomes visible again.
        if (!hidden) {
            StatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field and click listener; calling it a second time
        // throws, as unbind in FarmFragment_ViewBinding shows.
        unbinder.unbind();
    }


}
