/*
 * Shows a list whose adapter is fed by two MyPageNetModel requests: code 10 loads the my-page data
 * and code 11 loads the payment report. Both requests share one ApiCallback, which dispatches on
 * the request code and casts the result to MyPageBean or PayReportBean. Both are reloaded whenever
 * the fragment becomes visible, on resume or when it is unhidden. The adapter can also request
 * only the payment report again through its refresh listener.
 */
package com.rt.b2b.delivery.account.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseFragment;
import com.rt.b2b.delivery.account.adapter.CenterAdapter;
import com.rt.b2b.delivery.account.adapter.holder.AdapterCallbacks;
import com.rt.b2b.delivery.account.model.MyPageNetModel;
import com.rt.b2b.delivery.account.bean.MyPageBean;
import com.rt.b2b.delivery.account.bean.PayReportBean;

import lib.core.net.ApiCallback;

public class CenterFragment extends BaseFragment {

    private MyPageNetModel netModel;
    private CenterAdapter adapter;

    @Override
    protected int exInitLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void exInitView(View view) {
        super.exInitView(view);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.layout_content);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CenterAdapter(getActivity(), recycler);
        recycler.setAdapter(adapter);
        adapter.setDataRefreshListener(new AdapterCallbacks.DataRefreshListener() {
            @Override
            public void onDataRefresh() {
                // Reloads only the payment report (code 11). netModel must already exist when the
                // adapter calls this, and it is created in exInitData.
                netModel.loadPayReport(11, callback);
            }
        });
    }

    @Override
    protected void exInitData() {
        super.exInitData();
        // Created once and kept across repeated exInitData calls.
        if (netModel == null) {
            netModel = new MyPageNetModel();
        }
    }

    private void loadData() {
        netModel.loadMyPage(10, callback);
        netModel.loadPayReport(11, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips loading on resume; onHiddenChanged loads the data when it is
        // shown.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    private ApiCallback callback = new ApiCallback() {

        @Override
        public void onSucceed(int requestCode, Object obj) {
            super.onSucceed(requestCode, obj);
            // Only codes 10 and 11 are handled; any other request code falls through and is
            // ignored.
            switch (requestCode) {
                case 10: {
                    // The result is dropped if the adapter has not been created yet.
                    if (adapter != null) {
                        adapter.setMyPageData(((MyPageBean) obj));
                    }
                    break;
                }
                case 11: {
                    if (adapter != null) {
                        adapter.setPayReportData((PayReportBean) obj);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netModel != null) {
            // Cancels outstanding requests so the shared callback is not driven after destroy.
            netModel.cancel();
        }
    }

}
