/*
 * Hosts a DeliveryListFragment inside the container and serves as its DataOperation. Load and take
 * requests from the list fragment arrive through the i* methods, which show the loading dialog and
 * call DeliveryListPresenter or TakeCargoModel. This fragment observes both models, and update()
 * sends each result to the matching render method of the list fragment, then hides the loading
 * dialog. A keyword search either shows an empty-result dialog or opens DeliverySearchActivity.
 * When that page returns, both lists are requested again. Both models are created in exInitBundle,
 * the child fragment is created in exInitView, and the fragment detaches from both models in
 * onDestroyView.
 */
package com.rt.b2b.delivery.management.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseFragment;
import com.rt.b2b.delivery.common.view.CleanEditText;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.activity.DeliverySearchActivity;
import com.rt.b2b.delivery.management.bean.DeliveryManage;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.management.model.DeliveryListPresenter;
import com.rt.b2b.delivery.management.model.TakeCargoModel;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import lib.core.util.CollectionUtil;
import lib.core.util.ToastUtil;

public class DeliveryManageFragment extends BaseFragment implements
		DeliveryListFragment.DataOperation, Observer {

	/**
	 * Null until exInitView runs, which is why the hidden-state and showDeliveryManage paths check
	 * it. The search and render paths use it without a check.
	 */
	private DeliveryListFragment mListFragment;

	/**
	 * Passed to DeliverySearchActivity so that onActivityResult can recognise the return from the
	 * search page.
	 */
	private static final int REQUEST_CODE_SEARCH_PAGE = 160;

	/**
	 * Held so the dialog's confirm button can dismiss it; it is set back to null once dismissed.
	 */
	private Dialog mSearchEmptyDialog;

	/**
	 * This field and the two below are assigned by DeliveryManageFragment$$ViewBinder.
	 */
	public CleanEditText mEtSearchInput;

	public TextView mTvSearchPerform;

	public FrameLayout mFlContainer;

	/**
	 * The last keyword submitted, trimmed; it is sent to the presenter and forwarded to the search
	 * result page.
	 */
	private String mRequestSearchKeyword = "";

	private DeliveryListPresenter mManageModel;

	private TakeCargoModel mTakeCargoModel;

	@Override
	protected int exInitLayout() {
		return R.layout.fragment_delivery_manage;
	}

	@Override
	protected void exInitBundle(Bundle savedInstanceState) {
		super.exInitBundle(savedInstanceState);

		// The presenter receives this fragment itself. Both observers are registered here, before
		// any request is made, so every result reaches update().
		mManageModel = new DeliveryListPresenter(this);
		mManageModel.addObserver(this);

		mTakeCargoModel = new TakeCargoModel();
		mTakeCargoModel.addObserver(this);
	}

	@Override
	protected void exInitView(View root) {

		mTvSearchPerform.setOnClickListener(mSearchClickListener);

		// Passes this fragment as the DataOperation, so every list request comes back through the
		// i* methods.
		mListFragment = DeliveryListFragment.newInstanceForManage(this);

		// Uses the child fragment manager, which ties the list fragment to this fragment's
		// lifecycle.
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		transaction.a(R.id.fl_delivery_manage_container, mListFragment);
		transaction.a();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Forwards the hidden change so the list fragment learns of it too. The check covers a
		// call that comes before exInitView.
		if (mListFragment != null) {
			mListFragment.onHiddenChanged(hidden);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mManageModel.detach(this);
		mTakeCargoModel.detach(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 从搜索页面返回后重新请求两个列表
		if (requestCode == REQUEST_CODE_SEARCH_PAGE) {
			// resultCode is not checked, so both lists reload after any return from the search
			// page, a cancelled one included.
			requestBoth();
		}
	}

	public void showDeliveryManage(boolean show) {
		if (mListFragment != null) {
			mListFragment.showDeliveryManage(show);
		}
	}

	/**
	 * Both loads use isLoadMore false, so each one asks for its first page. The two requests run
	 * independently.
	 */
	private void requestBoth() {
		showLoading();
		requestTakeList(false);
		requestSendList(false);
	}

	private void requestTakeList(boolean isLoadMore) {
		showLoading();
		mManageModel.loadTakeList(isLoadMore);
	}

	private void requestSendList(boolean isLoadMore) {
		showLoading();
		mManageModel.loadSendList(isLoadMore);
	}

	private void requestSearch() {
		showLoading();
		// The search targets whichever tab the list fragment is showing at that moment.
		mManageModel.search(mListFragment.getCurrentShowTab(), mRequestSearchKeyword);
	}

	private void requestTake(List<OrderIdItem> orders) {
		showLoading();
		mTakeCargoModel.takeCargo(orders);
	}

	private void requestTakeAll(List<List<OrderIdItem>> orders) {
		showLoading();
		mTakeCargoModel.takeAll(orders);
	}

	private void showLoading() {
		// LoadingDialog is a single shared instance, so show and hide from every request act on
		// the same dialog.
		LoadingDialog.getInstance().show(getActivity());
	}

	private void hideLoading() {
		LoadingDialog.getInstance().hide(getActivity(), false);
	}

	private View.OnClickListener mSearchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The text is trimmed before the check, so "  A1 " is sent as "A1". An input of only
			// spaces becomes empty and shows the tip toast instead of searching.
			mRequestSearchKeyword = mEtSearchInput.getText().toString().trim();
			if (CollectionUtil.isEmpty(mRequestSearchKeyword)) {
				ToastUtil.show(R.string.delivery_manage_search_empty_tip);
				return;
			}
			requestSearch();
		}
	};

	private void startSearchResultPage(boolean isTake) {
		// Started for result with REQUEST_CODE_SEARCH_PAGE so the return triggers requestBoth. The
		// presenter's current search type goes along with the keyword.
		DeliverySearchActivity.start(DeliveryManageFragment.this, isTake,
				mRequestSearchKeyword, mManageModel.getSearchType(), REQUEST_CODE_SEARCH_PAGE);
	}

	private void showSearchEmptyDialog() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delivery_manage_search_empty, null);

		View confirmButton = dialogView.findViewById(R.id.tv_delivery_manage_search_empty_dialog_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSearchEmptyDialog != null && mSearchEmptyDialog.isShowing()) {
					mSearchEmptyDialog.dismiss();
					mSearchEmptyDialog = null;
				}
				// Confirming clears the search box and reloads both lists, even when the dialog
				// was no longer showing.
				clearSearchInput();
				requestBoth();
			}
		});
		builder.b(true);
		builder.a(GravityEnum.CENTER);
		builder.customView(dialogView, false);
		builder.e(false);

		// The built dialog is stored so the confirm handler above can dismiss it.
		mSearchEmptyDialog = builder.e();
		mSearchEmptyDialog.show();
	}

	private void clearSearchInput() {
		mEtSearchInput.setText("");
		mEtSearchInput.clearFocus();
	}

	/**
	 * 承载Observer回调的东西
	 */
	@Override
	public void update(Observable observable, Object data) {
		// Types 0 and 1 carry the take and send list pages. Types 2 and 3 carry search results. If
		// manage is null, or waitTake and waitDelivery are both 0, the empty dialog appears.
		// Otherwise, with waitTake 3, type 2 clears the input and opens the result page with
		// isTake true, while type 3 opens it with isTake false.
		if (observable == mManageModel) {
			DeliveryListPresenter.DeliveryManageResult result = (DeliveryListPresenter.DeliveryManageResult) data;
			{
				switch (result.type) {
					case 0:
						dataOperationResultTake(result.manage, result.isFirstPage, result.isCache);
						break;
					case 1:
						dataOperationResultSend(result.manage, result.isFirstPage, result.isCache);
						break;
					case 2:
					case 3:
						if (result.manage == null || (result.manage.waitTake == 0 && result.manage.waitDelivery == 0)) {
							showSearchEmptyDialog();
						} else {
							clearSearchInput();
							startSearchResultPage(result.type == 2);
						}
						break;
				}
			}
		} else if (observable == mTakeCargoModel) {
			// Event type 0 reports a single take (isTakeAll false) and type 1 reports take-all
			// (isTakeAll true).
			TakeCargoModel.Event event = (TakeCargoModel.Event) data;
			switch (event.type) {
				case 0:
					dataOperationResultTakeOrder(event.isSuccess, false);
					break;
				case 1:
					dataOperationResultTakeOrder(event.isSuccess, true);
					break;
			}
		}
		// Runs after every notification from either model, including types not handled above.
		hideLoading();
	}

	/**
	 * 下面的东西属于{@link DeliveryListFragment.DataOperation}接口的东西
	 */

	@Override
	public void iRequestBoth() {
		// Each i* method only forwards to its private request method, so every list-fragment
		// request shows the loading dialog before reaching a model.
		requestBoth();
	}

	@Override
	public void iRequestTakeList(boolean isLoadMore) {
		requestTakeList(isLoadMore);
	}

	@Override
	public void iRequestSendList(boolean isLoadMore) {
		requestSendList(isLoadMore);
	}

	@Override
	public void iRequestTake(List<OrderIdItem> orders) {
		requestTake(orders);
	}

	@Override
	public void iRequestTakeAll(List<List<OrderIdItem>> orders) {
		requestTakeAll(orders);
	}

	/*================================== 请求回来的数据处理 ===============================*/

	private void dataOperationResultTake(DeliveryManage manage,
										 boolean isPullDown, boolean isCache) {
		// result.isFirstPage arrives here as isPullDown, together with the cache flag.
		mListFragment.renderTakeData(manage, isPullDown, isCache);
	}

	private void dataOperationResultSend(DeliveryManage manage,
										 boolean isPullDown, boolean isCache) {
		mListFragment.renderSendData(manage, isPullDown, isCache);
	}

	private void dataOperationResultTakeOrder(boolean isSuccess,
											  boolean isTakeAll) {
		mListFragment.renderTakeOrder(isSuccess, isTakeAll);
	}
}
