/*
 * Runs the first step of signing for a delivery order. It takes the station and order numbers from
 * the intent and fetches sign info for the selected order through SignRepository. The result fills
 * the list adapter, where the user picks a sub-order and a pay type and can add a difference
 * entry. Differences returned by DifferentEditActivity (request code 1) are cached per order
 * number and restored when that order is picked again. Submitting opens DifferentConfirmActivity
 * or SignSuccessActivity with request code 0, and an OK result from either closes this screen too.
 */
package com.rt.b2b.delivery.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.common.bean.ItemData;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.activity.DifferentConfirmActivity;
import com.rt.b2b.delivery.management.activity.DifferentEditActivity;
import com.rt.b2b.delivery.management.bean.DifferComplete;
import com.rt.b2b.delivery.payment.b.SignRepository;
import com.rt.b2b.delivery.payment.bean.SignBean;
import com.rt.b2b.delivery.payment.c.OrderSelectDialog;

import java.util.HashMap;

import lib.core.bean.TitleBar;
import lib.core.d.ApiCallback;
import lib.core.h.CollectionUtil;
import lib.core.h.ToastUtil;

/**
 * <p>
 * 签单</p><br>
 */
public class CalriTraActivity extends BaseSignActivity implements
		View.OnClickListener {

	/**
	 * Opens the screen with only the station and order extras and expects no result back.
	 */
	public static void start(Activity context, String stationNo, String orderNo) {
		Intent intent = new Intent(context, CalriTraActivity.class);
		intent.putExtra("extra_station_no", stationNo);
		intent.putExtra("extra_order_no", orderNo);
		context.startActivity(intent);
	}

	/**
	 * Puts in the same extras as start, but the result goes back to the fragment under
	 * requestCode.
	 */
	public static void startFromFragment(Fragment fragment,
			String stationNo, String orderNo, int requestCode) {
		Intent intent = new Intent(fragment.getActivity(), CalriTraActivity.class);
		intent.putExtra("extra_station_no", stationNo);
		intent.putExtra("extra_order_no", orderNo);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void readArguments(final Bundle savedState, final Intent intent) {
		super.readArguments(savedState, intent);
		stationNo = intent.getStringExtra("extra_station_no");
		orderNo = intent.getStringExtra("extra_order_no");
		// The selection starts as the whole order passed in and changes only through the order
		// picker in onOrderClick.
		selectedOrder = orderNo;
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setTitle(R.string.sign_for_receipt_title);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mode = 0;
		recyclerView = (RecyclerView) findViewById(R.id.rv_sign);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		TextView button = (TextView) findViewById(R.id.tv_submit);
		button.setText(R.string.sign_next_step);
		button.setOnClickListener(this);

		// The adapter must exist before it is attached, because setAdapter receives the adapter
		// field as it is at this point.
		createAdapter();
		recyclerView.setAdapter(adapter);

        bindActions();
	}

	@Override
	protected void loadData() {
		super.loadData();
		fetchSignInfo();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
									final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the code used for both next screens in submit, so a successful confirm
		// or sign also ends this step.
		if (requestCode == 0 && RESULT_OK == resultCode) {
			finish();
		}
		// Request code 1 comes from onAddDifference. The edited sign bean and difference replace
		// the current ones, and the difference is cached under its order. The list is then
		// refreshed from the returned bean without a new request.
		if (requestCode == 1 && RESULT_OK == resultCode && data != null) {
			signBean = (SignBean) data.getSerializableExtra("SignBean");
			difference = (DifferComplete) data.getSerializableExtra("DifferComplete");
			cacheDifference(difference);
			updateAdapter();
		}
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.tv_submit) {
			submit();
		}
	}

	private void updateAdapter() {
		// A missing bean leaves the list as it is. Otherwise bindSignBean runs before the adapter
		// gets the bean, the whole order number and payList.
		if (signBean == null) {
			return;
		}
		bindSignBean(signBean);
		if (adapter == null) {
			createAdapter();
		}
		adapter.setSignData(signBean, orderNo, payList);
	}

	private void fetchSignInfo() {
		// Shows the shared loading dialog while the request runs. A success stores the bean and
		// refreshes the list, while any failure closes the activity.
		ApiCallback<SignBean> signBeanApiCallback = new ApiCallback<SignBean>() {

			@Override
			public void onRequestStart(int requestId) {
				super.onRequestStart(requestId);
				LoadingDialog.getInstance().show(CalriTraActivity.this);
			}

			@Override
			public void onResponseFinish(int requestId) {
				super.onResponseFinish(requestId);
				LoadingDialog.getInstance().dismiss(
						CalriTraActivity.this, false);
			}

			@Override
			public void onSucceed(int requestId, SignBean item) {
				super.onSucceed(requestId, item);
				signBean = item;
				updateAdapter();
			}

			@Override
			public void onFailed(int requestId, int errorCode, String errorMsg) {
				finish();
			}
		};
		// The request uses selectedOrder and the current difference, so after another order is
		// picked it returns data for that order and its restored difference.
		SignRepository.getInstance().requestSignInfo(stationNo, selectedOrder, difference, signBeanApiCallback);
	}

	/**
	 * 下一步
	 */
	private void submit() {
		if (adapter == null) {
			return;
		}
		if (adapter.getSelectedPay() == null) {
			ToastUtil.show(R.string.sign_please_choose_pay_type);
			return;
		}

		// When a difference exists, only a tail order may go on. For example, a non-tail selection
		// shows the tail-required notice and stops. Both branches pass the chosen pay and the
		// cached differences on.
		if (hasDifference) {
			if (!isTailOrder(selectedOrder)) {
				showTailRequired();
				return;
			}
			DifferentConfirmActivity.start(this, stationNo, orderNo, differAmount,
					selectedOrder, adapter.getSelectedPay(), differenceMap, 0);
		} else {
			SignSuccessActivity.start(this, stationNo, orderNo, selectedOrder,
					adapter.getSelectedPay(), differenceMap, 0);
		}
	}

	/**
	 * An input that CollectionUtil reports as empty is ignored. The map is created on first use,
	 * and a second difference for the same order number replaces the first.
	 */
	private void cacheDifference(final DifferComplete comObj) {
		if (CollectionUtil.isEmpty(comObj)) {
			return;
		}
		if (differenceMap == null) {
			differenceMap = new HashMap<>();
		}
		String orderKey = comObj.orderNo;
		differenceMap.put(orderKey, comObj);
	}

	@Override
	public void onOrderClick() {
		super.onOrderClick();
		OrderSelectDialog.show(this, orderNo, selectedOrder, new OrderSelectDialog.OrderSelectListener() {
			@Override
			public void onOrderSelected(final String order) {
				// An order that is not selectable is ignored, so the selection and the difference
				// stay as they were.
				if (isSelectableOrder(order)) {
					selectedOrder = order;
					// 恢复差异单输入信息
					if (isTailOrder(order) && differenceMap != null && differenceMap.containsKey(order)) {
						difference = differenceMap.get(order);
					} else {
						difference = null;
					}
					fetchSignInfo();
				}
			}
		});
	}

	@Override
	public void onAddDifference() {
		super.onAddDifference();
		// The checks run in this order: the order must be a tail order, differences must not be
		// blocked, and none may be added yet. Only then does the editor open with the current
		// difference, so an earlier entry is shown for editing.
		if (!isTailOrder(selectedOrder)) {
			showTailRequired();
			return;
		}
		if (blockedDiff) {
			ToastUtil.show(R.string.sign_cannot_add_difference);
			return;
		}
		if (addedDiff) {
			ToastUtil.show(R.string.sign_cannot_add_difference_again);
			return;
		}
		DifferentEditActivity.launch(this, null, selectedOrder, signBean.stationName,
				signBean.originalBoxes, signBean.nonOriginalBoxes, difference, 1);
	}

    @Override
    public void onItemSelected(ItemData item) {
        super.onItemSelected(item);
        if (adapter != null) {
            // submit later reads this choice back through getSelectedPay.
            adapter.selectPayItem(item);
        }
    }
}
