/*
 * Gives each layout name a fixed int ID sharing the upper half 0x7f0b, declared as public static
 * non-final fields behind a private constructor, so nothing is computed and no call order applies.
 * Values rise in source order, which is alphabetical here, from 0x7f0b0000 up to 0x7f0b0041, with
 * gaps that no field fills.
 */
package com.calmebex.update;

/** Field layout for Resource */
public final class R$layout {
  private R$layout(){}

  /**
   * These fields carry no (int) cast; the hex literals are already int, so type and value are the
   * same as with one.
   */
  static public int abc_action_bar_title_item = 0x7f0b0000;

  static public int abc_action_bar_up_container = 0x7f0b0001;

  static public int abc_action_menu_item_layout = 0x7f0b0002;

  static public int abc_action_menu_layout = 0x7f0b0003;

  static public int abc_action_mode_bar = 0x7f0b0004;

  static public int abc_action_mode_close_item_material = 0x7f0b0005;

  static public int abc_activity_chooser_view = 0x7f0b0006;

  static public int abc_activity_chooser_view_list_item = 0x7f0b0007;

  static public int abc_alert_dialog_button_bar_material = 0x7f0b0008;

  static public int abc_alert_dialog_material = 0x7f0b0009;

  static public int abc_alert_dialog_title_material = 0x7f0b000a;

  static public int abc_cascading_menu_item_layout = 0x7f0b000b;

  static public int abc_dialog_title_material = 0x7f0b000c;

  static public int abc_expanded_menu_layout = 0x7f0b000d;

  static public int abc_list_menu_item_checkbox = 0x7f0b000e;

  static public int abc_list_menu_item_icon = 0x7f0b000f;

  static public int abc_list_menu_item_layout = 0x7f0b0010;

  static public int abc_list_menu_item_radio = 0x7f0b0011;

  static public int abc_popup_menu_header_item_layout = 0x7f0b0012;

  static public int abc_popup_menu_item_layout = 0x7f0b0013;

  static public int abc_screen_content_include = 0x7f0b0014;

  static public int abc_screen_simple = 0x7f0b0015;

  static public int abc_screen_simple_overlay_action_mode = 0x7f0b0016;

  static public int abc_screen_toolbar = 0x7f0b0017;

  static public int abc_search_dropdown_item_icons_2line = 0x7f0b0018;

  static public int abc_search_view = 0x7f0b0019;

  static public int abc_select_dialog_material = 0x7f0b001a;

  static public int abc_tooltip = 0x7f0b001b;

  /**
   * activity_update_dialog at 0x7f0b001d leaves 0x7f0b001c, the value after abc_tooltip, held by
   * no field.
   */
  static public int activity_update_dialog = 0x7f0b001d;

  static public int app_web = 0x7f0b001e;

  static public int custom_dialog = 0x7f0b001f;

  static public int fragment_permission = 0x7f0b0020;

  static public int layout_empty = 0x7f0b0024;

  static public int layout_version_dialog = 0x7f0b0025;

  static public int notification_action = 0x7f0b0026;

  static public int notification_action_tombstone = 0x7f0b0027;

  /**
   * notification_template_custom_big jumps from 0x7f0b0027 to 0x7f0b002e, leaving six values with
   * no field here.
   */
  static public int notification_template_custom_big = 0x7f0b002e;

  static public int notification_template_icon_group = 0x7f0b002f;

  static public int notification_template_part_chronometer = 0x7f0b0033;

  static public int notification_template_part_time = 0x7f0b0034;

  /**
   * select_dialog_item_material jumps from 0x7f0b0034 to 0x7f0b003d, so eight values lie between
   * with no field.
   */
  static public int select_dialog_item_material = 0x7f0b003d;

  static public int select_dialog_multichoice_material = 0x7f0b003e;

  static public int select_dialog_singlechoice_material = 0x7f0b003f;

  static public int support_simple_spinner_dropdown_item = 0x7f0b0040;

  static public int transient_notification = 0x7f0b0041;

}
