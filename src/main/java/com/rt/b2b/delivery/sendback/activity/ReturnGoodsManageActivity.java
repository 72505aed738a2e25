/*
 * Shows a paged, pull-to-refresh list of return records and lets each row pick orders, call,
 * navigate, open details and submit a return. loadFirstPage and pull-to-refresh fetch from page 1,
 * while the adapter's load-more fetches the page after pageIndex. List requests and return
 * submissions both report to the one listCallback, which tells them apart by request code: a list
 * response goes to handleListResult and a successful submit triggers a refresh. Row actions arrive
 * through adapterListener as positions into adapter.getItems(), and pageIndex and loadingMore are
 * shared between the request methods and the callback.
 */
package com.rt.b2b.delivery.sendback.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.lib.component.ptr.PullToRefreshBase;
import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.helper.LocationHelper;
import com.rt.b2b.delivery.management.helper.OrderSelectDialogHelper;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.sendback.adapter.ReturnGoodsAdapter;
import com.rt.b2b.delivery.sendback.adapter.ReturnGoodsManageAdapter;
import com.rt.b2b.delivery.sendback.service.ReturnGoodsListService;
import com.rt.b2b.delivery.sendback.service.ReturnGoodsSubmitService;
import com.rt.b2b.delivery.sendback.bean.ReturnGoodsListBean;

import java.util.Arrays;
import java.util.List;

import lib.core.bean.TitleBar;
import lib.core.http.ApiCallback;
import lib.core.utils.CollectionUtil;
import lib.core.utils.LogUtil;
import lib.core.utils.PhoneUtil;
import lib.core.utils.ToastUtil;

public class ReturnGoodsManageActivity extends BaseActivity {

	public static void start(Context context) {
		Intent intent = new Intent(context, ReturnGoodsManageActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The last page loaded; it advances only when a load-more response arrives and is reset to 1
	 * by refresh. loadingMore tells the shared callback whether the current list response is a
	 * next page.
	 */
	private int pageIndex = 1;
	private boolean loadingMore = false;

	/**
	 * Bound by the view binder; it must be set before setupViews runs.
	 */
	public PullToRefreshRecyclerView refreshLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_return_goods_manage;
	}

	@Override
	protected void setupViews() {
		// adapter and orderSelectDialog are created here, and the callbacks and row actions all
		// use them.
		RecyclerView recyclerView = refreshLayout.getRefreshableView();
		adapter = new ReturnGoodsManageAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		orderSelectDialog = new OrderSelectDialogHelper(this);
		adapter.setLoadMoreListener(new ReturnGoodsAdapter.LoadMoreListener() {
			@Override
			public void onLoadMore(ReturnGoodsAdapter.AdapterItem adapterItem) {
				loadData(true);
			}

			@Override
			public void onRetry(ReturnGoodsAdapter.AdapterItem adapterItem) {

			}
		});
		refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
			@Override
			public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				onPullToRefresh(refreshView);
			}
		});

		adapter.setListener(adapterListener);
	}

	@Override
	protected void setupTitleBar(TitleBar titleBar) {
		super.setupTitleBar(titleBar);
		titleBar.setTitle(getString(R.string.return_manage_title));
	}

	@Override
	protected void loadFirstPage() {
		LoadingDialog.getInstance().show(this);
		loadData(false);
	}

	private ReturnGoodsListService listService;

	private void loadData(boolean loadMore) {
		// A load-more is dropped while a pull-to-refresh is running, so a next-page append cannot
		// land between a refresh resetting pageIndex to 1 and its page-1 result.
		if (loadMore && refreshLayout.isRefreshing()) {
			return;
		}
		loadingMore = loadMore;
		// The service is created lazily here; refresh calls listService directly, so it needs an
		// earlier loadData.
		if (listService == null) {
			listService = new ReturnGoodsListService();
		}
		int pageNo = pageIndex;
		if (loadingMore) {
			pageNo++;
		}
		// The 11 passed here matches the list request code that listCallback routes to
		// handleListResult.
		listService.queryList("", pageNo, 11, listCallback);
	}

	private ReturnGoodsSubmitService submitService;

	private void refresh() {
		// Clearing loadingMore first makes the page-1 response reset the list instead of advancing
		// the page; pageIndex is reset before the response, so it stays 1 even if the request
		// fails.
		loadingMore = false;
		LogUtil.print("refreshSuccessStatus");
		pageIndex = 1;
		listService.queryList("", 1, 11, listCallback);
	}

	/**
	 * Shared by list queries (code 11) and return submissions (code 10), so each handler branches
	 * on requestCode.
	 */
	ApiCallback<ReturnGoodsListBean> listCallback = new ApiCallback<ReturnGoodsListBean>() {
		@Override
		public void onSucceed(int requestCode, ReturnGoodsListBean listResponse) {
			switch (requestCode) {
				case 10:
					//退货成功
					refresh();
					break;
				case 11:
					//列表请求
					handleListResult(listResponse);
					break;
				default:
					//无其他请求
					break;
			}
		}

		@Override
		public void onResponseFinish(int requestCode) {

			// Runs for every request code, including load-more requests that never showed the
			// dialog.
			LoadingDialog.getInstance().dismiss(ReturnGoodsManageActivity.this, false);
		}

		@Override
		public void onFailed(int requestCode, int errCode, final String errMsg) {
			ToastUtil.show(errMsg);
			// Only a failed first-page list request switches the adapter to its error state; a
			// failed load-more or submit just shows the toast, and pageIndex is left as it was, so
			// the next load-more asks for the same page.
			if (!loadingMore && requestCode == 11) {
				adapter.showLoadError();
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.onRefreshComplete();
			}
		}
	};

	/**
	 * Ends any pull-to-refresh, advances pageIndex for a next page, and precomputes each row's
	 * order data before handing the rows to the adapter.
	 */
	private void handleListResult(ReturnGoodsListBean listResponse) {
		if (refreshLayout.isRefreshing()) {
			refreshLayout.onRefreshComplete();
		}
		if (loadingMore) {
			pageIndex++;
		}
		for (ReturnGoodsListBean.RefundList list : listResponse.refundList) {
			// orderNos is split into selectable OrderIdItem entries; jointOrderIdString returns
			// display text at index 0 and the full selection at index 1, which submitReturn later
			// splits on commas.
			list.splitOrderIdList = OrderIdItem.splitOrderIds(list.orderNos, null);
			String[] ords = OrderIdItem.jointOrderIdString(list.splitOrderIdList, false, false);
			list.selectedOrderStringForShow = ords[0];
			list.allSelectedOrderString = ords[1];
		}
		// The second argument is true for a first page or a refresh.
		adapter.setData(listResponse.refundList, !loadingMore);
	}

	private void onPullToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		refresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending list requests. successDialog is dismissed and cleared so the dialog is
		// rebuilt if it is shown again.
		if (listService != null)
			listService.cancel();
		if (successDialog != null && successDialog.isShowing()) {
			successDialog.dismiss();
		}
		successDialog = null;
	}

	private ReturnGoodsManageAdapter adapter;
	private OrderSelectDialogHelper orderSelectDialog;

	private ReturnGoodsManageAdapter.ReturnGoodsManageListener adapterListener = new ReturnGoodsManageAdapter.ReturnGoodsManageListener() {
		@Override
		public void onOrderSelect(int position) {
			showOrderSelect(position);
		}

		@Override
		public void onCall(String phone) {
			callPhone(phone);
		}

		@Override
		public void onNavigate(int position) {

			navigateToStore(adapter.getItems().get(position));
		}

		@Override
		public void onDetail(int position) {

			// The comma-separated selected orders, not a single order number, go to the detail
			// screen as its order argument.
			openDetail(adapter.getItems().get(position).stationNo, adapter.getItems().get(position).allSelectedOrderString);
		}

		@Override
		public void onSubmit(int position) {
			// A submission goes through a confirmation dialog rather than straight to the service.
			showSuccessDialog(position);
		}
	};

	private void navigateToStore(ReturnGoodsListBean.RefundList item) {
		if (!LocationHelper.isMapAppInstalled(this)) {
			ToastUtil.show(R.string.delivery_mange_navigation_install_tip);
			return;
		}
		// Coordinates default to -1, so a missing or unparsable value fails the check below. Only
		// positive latitude and longitude pass: "31.2" and "121.5" navigate, while null, "abc" or
		// "0" shows the position error.
		double latitude = -1;
		double longtitude = -1;
		try {
			latitude = Double.parseDouble(item.latitude);
			longtitude = Double.parseDouble(item.longitude);
		} catch (NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}
		if (latitude <= 0 || longtitude <= 0) {
			ToastUtil.show(R.string.delivery_mange_position_error);
			return;
		}

		LocationHelper.navigateTo(this, null, new LatLonPoint(latitude, longtitude));
	}

	/**
	 * The dialog works on the row's splitOrderIdList; confirming writes the chosen display and
	 * selection strings back onto the same row object.
	 */
	private void showOrderSelect(final int position) {
		final List<ReturnGoodsListBean.RefundList> items = adapter.getItems();
		List<OrderIdItem> orderIdList = items.get(position).splitOrderIdList;
		orderSelectDialog.show(false, orderIdList, new OrderSelectDialogHelper.OrderSelectCallback() {
			@Override
			public void onConfirm(String selectedOrderStringForShow, String selectedOrders, String splitOrderString) {
				items.get(position).selectedOrderStringForShow = selectedOrderStringForShow;
				items.get(position).allSelectedOrderString = selectedOrders;
				// This notifies adapter position index + 1 for list index position; keep the
				// offset in step with how the adapter lays out its rows.
				adapter.notifyItemChanged(position + 1);
			}

			@Override
			public void onCancel() {

			}
		});
	}

	private void callPhone(String phone) {
		// An empty number, as judged by CollectionUtil.isEmpty, shows a toast instead of dialing.
		if (!CollectionUtil.isEmpty(phone)) {
			PhoneUtil.getInstance().call(this, phone);
		} else {
			ToastUtil.show(R.string.delivery_mange_phone_empty_toast);
		}
	}

	private MaterialDialog successDialog;
	// 对话框只创建一次，确认时提交最近一次打开时的条目
	private int submitPosition;

	private void showSuccessDialog(final int position) {
		// This is recorded on every show because the confirm listener is attached only when the
		// dialog is first built and reads the field at click time.
		submitPosition = position;
		if (successDialog == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_return_manage_success, null);
			MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
			successDialog = builder.customView(view, false).e();
			view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					successDialog.dismiss();
				}
			});
			view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Submits before dismissing; cancel only dismisses.
					submitReturn(submitPosition);
					successDialog.dismiss();
				}
			});
		}
		successDialog.show();
	}

	/**
	 * Lazily creates the submit service, splits the row's selection on commas ("A,B" gives [A, B],
	 * and an empty selection gives one empty id), and submits with code 10, so on success
	 * listCallback refreshes the list back to page 1.
	 */
	private void submitReturn(int position) {
		if (submitService == null) {
			submitService = new ReturnGoodsSubmitService();
		}
		String[] orderIds = adapter.getItems().get(position).allSelectedOrderString.split(",");
		LoadingDialog.getInstance().show(this);
		submitService.submit(Arrays.asList(orderIds), 10, listCallback);
	}

	/**
	 * orderStr is the comma-separated selection, passed on as the detail screen's order number.
	 */
	private void openDetail(String stationNo, String orderStr) {
		ReturnGoodsDetailActivity.start(this, stationNo, orderStr);
	}


}
