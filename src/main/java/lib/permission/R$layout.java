/*
 * Maps layout names to integer identifiers through public static fields, with no methods and no
 * instances; callers read a field by name and use its number wherever a layout identifier is
 * expected.
 */
package lib.permission;

/**
 * Every value shares the upper half 0x7f0b and differs only in its lower half, so no identifier
 * here equals one in R$string, whose values all share the upper half 0x7f0e instead.
 */
public final class R$layout {
  /**
   * None of the fields is final, so each read returns whatever was last assigned, and the Java
   * compiler cannot inline these values into the code that reads them.
   */
  public static int abc_action_bar_title_item = 0x7f0b0000;
  public static int abc_action_bar_up_container = 0x7f0b0001;
  public static int abc_action_menu_item_layout = 0x7f0b0002;
  public static int abc_action_menu_layout = 0x7f0b0003;
  public static int abc_action_mode_bar = 0x7f0b0004;
  public static int abc_action_mode_close_item_material = 0x7f0b0005;
  public static int abc_activity_chooser_view = 0x7f0b0006;
  public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
  public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
  public static int abc_alert_dialog_material = 0x7f0b0009;
  public static int abc_alert_dialog_title_material = 0x7f0b000a;
  public static int abc_cascading_menu_item_layout = 0x7f0b000b;
  public static int abc_dialog_title_material = 0x7f0b000c;
  public static int abc_expanded_menu_layout = 0x7f0b000d;
  public static int abc_list_menu_item_checkbox = 0x7f0b000e;
  public static int abc_list_menu_item_icon = 0x7f0b000f;
  public static int abc_list_menu_item_layout = 0x7f0b0010;
  public static int abc_list_menu_item_radio = 0x7f0b0011;
  public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
  public static int abc_popup_menu_item_layout = 0x7f0b0013;
  public static int abc_screen_content_include = 0x7f0b0014;
  public static int abc_screen_simple = 0x7f0b0015;
  public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
  public static int abc_screen_toolbar = 0x7f0b0017;
  public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
  public static int abc_search_view = 0x7f0b0019;
  public static int abc_select_dialog_material = 0x7f0b001a;
  public static int abc_tooltip = 0x7f0b001b;
  /**
   * The lower half jumps from 0x001b to 0x001e here, and again at several later fields, so the
   * numbers are not contiguous and cannot be worked out from a field's position in the list.
   */
  public static int app_web = 0x7f0b001e;
  public static int custom_dialog = 0x7f0b001f;
  public static int notification_action = 0x7f0b0026;
  public static int notification_action_tombstone = 0x7f0b0027;
  public static int notification_template_custom_big = 0x7f0b002e;
  public static int notification_template_icon_group = 0x7f0b002f;
  public static int notification_template_part_chronometer = 0x7f0b0033;
  public static int notification_template_part_time = 0x7f0b0034;
  public static int select_dialog_item_material = 0x7f0b003d;
  public static int select_dialog_multichoice_material = 0x7f0b003e;
  public static int select_dialog_singlechoice_material = 0x7f0b003f;
  public static int support_simple_spinner_dropdown_item = 0x7f0b0040;
  public static int transient_notification = 0x7f0b0041;

  /**
   * Private and empty, so no instance can be created; the class exists only to hold its static
   * fields.
   */
  private R$layout() {}
}
