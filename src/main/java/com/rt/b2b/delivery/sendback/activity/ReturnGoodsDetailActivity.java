/*
 * Shows the goods of one return order for a store as a flat, paged list. start passes the store
 * and order numbers as extras, initData reads them, wires the adapter and requests the first page,
 * and setupViews hooks the adapter's load-more event to request the next page. Every response goes
 * to detailCallback, which hands it to handleDetail to flatten the grouped goods and feed the
 * adapter. The pageIndex and loadingMore fields are shared between loadData and handleDetail, and
 * the destroyed flag stops late responses from touching the screen after onDestroy.
 */
package com.rt.b2b.delivery.sendback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.sendback.adapter.ReturnGoodsAdapter;
import com.rt.b2b.delivery.sendback.adapter.ReturnGoodsDetailAdapter;
import com.rt.b2b.delivery.sendback.service.ReturnGoodsDetailService;
import com.rt.b2b.delivery.sendback.bean.ReturnGoodsDetailBean;

import java.util.ArrayList;

import lib.core.bean.TitleBar;
import lib.core.http.ApiCallback;

public class ReturnGoodsDetailActivity extends BaseActivity{
    /**
     * The extra keys must match the ones read in initData; either value may be null and is handed
     * on to the service unchanged.
     */
    public static void start(Context context,String stationNo,String orderNo){
        Intent intent = new Intent(context, ReturnGoodsDetailActivity.class);
        intent.putExtra("EXTRA_STATION", stationNo);
        intent.putExtra("EXTRA_ORDER", orderNo);
        context.startActivity(intent);
    }

    private String stationNo;
    private String orderNo;
    private ReturnGoodsDetailService detailService;
    private ReturnGoodsDetailAdapter adapter;
    /**
     * Last page shown; only handleDetail advances it, so a failed load-more leaves it unchanged
     * and the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Set by every loadData call and read when the response arrives, to tell handleDetail whether
     * it holds a next page or the first page.
     */
    private boolean loadingMore;
    /**
     * Set in onDestroy; detailCallback checks it so responses arriving afterwards are dropped.
     */
    private boolean destroyed;

    public RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        this.stationNo = intent.getStringExtra("EXTRA_STATION");
        this.orderNo = intent.getStringExtra("EXTRA_ORDER");

        detailService = new ReturnGoodsDetailService();

        adapter =  new ReturnGoodsDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.return_detail_title));
    }

    /**
     * onFailed only defers to the base class, so a failed request leaves the list as it was; the
     * loading dialog is still closed in onResponseFinish.
     */
    ApiCallback detailCallback = new ApiCallback<ReturnGoodsDetailBean>(){
        @Override
        public void onFailed(int requestCode, int errCode, String errMsg) {
            super.onFailed(requestCode, errCode, errMsg);
        }

        @Override
        public void onSucceed(int requestCode, ReturnGoodsDetailBean dataObj) {
            if(destroyed){
                return;
            }
            handleDetail(requestCode,dataObj);
        }

        @Override
        public void onResponseFinish(int requestCode) {
            if(destroyed){
                return;
            }
            LoadingDialog.getInstance().dismiss(ReturnGoodsDetailActivity.this,false);
        }
    };

    @Override
    protected void onDestroy() {
        // The flag is set before dismissing because onResponseFinish skips its own dismiss once
        // destroyed, leaving this call to close the dialog.
        destroyed=true;
        LoadingDialog.getInstance().dismiss(this,false);
        super.onDestroy();
    }

    private void handleDetail(int requestCode, ReturnGoodsDetailBean bean){
        // The page advances only on success: with pageIndex 1, a load-more requests page 2, and
        // when that arrives pageIndex becomes 2, so the next load-more asks for page 3.
        if(loadingMore){
            pageIndex++;
        }
        ArrayList<ReturnGoodsDetailBean.OrderGoods> goods=buildGoodsList(bean.detailList);
        // The second argument is true only for a first-page response. More pages are assumed when
        // the number of order groups, not flattened goods, reaches the adapter's page size: with
        // page size 10, 10 groups allow another load and 3 do not.
        adapter.setData(goods,!loadingMore,bean.detailList!=null&&bean.detailList.size()>=adapter.getPageSize());
    }

    @Override
    protected void setupViews() {
        // Relies on adapter having been created in initData.
        adapter.setLoadMoreListener(new ReturnGoodsAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(ReturnGoodsAdapter.AdapterItem adapterItem) {
                loadData(true);
            }

            @Override
            public void onRetry(ReturnGoodsAdapter.AdapterItem adapterItem) {

            }
        });
    }

    private void loadData(boolean loadMore){
        loadingMore=loadMore;
        // A load-more asks for the page after the last one shown, while a first load reuses
        // pageIndex, which starts at 1; only first loads show the blocking loading dialog.
        int pageNo=pageIndex;
        if(loadingMore){
            pageNo++;
        }
        if (!loadMore) {
            LoadingDialog.getInstance().show(this);
        }
        detailService.loadDetail(stationNo,orderNo,pageNo,detailCallback);
    }

    /**
     * Flattens each order group's goods into one list, marking the group's first good with isFirst
     * and copying the group's orderNo onto every good; the beans are changed in place. A null
     * input gives an empty list; groups A:(g1,g2) and B:(g3) give g1(first, A), g2(A), g3(first,
     * B).
     */
    private ArrayList<ReturnGoodsDetailBean.OrderGoods> buildGoodsList(ArrayList<ReturnGoodsDetailBean.DetailList> detailLists){
        ArrayList<ReturnGoodsDetailBean.OrderGoods> goods= new ArrayList<>();
        if(detailLists==null){
            return goods;
        }
        for(ReturnGoodsDetailBean.DetailList detailList:detailLists){
            for(int i=0; i<detailList.orderGoods.size();i++){
                if(i==0){
                    detailList.orderGoods.get(i).isFirst=true;
                }
                detailList.orderGoods.get(i).orderNo=detailList.orderNo;
                goods.add(detailList.orderGoods.get(i));
            }
        }
        return goods;
    }


}
