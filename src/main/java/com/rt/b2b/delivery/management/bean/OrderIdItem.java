/*
 * Selectable order number with an amount, plus static helpers. They build lists of these items
 * from comma-separated order numbers or from a delivery's payment entries, and join the selected
 * ones back into strings.
 */
package com.rt.b2b.delivery.management.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lib.core.util.CollectionUtil;

/**
 * 勾选订单列表的bean
 */
public class OrderIdItem {
    public String id;
    public boolean selected;

    public double sum;//钱数

    /**
     * Pending choice; jointOrderIdString copies it into selected when syncTempSelectedState is
     * true.
     */
    public boolean tempSelectedState;

    /**
     * Splits posNumber on commas into items. With no selectedNumbers every item is selected;
     * otherwise only ids listed there are selected. Example: "A,B,C" with "B" gives A off, B on, C
     * off. An empty posNumber gives an empty list.
     */
    public static List<OrderIdItem> splitOrderIds(String posNumber, String selectedNumbers) {

        List<OrderIdItem> orderIdItems = new ArrayList<>();
        if (CollectionUtil.isEmpty(posNumber))
            return orderIdItems;

        String[] ids = posNumber.split(",");
        String[] selectedIds = null;
        if (!CollectionUtil.isEmpty(selectedNumbers))
            selectedIds = selectedNumbers.split(",");

        for (String id : ids) {
            OrderIdItem item = new OrderIdItem();
            item.id = id;
            if (selectedIds != null) {
                item.selected = false;
                for (String sid : selectedIds) {
                    if (TextUtils.equals(sid, id)) {
                        item.selected = true;
                        break;
                    }
                }

            } else {
                item.selected = true;
            }

            orderIdItems.add(item);
        }

        return orderIdItems;
    }

    /**
     * 处理派单的数据
     */
    public static void makeOrderListForSelect(DeliveryManage.SendDetail detail) {

        if (detail == null)
            return;

        // Reset first so repeated calls do not add onto an old total.
        detail.selectedAmount = 0;

        List<OrderIdItem> orderIdItems = new ArrayList<>();
        if (!CollectionUtil.isEmpty(detail.payDetails)) {
            for (DeliveryManage.OrderSum s : detail.payDetails) {
                OrderIdItem item = new OrderIdItem();
                item.id = s.orderNo;
                item.sum = transferSum(s.amount);
                item.selected = true;

                detail.selectedAmount += item.sum;

                orderIdItems.add(item);
            }
        }

        detail.splitOrderIdList = orderIdItems;

    }

    /**
     * Returns 0 for any text Double.parseDouble rejects, null included.
     */
    private static double transferSum(String amount) {
        double sum = 0;
        try {
            sum = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    /**
     * 拼接源头数据
     */
    public static String[] jointOrderIdString(List<OrderIdItem> orderIdItems, boolean syncTempSelectedState, boolean calculateSum) {
        // Slots: [0] holds up to two selected ids for display, [1] all selected ids, [2] the
        // selected total when calculateSum is set. An empty input list leaves all three empty.
        String[] result = new String[]{"", "", ""};
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtil.isEmpty(orderIdItems)) {

            double amount = 0;

            int index = 0;
            for (OrderIdItem orderIdItem : orderIdItems) {
                if (syncTempSelectedState)
                    orderIdItem.selected = orderIdItem.tempSelectedState;
                if (orderIdItem.selected) {
                    ++index;
                    sb.append(orderIdItem.id);
                    // After the second selected id the builder holds, for example, "A,B", which
                    // becomes the short display string.
                    if (index == 2) {
                        result[0] = sb.toString();
                    }
                    sb.append(",");

                    if (calculateSum)
                        amount += orderIdItem.sum;
                }
            }

            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            result[1] = sb.toString();

            // With fewer than two selected ids, the short string is the full list, for example
            // "A", or "" when none are selected.
            if (CollectionUtil.isEmpty(result[0]))
                result[0] = result[1];

            // With nothing selected this still gives "0.0".
            if (calculateSum)
                result[2] = String.valueOf(amount);
        }
        return result;
    }
}
