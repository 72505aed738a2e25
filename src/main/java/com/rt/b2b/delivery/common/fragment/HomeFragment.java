/*
 * Home screen that shows the nickname, three pending counts, an update time, an unread-message
 * badge and a two-column menu grid, refreshed from the mainPage request. Its view fields are
 * filled by HomeFragment$$ViewBinder and are dereferenced in exInitView, so binding must happen
 * first. onResume and onHiddenChanged(false) load at once and start a repeating 15-minute timer;
 * onPause and hiding set closeTimer so the next tick ends the loop. The success callback copies
 * HomeBean values into the views and passes the function list to MenuAdapter.
 */
package com.rt.b2b.delivery.common.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.MainActivity;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseFragment;
import com.rt.b2b.delivery.account.activity.MessageActivity;
import com.rt.b2b.delivery.application.ApiRequest;
import com.rt.b2b.delivery.application.AppContext;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.common.adapter.MenuAdapter;
import com.rt.b2b.delivery.common.bean.HomeBean;
import com.rt.b2b.delivery.sendback.activity.ReturnGoodsManageActivity;

import lib.core.async.TimerHelper;
import lib.core.http.ApiCallback;
import lib.core.utils.CollectionUtil;

public class HomeFragment extends BaseFragment {

    private MenuAdapter adapter;
    /**
     * Checked only when a timer tick fires, so polling stops at the next tick, not immediately.
     */
    private boolean closeTimer = false;
    public TextView nickname;
    public ImageView message;
    public TextView num;    //未读消息数目
    public TextView tvTake;
    public LinearLayout btnTake;
    public TextView tvSend;
    public LinearLayout btnSend;
    public TextView tvReturn;
    public LinearLayout btnReturn;
    public TextView updateDate;
    public RecyclerView menuList;

    @Override
    protected void exInitView(View contentView) {
        super.exInitView(contentView);

        nickname.setText(UserSession.getInstance().getNickname());
        // Two columns, vertical, not reversed.
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new MenuAdapter(getActivity());
        menuList.setAdapter(adapter);

        // The badge and the message icon both open MessageActivity.
        num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getActivity());
            }
        });

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getActivity());
            }
        });

        //待取件
        btnTake.setOnClickListener(new View.OnClickListener() {
            // Casts the host to MainActivity, so this fragment must live inside MainActivity or
            // the click throws ClassCastException; tab index 0 for pending pickups, 1 below for
            // pending delivery.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).switchTab(0);
            }
        });

        //待发货
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).switchTab(1);
            }
        });

        //待取退货
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnGoodsManageActivity.start(getContext());
            }
        });
    }

    /**
     * Each tick reloads and reschedules itself, so a single post keeps polling until closeTimer is
     * true when a tick fires.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (closeTimer){
                return;
            }
            loadData();
            loadTimer();
        }
    };

    /**
     * Calls removeCallbacks for runnable before posting it with a delay of 1000 * 60 * 15 = 900000
     * ms; onResume, onHiddenChanged and the runnable itself all call this method.
     */
    private void loadTimer(){
        // 每隔15分钟轮询一次
        TimerHelper.getInstance().removeCallbacks(runnable);
        TimerHelper.getInstance().postDelayed(runnable, 1000 * 60 * 15);
    }

    private void loadData(){
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(AppContext.getInstance().wirelessAPI.mainPage);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends the user name and the session's msgTime along with the request.
        params.put("uname", UserSession.getInstance().getUserName());
        params.put("msgTime", UserSession.getInstance().msgTime);
        builder.setParams(params);
        builder.setResultClass(HomeBean.class);
        builder.setTag(this);
        builder.setCallback(new ApiCallback<HomeBean>() {
            @Override
            public void onSucceed(int requestId, HomeBean result) {
                super.onSucceed(requestId, result);
                // When CollectionUtil.isEmpty treats the result as empty, nothing is updated and
                // the previous values stay on screen.
                if (!CollectionUtil.isEmpty(result)){
                    tvTake.setText(result.waitPickup);
                    tvSend.setText(result.waitDelivery);
                    tvReturn.setText(result.waitRefund);
                    // The localized label is prefixed to refreshTime.
                    updateDate.setText(getResources().getString(R.string.main_home_update_time) + result.refreshTime);
                    adapter.setFunctions(result.functions);
                    // The badge is hidden whenever CollectionUtil.isEmpty reports the int count as
                    // empty.
                    if (CollectionUtil.isEmpty(result.messageCount)){
                        num.setVisibility(View.GONE);
                    }else {
                        num.setVisibility(View.VISIBLE);
                        // Counts above 99 collapse, so 150 shows "99+" while 42 shows "42".
                        String count = result.messageCount > 99 ? "99+" : "" + result.messageCount;
                        num.setText(count);
                    }
                }

            }

            @Override
            public void onFailed(int requestId, int errorCode, String errorMessage) {
                // Failure only defers to the base callback, leaving the previous values displayed.
                super.onFailed(requestId, errorCode, errorMessage);
            }
        });
        builder.build().execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads and restarts polling; becoming hidden only sets the flag so the
        // pending tick stops itself.
        if (!hidden) {
            nickname.setText(UserSession.getInstance().getNickname());
            closeTimer = false;
            loadData();
            loadTimer();
        } else {
            closeTimer = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads immediately on resume instead of waiting up to 15 minutes for the next tick.
        nickname.setText(UserSession.getInstance().getNickname());
        closeTimer = false;
        loadData();
        loadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The posted runnable is not removed here; it fires and returns without reloading.
        closeTimer = true;
    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_home;
    }
}
