/*
 * Shows delivery performance for a chosen date range. The two date rows open a picker that writes
 * yyyy-MM-dd text into their TextViews. query reads those texts, stops on ranges the helper
 * rejects under a 31-day limit, and asks SearchApi for one page of results. The callback shows a
 * loading dialog while the request runs, writes the returned total into the total-amount view with
 * the figure coloured, and hands the rows to the adapter. Both dates start at today, and reset
 * returns them to today without querying. The first query runs from onInitData.
 */
package com.rt.b2b.delivery.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.DatePickerHelper;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.search.adapter.PerformanceAdapter;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.PerformanceQueryBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;
import lib.core.utils.DateUtil;

/**
 * 配送绩效页：接口单独封装  详见 {@link SearchApi}
 */
public class PerformanceQureyActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout startDateLayout; //起始日期布局
    private RelativeLayout endDateLayout;   //截止日期布局
    private TextView startDateView; //起始时间
    private TextView endDateView;   //截止时间
    private Button resetButton;     //重置
    private Button queryButton;     //查询
    private TextView totalAmountView;   //总计金额

    private RecyclerView performanceList;   //配送绩效展示
    private PerformanceAdapter adapter;     //适配器

    private DatePickerHelper dateHelper ; //弹出框时间选择器
    /**
     * Set once in initViews; reset restores both dates to this value for as long as the page
     * lives.
     */
    private String today;           //当天日期

    /**
     * Sent with every request; the query button puts it back to 1 before searching.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Holds the total from the last successful response, the same number the total-amount view
     * shows.
     */
    private int total = 0;

    /**
     * Starts the page with no extras; every filter comes from the screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PerformanceQureyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_qurey;
    }

    @Override
    protected void initViews() {
        super.initViews();
        startDateLayout = (RelativeLayout) findViewById(R.id.rl_start_date);
        endDateLayout = (RelativeLayout) findViewById(R.id.rl_end_date);
        startDateView = (TextView) findViewById(R.id.tv_start_date);
        endDateView = (TextView) findViewById(R.id.tv_end_date);
        resetButton = (Button) findViewById(R.id.btn_reset);
        queryButton = (Button) findViewById(R.id.btn_query);

        totalAmountView = (TextView) findViewById(R.id.tv_all_amount);
        performanceList = (RecyclerView) findViewById(R.id.rv_performance);

        performanceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PerformanceAdapter(this);
        performanceList.setAdapter(adapter);


        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);

        // Uses the same yyyy-MM-dd shape the picker writes, so checkDateRange sees one format
        // whichever way a date was set.
        today = DateUtil.getInstance().format(DateUtil.getInstance().getCurrentDate(), "yyyy-MM-dd");
        startDateView.setText(today);
        endDateView.setText(today);

        // Shared by showDatePicker and by the range check in query.
        dateHelper = new DatePickerHelper(this);
    }

    @Override
    protected void setupTitleBar(TitleBar titlebar) {
        super.setupTitleBar(titlebar);
        titlebar.setTitle(R.string.performance_title);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // The first load uses today to today as its range.
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_date:
                showDatePicker(startDateView);
                break;
            case R.id.rl_end_date:
                showDatePicker(endDateView);
                break;
            // Only the texts change; the list and total keep the old search until query is
            // pressed.
            case R.id.btn_reset:
                startDateView.setText(today);
                endDateView.setText(today);
                break;
            case R.id.btn_query:
                this.page = 1;
                query();
                break;
        }
    }

    private void query() {
        // Empty text becomes "" rather than null; whether "" passes is left to checkDateRange.
        String startDate = CollectionUtil.isEmpty(startDateView.getText()) ? "" : startDateView.getText().toString();
        String endDate = CollectionUtil.isEmpty(endDateView.getText()) ? "" : endDateView.getText().toString();

        // 31 is the largest span allowed; on rejection no request is sent, so the list and total
        // stay as they were.
        if (!dateHelper.checkDateRange(startDate, endDate, 31)) {
            return;
        }

        SearchApi.getInstance().queryPerformance(this, startDate, endDate, page, pageSize, new ApiCallback<PerformanceQueryBean>() {
            @Override
            public void onRequestStart(int action) {
                super.onRequestStart(action);
                // The dialog opened here is closed in onResponseFinish.
                LoadingDialog.getInstance().show(PerformanceQureyActivity.this);
            }

            @Override
            public void onFailed(int action, int errCode, String errMsg, PerformanceQueryBean data) {
                super.onFailed(action, errCode, errMsg, data);
            }

            @Override
            public void onSucceed(int action, PerformanceQueryBean data) {
                super.onSucceed(action, data);
                // An empty response leaves the total and the list untouched.
                if (!CollectionUtil.isEmpty(data)) {
                    total = data.total;
                    // The total is shown as the amount: for a total of 1200 the view reads the
                    // label followed by " 1200", with only " 1200" in the given colour.
                    setColoredText(totalAmountView,
                            getString(R.string.performance_all_amount),
                            " " + data.total,
                            getResources().getColor(R.color.color_151515));

                    // The rows of this response replace what the adapter held.
                    adapter.setData(data.results);
                }
            }

            @Override
            public void onResponseFinish(int action) {
                super.onResponseFinish(action);
                LoadingDialog.getInstance().dismiss(PerformanceQureyActivity.this, false);
            }
        });
    }

    /**
     * 弹出时间选择器
     */
    private void showDatePicker(final TextView dateView) {
        dateHelper.show(new DatePickerHelper.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Month and day are zero-padded, so month 3 and day 5 become "03" and "05",
                // matching the initial date text.
                dateView.setText(year + "-" + String.format("%02d", month) + "-" +
                        String.format("%02d", day));
            }
        });
    }

    /**
     * 文字变色
     */
    public void setColoredText(TextView textView, String prev, String next, int color) {
        // The label is set as plain text and the coloured span is appended after it.
        // SPAN_EXCLUSIVE_EXCLUSIVE over 0..length covers exactly the appended part.
        textView.setText(prev);
        SpannableString stringSpan = new SpannableString(next);
        stringSpan.setSpan(new ForegroundColorSpan(color), 0, next.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(stringSpan);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending SearchApi requests are cancelled so their callbacks do not update this destroyed
        // page.
        SearchApi.getInstance().cancelAll();
    }
}
