/*
 * Gives each string name a fixed int ID sharing the upper half 0x7f0e, declared as public static
 * non-final fields behind a private constructor. A field holds only the ID, not text; the text is
 * fetched through Android's resource lookup, for example Context.getString(int). Values rise in
 * source order, which is alphabetical, from 0x7f0e0000 to 0x7f0e00a9.
 */
package com.calmebex.update;

/** Field string for Resource */
public final class R$string {
  private R$string(){}

  /**
   * The values from here through abc_toolbar_collapse_description run without a gap, 0x7f0e0000 to
   * 0x7f0e001a, one per field for 27 fields.
   */
  static public int abc_action_bar_home_description = 0x7f0e0000;

  static public int abc_action_bar_up_description = 0x7f0e0001;

  static public int abc_action_menu_overflow_description = 0x7f0e0002;

  static public int abc_action_mode_done = 0x7f0e0003;

  static public int abc_activity_chooser_view_see_all = 0x7f0e0004;

  static public int abc_activitychooserview_choose_application = 0x7f0e0005;

  static public int abc_capital_off = 0x7f0e0006;

  static public int abc_capital_on = 0x7f0e0007;

  static public int abc_menu_alt_shortcut_label = 0x7f0e0008;

  static public int abc_menu_ctrl_shortcut_label = 0x7f0e0009;

  static public int abc_menu_delete_shortcut_label = 0x7f0e000a;

  static public int abc_menu_enter_shortcut_label = 0x7f0e000b;

  static public int abc_menu_function_shortcut_label = 0x7f0e000c;

  static public int abc_menu_meta_shortcut_label = 0x7f0e000d;

  static public int abc_menu_shift_shortcut_label = 0x7f0e000e;

  static public int abc_menu_space_shortcut_label = 0x7f0e000f;

  static public int abc_menu_sym_shortcut_label = 0x7f0e0010;

  static public int abc_prepend_shortcut_label = 0x7f0e0011;

  static public int abc_search_hint = 0x7f0e0012;

  static public int abc_searchview_description_clear = 0x7f0e0013;

  static public int abc_searchview_description_query = 0x7f0e0014;

  static public int abc_searchview_description_search = 0x7f0e0015;

  static public int abc_searchview_description_submit = 0x7f0e0016;

  static public int abc_searchview_description_voice = 0x7f0e0017;

  static public int abc_shareactionprovider_share_with = 0x7f0e0018;

  static public int abc_shareactionprovider_share_with_application = 0x7f0e0019;

  static public int abc_toolbar_collapse_description = 0x7f0e001a;

  /**
   * beta_permission_fail jumps to 0x7f0e0020, leaving the five values 0x7f0e001b to 0x7f0e001f
   * without a field.
   */
  static public int beta_permission_fail = 0x7f0e0020;

  static public int beta_update_cancel = 0x7f0e0021;

  static public int beta_update_download_begin = 0x7f0e0022;

  static public int beta_update_download_failed = 0x7f0e0023;

  static public int beta_update_download_finished = 0x7f0e0024;

  static public int beta_update_install = 0x7f0e0025;

  static public int beta_update_message = 0x7f0e0026;

  static public int beta_update_taste_right_now = 0x7f0e0027;

  static public int beta_update_tip = 0x7f0e0028;

  /**
   * ex_dianxin jumps from 0x7f0e0028 to 0x7f0e0047, so 30 values lie between with no field in this
   * class; the ex_ fields then run without a gap to 0x7f0e0058.
   */
  static public int ex_dianxin = 0x7f0e0047;

  static public int ex_liantong = 0x7f0e0048;

  static public int ex_permission = 0x7f0e0049;

  static public int ex_permission_bluetooth = 0x7f0e004a;

  static public int ex_permission_calendar = 0x7f0e004b;

  static public int ex_permission_calllog = 0x7f0e004c;

  static public int ex_permission_camera = 0x7f0e004d;

  static public int ex_permission_contacts = 0x7f0e004e;

  static public int ex_permission_install = 0x7f0e004f;

  static public int ex_permission_location = 0x7f0e0050;

  static public int ex_permission_microphone = 0x7f0e0051;

  static public int ex_permission_phone = 0x7f0e0052;

  static public int ex_permission_record = 0x7f0e0053;

  static public int ex_permission_sensors = 0x7f0e0054;

  static public int ex_permission_shortcut = 0x7f0e0055;

  static public int ex_permission_sms = 0x7f0e0056;

  static public int ex_permission_storage = 0x7f0e0057;

  static public int ex_yidong = 0x7f0e0058;

  /**
   * search_menu_title makes the largest jump, from 0x7f0e0058 to 0x7f0e00a3: 74 values with no
   * field here.
   */
  static public int search_menu_title = 0x7f0e00a3;

  /**
   * status_bar_notification_info_overflow holds the largest value in the class, 0x7f0e00a9.
   */
  static public int status_bar_notification_info_overflow = 0x7f0e00a9;

}
