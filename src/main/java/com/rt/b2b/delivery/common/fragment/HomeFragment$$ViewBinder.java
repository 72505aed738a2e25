/*
 * Fills HomeFragment's public view fields with views looked up by id in the given source, and
 * clears them again. bindView casts each found view to its field's type, so a layout whose view
 * under one of these ids has another type fails with ClassCastException. unBindView nulls the same
 * eleven fields, so after unbinding the fragment holds no view references and any use of them
 * throws NullPointerException.
 */
package com.rt.b2b.delivery.common.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;

import lib.core.bind.ViewBinder;
import lib.core.bind.ViewFinder;

public class HomeFragment$$ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public void bindView(HomeFragment target, Object source, ViewFinder finder) {
    // Assignment from outside HomeFragment is why these fields must stay public there.
    target.nickname = (TextView)finder.findView(source, R.id.tv_nickname);
    target.message = (ImageView)finder.findView(source, R.id.iv_message);
    target.num = (TextView)finder.findView(source, R.id.tv_num);
    target.tvTake = (TextView)finder.findView(source, R.id.tv_take);
    target.btnTake = (LinearLayout)finder.findView(source, R.id.btn_take);
    target.tvSend = (TextView)finder.findView(source, R.id.tv_send);
    target.btnSend = (LinearLayout)finder.findView(source, R.id.btn_send);
    target.tvReturn = (TextView)finder.findView(source, R.id.tv_return);
    target.btnReturn = (LinearLayout)finder.findView(source, R.id.btn_return);
    target.updateDate = (TextView)finder.findView(source, R.id.tv_update_date);
    target.menuList = (RecyclerView)finder.findView(source, R.id.rv_menu_list);
  }

  @Override
  public void unBindView(HomeFragment target) {
    target.nickname = null;
    target.message = null;
    target.num = null;
    target.tvTake = null;
    target.btnTake = null;
    target.tvSend = null;
    target.btnSend = null;
    target.tvReturn = null;
    target.btnReturn = null;
    target.updateDate = null;
    target.menuList = null;
  }
}
