/*
 * Shows the final signing screen for one selected sub-order and pay type. The station, order,
 * selection, pay item and cached differences come from the intent, and a tail order gets its
 * difference back. A SignPaymentManager built for the chosen pay type loads sign data and submits,
 * and it reports back through the SignPaymentCallback methods. Changing the pay type releases that
 * manager and builds a new one with no wipe tail. Wipe-tail requests go through TailPresenter, and
 * their result is stored and passed on to both the manager and the adapter.
 */
package com.rt.b2b.delivery.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.common.bean.ItemData;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.bean.DifferComplete;
import com.rt.b2b.delivery.payment.b.SignPaymentManager;
import com.rt.b2b.delivery.payment.b.SignRepository;
import com.rt.b2b.delivery.payment.b.TailPresenter;
import com.rt.b2b.delivery.payment.bean.ExamineStateBean;
import com.rt.b2b.delivery.payment.bean.SignBean;
import com.rt.b2b.delivery.payment.bean.TailParam;
import com.rt.b2b.delivery.payment.bean.WipeTail;
import com.rt.b2b.delivery.payment.c.PayTypePicker;

import java.util.ArrayList;
import java.util.HashMap;

import lib.core.bean.TitleBar;
import lib.core.d.ApiCallback;
import lib.core.h.CollectionUtil;
import lib.core.h.ToastUtil;

/**
 * <p>
 * 签单</p><br>
 */
public class SignSuccessActivity extends BaseSignActivity implements
		View.OnClickListener, SignPaymentManager.SignPaymentCallback {
	/**
	 * Set from the intent and replaced through the pay picker; its key is compared so that picking
	 * the same type again does nothing.
	 */
	private ItemData selectedPay;

	/**
	 * Rebuilt by bindPaymentManager on each pay type change and released in onDestroy.
	 */
	private SignPaymentManager paymentManager;

	/**
	 * Holds the last wipe-tail result; an isTail of 1 blocks further wipe requests. It is reset to
	 * null when the pay type changes.
	 */
	private WipeTail wipeTail;

	/**
	 * The difference map travels as a Serializable HashMap, and the result returns to the caller
	 * under requestCode.
	 */
	public static void start(Activity context, String stationNo, String orderNo,
			String selectedOrder, ItemData selectedPay,
			HashMap<String, DifferComplete> differenceMap, int requestCode) {
		Intent intent = new Intent(context, SignSuccessActivity.class);
		intent.putExtra("extra_station_no", stationNo);
		intent.putExtra("extra_total_order", orderNo);
		intent.putExtra("extra_selected_order", selectedOrder);
		intent.putExtra("extra_selected_pay", selectedPay);
		intent.putExtra("extra_difference_map", differenceMap);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void readArguments(final Bundle savedState, final Intent intent) {
		super.readArguments(savedState, intent);
		if (intent == null) {
			return;
		}
		stationNo = intent.getStringExtra("extra_station_no");
		orderNo = intent.getStringExtra("extra_total_order");
		selectedOrder = intent.getStringExtra("extra_selected_order");
		selectedPay = (ItemData) intent.getSerializableExtra("extra_selected_pay");
		differenceMap = (HashMap<String, DifferComplete>) intent
				.getSerializableExtra("extra_difference_map");
		// A difference is restored only when the map has entries and the selected order is a tail
		// order.
		if (!CollectionUtil.isEmpty(differenceMap)
				&& isTailOrder(selectedOrder)) {
			difference = differenceMap.get(selectedOrder);
		}
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setTitle(R.string.sign_success);
		titleBar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		mode = 1;
		submitView = (TextView) findViewById(R.id.tv_submit);
		submitView.setText(R.string.sign_success);
		submitView.setOnClickListener(this);

		recyclerView = (RecyclerView) findViewById(R.id.rv_sign);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		createAdapter();
		recyclerView.setAdapter(adapter);

		// Shows the pay item passed in before any manager exists, so the button visibility falls
		// back to the no-manager case.
		showPayItem(selectedPay);
		updateSubmitVisibility();

        bindActions();
	}

	@Override
	protected void loadData() {
		super.loadData();
		// The manager is bound with the current selection, difference and this activity as its
		// callback. Its data then arrives through onSignBean.
		bindPaymentManager();
		tailPresenter = new TailPresenter();
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.tv_submit) {
			// The button stays disabled while submitting. onSubmitFailed enables it again, and
			// onSubmitSucceed closes the screen.
			submitView.setEnabled(false);
			paymentManager.submit();
		}
	}

	private void updateSignBean(SignBean signBean) {
		if (signBean == null) {
			return;
		}
		bindSignBean(signBean);
		if (adapter == null) {
			createAdapter();
		}
		// Refreshes the list with the new bean and then lets the manager decide again whether the
		// button shows.
		adapter.setSuccessData(signBean, orderNo, payList);
		updateSubmitVisibility();
	}

	private void showPayItem(ItemData item) {
		if (adapter != null) {
			adapter.setPayItem(item);
		}
	}

	private void updateSubmitVisibility() {
		// With no manager the button is shown; otherwise isSubmitVisible decides between shown and
		// gone.
		if(paymentManager == null) {
			submitView.setVisibility(View.VISIBLE);
		} else {
			submitView.setVisibility(paymentManager.isSubmitVisible() ? View.VISIBLE : View.GONE);
		}
	}

	private void checkExamineState() {
		// If any entry has isCheck equal to 1, the screen closes with RESULT_OK, and otherwise it
		// closes with no result. For example, flags [0, 1] give OK. A null or empty list leaves
		// the screen open.
		SignRepository.getInstance().requestExamineState(selectedOrder,
				new ApiCallback<ExamineStateBean>() {

					@Override
					public void onSucceed(int requestId, ExamineStateBean item) {
						super.onSucceed(requestId, item);
						if (item == null || CollectionUtil.isEmpty(item.list)) {
							return;
						}
						boolean isReceipt = false;
						for (ExamineStateBean.OrderInfo info : item.list) {
							if (info.isCheck == 1) {
								isReceipt = true;
								break;
							}
						}
						if (isReceipt) {
							setResult(Activity.RESULT_OK);
							finish();
						} else {
							finish();
						}
					}
				});
	}

	@Override
	public void onOrderClick() {
		super.onOrderClick();
		new MaterialDialog.Builder(this)
				.b(selectedOrder)
				.e(R.string.confirm)
				.f();
	}

	private void bindPaymentManager() {
		// The old manager is released first, and the wipe tail is set before init so the new
		// manager starts with it.
		if (paymentManager != null) {
			paymentManager.release();
		}
		paymentManager = SignPaymentManager.create(selectedPay);
		paymentManager.setWipeTail(wipeTail);
		paymentManager.init(stationNo, selectedOrder, difference, this);
	}

	@Override
	public void requestWipeTail(ArrayList<TailParam> tail) {
		// Only one wipe tail applies per pay type. Once isTail is 1, further requests are ignored
		// until the pay type changes.
		if (wipeTail != null && wipeTail.isTail == 1) {
			return;
		}
		LoadingDialog.getInstance().show(this);
		tailPresenter.requestWipeTail(tail, tailCallback);
	}

	@Override
	public void changePayType() {
		super.changePayType();
		// A manager that can no longer operate blocks the pay picker and shows a notice.
		if (paymentManager != null && !paymentManager.canOperate()) {
			ToastUtil.show(R.string.sign_cannot_change);
			return;
		}
		if (paymentManager != null && !paymentManager.canOperate()) {
			return;
		}
		if (adapter == null) {
			return;
		}
		PayTypePicker.show(this, adapter.getSelectedPay(), payList, new PayTypePicker.PayTypeListener() {

			@Override
			public void onPaySelected(ItemData data) {
				// Picking the current type again changes nothing, so the manager is not rebuilt.
				if (selectedPay.key == data.key) {
					return;
				}
				selectedPay = data;
				showPayItem(selectedPay);
				// The wipe tail belongs to the old pay type, so it is cleared before the new
				// manager is bound.
				wipeTail = null;
				bindPaymentManager();
				updateSubmitVisibility();
			}
		});
	}

    @Override
    public void onBackPressed() {
        // Back first asks for confirmation. Only the callback that calls the super method leaves
        // the screen, and the other one just closes the dialog.
        new MaterialDialog.Builder(this)
                .b(getString(R.string.sign_back_dialog))
                .c(getString(R.string.confirm))
                .d(getString(R.string.cancel))
                .a(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void b(MaterialDialog dialog) {
                        dialog.dismiss();
                        SignSuccessActivity.super.onBackPressed();
                    }

                    @Override
                    public void c(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).e().show();
    }

	@Override
	protected void onExit() {
		// Exit is ignored while the manager cannot operate.
		if (paymentManager != null && !paymentManager.canOperate()) {
			return;
		}

		// When an examine check is needed, the server result decides the result code. Otherwise
		// the screen returns RESULT_OK at once.
		if (paymentManager.needCheckExamine()) {
			checkExamineState();
		} else {
			setResult(Activity.RESULT_OK);
			super.onExit();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the manager and cancels the tail presenter before the activity is destroyed.
		paymentManager.release();
		paymentManager = null;
		if (tailPresenter != null) {
			tailPresenter.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void showLoading(int type) {
		// The type argument is ignored, so every loading state uses the same shared dialog.
		LoadingDialog.getInstance().show(this);
	}

	@Override
	public void hideLoading(int type) {
		LoadingDialog.getInstance().dismiss(this, false);
	}

	@Override
	public void onSignBean(final SignBean itemData) {
		updateSignBean(itemData);
	}

	@Override
	public void onSubmitSucceed(int type, Object data) {
		// RESULT_OK also lets the first signing screen close, since it waits for this result under
		// request code 0.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onSubmitFailed(int type, Object data) {
		submitView.setEnabled(true);
	}

	TailPresenter tailPresenter;
	/**
	 * Dismisses the loading dialog when the response finishes. A result that arrives after the
	 * manager is locked only shows a notice. Otherwise the adapter shows the tail total, and the
	 * item is marked with isTail 1 and handed to the manager.
	 */
	ApiCallback<WipeTail> tailCallback = new ApiCallback<WipeTail>() {

		@Override
		public void onResponseFinish(int requestId) {
			LoadingDialog.getInstance().dismiss(SignSuccessActivity.this, false);
		}

		@Override
		public void onSucceed(int requestId, String message, WipeTail item) {
			if (paymentManager != null && !paymentManager.canOperate()) {
				ToastUtil.show(R.string.sign_cannot_swipe_tail);
				return;
			}
			if (adapter != null) {
				adapter.setTailAmount(item.tailAmountTotal);
			}
			if (paymentManager != null) {
				item.isTail = 1;
				wipeTail = item;
				paymentManager.setWipeTail(item);
			}
		}

		@Override
		public void onFailed(int requestId, int errorCode, String errorMsg, WipeTail data) {
			// A failure only shows the message and leaves wipeTail unchanged, so the request can
			// be tried again.
			ToastUtil.show(errorMsg);
		}
	};
}
