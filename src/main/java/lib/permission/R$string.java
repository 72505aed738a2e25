/*
 * Maps string names to integer identifiers through public static fields, in the same shape as
 * R$layout but with its own upper half, 0x7f0e; nothing in the class reads or changes the fields
 * itself.
 */
package lib.permission;

/**
 * Values ascend in the order the fields are listed, which here is also name order, but the gaps
 * mean the number of fields says nothing about the highest value.
 */
public final class R$string {
  public static int abc_action_bar_home_description = 0x7f0e0000;
  public static int abc_action_bar_up_description = 0x7f0e0001;
  public static int abc_action_menu_overflow_description = 0x7f0e0002;
  public static int abc_action_mode_done = 0x7f0e0003;
  public static int abc_activity_chooser_view_see_all = 0x7f0e0004;
  public static int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static int abc_capital_off = 0x7f0e0006;
  public static int abc_capital_on = 0x7f0e0007;
  public static int abc_menu_alt_shortcut_label = 0x7f0e0008;
  public static int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
  public static int abc_menu_delete_shortcut_label = 0x7f0e000a;
  public static int abc_menu_enter_shortcut_label = 0x7f0e000b;
  public static int abc_menu_function_shortcut_label = 0x7f0e000c;
  public static int abc_menu_meta_shortcut_label = 0x7f0e000d;
  public static int abc_menu_shift_shortcut_label = 0x7f0e000e;
  public static int abc_menu_space_shortcut_label = 0x7f0e000f;
  public static int abc_menu_sym_shortcut_label = 0x7f0e0010;
  public static int abc_prepend_shortcut_label = 0x7f0e0011;
  public static int abc_search_hint = 0x7f0e0012;
  public static int abc_searchview_description_clear = 0x7f0e0013;
  public static int abc_searchview_description_query = 0x7f0e0014;
  public static int abc_searchview_description_search = 0x7f0e0015;
  public static int abc_searchview_description_submit = 0x7f0e0016;
  public static int abc_searchview_description_voice = 0x7f0e0017;
  public static int abc_shareactionprovider_share_with = 0x7f0e0018;
  public static int abc_shareactionprovider_share_with_application = 0x7f0e0019;
  public static int abc_toolbar_collapse_description = 0x7f0e001a;
  /**
   * The ex_ group starts at 0x0047, after abc_toolbar_collapse_description at 0x001a, and runs
   * without gaps to 0x0058: eighteen fields, namely ex_dianxin, ex_liantong, fifteen ex_permission
   * entries and ex_yidong.
   */
  public static int ex_dianxin = 0x7f0e0047;
  public static int ex_liantong = 0x7f0e0048;
  public static int ex_permission = 0x7f0e0049;
  public static int ex_permission_bluetooth = 0x7f0e004a;
  public static int ex_permission_calendar = 0x7f0e004b;
  public static int ex_permission_calllog = 0x7f0e004c;
  public static int ex_permission_camera = 0x7f0e004d;
  public static int ex_permission_contacts = 0x7f0e004e;
  public static int ex_permission_install = 0x7f0e004f;
  public static int ex_permission_location = 0x7f0e0050;
  public static int ex_permission_microphone = 0x7f0e0051;
  public static int ex_permission_phone = 0x7f0e0052;
  public static int ex_permission_record = 0x7f0e0053;
  public static int ex_permission_sensors = 0x7f0e0054;
  public static int ex_permission_shortcut = 0x7f0e0055;
  public static int ex_permission_sms = 0x7f0e0056;
  public static int ex_permission_storage = 0x7f0e0057;
  public static int ex_yidong = 0x7f0e0058;
  /**
   * After the ex_ group the values jump to 0x00a3 and then 0x00a9, so a lookup must always use the
   * field itself, never an offset from a neighbouring field.
   */
  public static int search_menu_title = 0x7f0e00a3;
  public static int status_bar_notification_info_overflow = 0x7f0e00a9;

  /**
   * The private empty constructor blocks instances; as in R$layout, the class serves only as a
   * namespace for static fields, which stay reassignable because none of them is final.
   */
  private R$string() {}
}
