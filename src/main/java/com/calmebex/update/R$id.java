/*
 * Gives each name in the class a fixed int in the Android resource ID form, all sharing the upper
 * half 0x7f08 and differing only in the low 16 bits, so other code can refer to an ID by name
 * rather than by literal. Only static fields and a private constructor are present: nothing is
 * computed, no call order applies, and the fields are the only shared state. As declared, no two
 * fields hold the same value, and the lower-case names appear in ascending value order.
 */
package com.calmebex.update;

/** Field id for Resource */
public final class R$id {
  /**
   * The private constructor stops the class from being instantiated elsewhere; every member is
   * static, so an instance would carry nothing.
   */
  private R$id(){}

  /**
   * Every field here is public, static and not final, so none is a compile-time constant: a switch
   * cannot use one as a case label, and each read loads the field's current value at run time. The
   * (int) cast changes nothing, since 0x7f08000a (2131230730) is already an int literal below
   * Integer.MAX_VALUE.
   */
  static public int accelerate = (int)0x7f08000a;

  static public int accessibility_action_clickable_span = (int)0x7f08000b;

  /**
   * The numbered fields run in lexical, not numeric, name order, and their values rise in that
   * same order: _0 is 0x7f08000c, _1 is 0x7f08000d, then _10 to _19 take 0x7f08000e to 0x7f080017
   * before _2 appears.
   */
  static public int accessibility_custom_action_0 = (int)0x7f08000c;

  static public int accessibility_custom_action_1 = (int)0x7f08000d;

  static public int accessibility_custom_action_10 = (int)0x7f08000e;

  static public int accessibility_custom_action_11 = (int)0x7f08000f;

  static public int accessibility_custom_action_12 = (int)0x7f080010;

  static public int accessibility_custom_action_13 = (int)0x7f080011;

  static public int accessibility_custom_action_14 = (int)0x7f080012;

  static public int accessibility_custom_action_15 = (int)0x7f080013;

  static public int accessibility_custom_action_16 = (int)0x7f080014;

  static public int accessibility_custom_action_17 = (int)0x7f080015;

  static public int accessibility_custom_action_18 = (int)0x7f080016;

  static public int accessibility_custom_action_19 = (int)0x7f080017;

  /**
   * _2 holds 0x7f080018, one above _19, so sorting these IDs numerically does not sort the
   * suffixes numerically; code that maps a suffix n to an ID must take the field by name, not add
   * n to the value of _0.
   */
  static public int accessibility_custom_action_2 = (int)0x7f080018;

  static public int accessibility_custom_action_20 = (int)0x7f080019;

  static public int accessibility_custom_action_21 = (int)0x7f08001a;

  static public int accessibility_custom_action_22 = (int)0x7f08001b;

  static public int accessibility_custom_action_23 = (int)0x7f08001c;

  static public int accessibility_custom_action_24 = (int)0x7f08001d;

  static public int accessibility_custom_action_25 = (int)0x7f08001e;

  static public int accessibility_custom_action_26 = (int)0x7f08001f;

  static public int accessibility_custom_action_27 = (int)0x7f080020;

  static public int accessibility_custom_action_28 = (int)0x7f080021;

  static public int accessibility_custom_action_29 = (int)0x7f080022;

  static public int accessibility_custom_action_3 = (int)0x7f080023;

  static public int accessibility_custom_action_30 = (int)0x7f080024;

  static public int accessibility_custom_action_31 = (int)0x7f080025;

  static public int accessibility_custom_action_4 = (int)0x7f080026;

  static public int accessibility_custom_action_5 = (int)0x7f080027;

  static public int accessibility_custom_action_6 = (int)0x7f080028;

  static public int accessibility_custom_action_7 = (int)0x7f080029;

  static public int accessibility_custom_action_8 = (int)0x7f08002a;

  /**
   * _9 closes the run at 0x7f08002b; from _0 at 0x7f08000c that is 0x2b − 0x0c + 1 = 32
   * consecutive values for the 32 fields _0 to _31, with no gap inside the run.
   */
  static public int accessibility_custom_action_9 = (int)0x7f08002b;

  /**
   * The values are not contiguous across the class: action_bar takes 0x7f08002d and no field here
   * holds 0x7f08002c, so adding one to an ID does not reliably give another field's ID.
   */
  static public int action_bar = (int)0x7f08002d;

  static public int action_bar_activity_content = (int)0x7f08002e;

  static public int action_bar_container = (int)0x7f08002f;

  static public int action_bar_root = (int)0x7f080030;

  static public int action_bar_spinner = (int)0x7f080031;

  static public int action_bar_subtitle = (int)0x7f080032;

  static public int action_bar_title = (int)0x7f080033;

  static public int action_container = (int)0x7f080034;

  static public int action_context_bar = (int)0x7f080035;

  static public int action_divider = (int)0x7f080036;

  static public int action_image = (int)0x7f080037;

  static public int action_menu_divider = (int)0x7f080038;

  static public int action_menu_presenter = (int)0x7f080039;

  static public int action_mode_bar = (int)0x7f08003a;

  static public int action_mode_bar_stub = (int)0x7f08003b;

  static public int action_mode_close_button = (int)0x7f08003c;

  static public int action_text = (int)0x7f08003d;

  static public int actions = (int)0x7f08003e;

  static public int activity_chooser_view_content = (int)0x7f08003f;

  static public int add = (int)0x7f080040;

  /**
   * alertTitle follows add (0x7f080040) at 0x7f080043; no field here holds 0x7f080041 or
   * 0x7f080042.
   */
  static public int alertTitle = (int)0x7f080043;

  static public int aligned = (int)0x7f080044;

  static public int animateToEnd = (int)0x7f080048;

  static public int animateToStart = (int)0x7f080049;

  static public int asConfigured = (int)0x7f08004a;

  static public int async = (int)0x7f08004b;

  static public int autoComplete = (int)0x7f08004d;

  static public int autoCompleteToEnd = (int)0x7f08004e;

  static public int autoCompleteToStart = (int)0x7f08004f;

  static public int baseline = (int)0x7f080051;

  static public int blocking = (int)0x7f080054;

  static public int bottom = (int)0x7f080055;

  static public int bounce = (int)0x7f080056;

  /**
   * btNegative and btPositive take the consecutive values 0x7f080057 and 0x7f080058, so a range
   * check from one to the other covers exactly these two fields.
   */
  static public int btNegative = (int)0x7f080057;

  static public int btPositive = (int)0x7f080058;

  static public int buttonPanel = (int)0x7f080059;

  static public int center = (int)0x7f08005c;

  static public int chain = (int)0x7f08005f;

  static public int checkbox = (int)0x7f080061;

  static public int checked = (int)0x7f080062;

  static public int chronometer = (int)0x7f080063;

  /**
   * content jumps from the 0x7f080063 of chronometer to 0x7f08006b, leaving seven values, 0x64 to
   * 0x6a in the low bits, held by no field here.
   */
  static public int content = (int)0x7f08006b;

  static public int contentPanel = (int)0x7f08006c;

  static public int cos = (int)0x7f08006d;

  static public int custom = (int)0x7f08006e;

  static public int customPanel = (int)0x7f08006f;

  static public int decelerate = (int)0x7f080071;

  static public int decelerateAndComplete = (int)0x7f080072;

  static public int decor_content_parent = (int)0x7f080073;

  static public int default_activity_button = (int)0x7f080074;

  static public int deltaRelative = (int)0x7f080075;

  static public int dialog_button = (int)0x7f080077;

  static public int dragDown = (int)0x7f08007d;

  static public int dragEnd = (int)0x7f08007e;

  static public int dragLeft = (int)0x7f08007f;

  static public int dragRight = (int)0x7f080080;

  static public int dragStart = (int)0x7f080081;

  static public int dragUp = (int)0x7f080082;

  static public int easeIn = (int)0x7f080083;

  static public int easeInOut = (int)0x7f080084;

  static public int easeOut = (int)0x7f080085;

  static public int edit_query = (int)0x7f080086;

  static public int end = (int)0x7f080089;

  static public int expand_activities_button = (int)0x7f08008b;

  static public int expanded_menu = (int)0x7f08008c;

  /**
   * fl_content sits at 0x7f080097 after the 0x7f08008c of expanded_menu, so the ten values between
   * them appear in no field here.
   */
  static public int fl_content = (int)0x7f080097;

  static public int flip = (int)0x7f080099;

  static public int forever = (int)0x7f08009a;

  static public int fragment_container_view_tag = (int)0x7f08009b;

  static public int gone = (int)0x7f08009c;

  static public int group_divider = (int)0x7f08009f;

  static public int home = (int)0x7f0800a5;

  static public int honorRequest = (int)0x7f0800a7;

  static public int icon = (int)0x7f0800a8;

  static public int icon_group = (int)0x7f0800a9;

  static public int ignore = (int)0x7f0800ac;

  static public int ignoreRequest = (int)0x7f0800ad;

  static public int image = (int)0x7f0800ae;

  static public int info = (int)0x7f0800af;

  static public int invisible = (int)0x7f0800b1;

  static public int italic = (int)0x7f0800b3;

  static public int jumpToEnd = (int)0x7f0800b5;

  static public int jumpToStart = (int)0x7f0800b6;

  static public int layout = (int)0x7f0800b7;

  static public int left = (int)0x7f0800b8;

  /**
   * line3 takes the very next value after line1, 0x7f0800bb; digits in a name say nothing about
   * the ID it holds.
   */
  static public int line1 = (int)0x7f0800ba;

  static public int line3 = (int)0x7f0800bb;

  static public int linear = (int)0x7f0800bc;

  static public int listMode = (int)0x7f0800bd;

  static public int list_item = (int)0x7f0800be;

  static public int message = (int)0x7f0800c0;

  static public int middle = (int)0x7f0800c1;

  static public int motion_base = (int)0x7f0800c2;

  static public int multiply = (int)0x7f0800c3;

  static public int none = (int)0x7f0800c5;

  static public int normal = (int)0x7f0800c6;

  static public int notification_background = (int)0x7f0800c7;

  static public int notification_main_column = (int)0x7f0800c8;

  static public int notification_main_column_container = (int)0x7f0800c9;

  static public int off = (int)0x7f0800ca;

  static public int on = (int)0x7f0800cb;

  static public int packed = (int)0x7f0800cc;

  static public int parent = (int)0x7f0800cd;

  static public int parentPanel = (int)0x7f0800ce;

  static public int parentRelative = (int)0x7f0800cf;

  static public int path = (int)0x7f0800d0;

  static public int pathRelative = (int)0x7f0800d1;

  static public int percent = (int)0x7f0800d2;

  static public int position = (int)0x7f0800d5;

  static public int postLayout = (int)0x7f0800d6;

  static public int progress = (int)0x7f0800d7;

  static public int progress_circular = (int)0x7f0800d8;

  static public int progress_horizontal = (int)0x7f0800d9;

  /**
   * radio jumps to 0x7f0800e8 from the 0x7f0800d9 of progress_horizontal, the widest gap in this
   * class: 0xe8 − 0xd9 − 1 = 14 values with no field.
   */
  static public int radio = (int)0x7f0800e8;

  static public int rectangles = (int)0x7f0800ea;

  static public int reverseSawtooth = (int)0x7f0800ec;

  static public int right = (int)0x7f0800ed;

  static public int right_icon = (int)0x7f0800ee;

  static public int right_side = (int)0x7f0800ef;

  static public int root = (int)0x7f0800f0;

  static public int sawtooth = (int)0x7f0800f1;

  static public int screen = (int)0x7f0800f2;

  static public int scrollIndicatorDown = (int)0x7f0800f3;

  static public int scrollIndicatorUp = (int)0x7f0800f4;

  static public int scrollView = (int)0x7f0800f5;

  static public int search_badge = (int)0x7f0800f6;

  static public int search_bar = (int)0x7f0800f7;

  static public int search_button = (int)0x7f0800f8;

  static public int search_close_btn = (int)0x7f0800f9;

  static public int search_edit_frame = (int)0x7f0800fa;

  static public int search_go_btn = (int)0x7f0800fb;

  static public int search_mag_icon = (int)0x7f0800fc;

  static public int search_plate = (int)0x7f0800fd;

  static public int search_src_text = (int)0x7f0800fe;

  static public int search_voice_btn = (int)0x7f0800ff;

  static public int select_dialog_listview = (int)0x7f080100;

  static public int shortcut = (int)0x7f080101;

  static public int sin = (int)0x7f080105;

  static public int spacer = (int)0x7f080106;

  static public int special_effects_controller_view_tag = (int)0x7f080107;

  static public int spline = (int)0x7f080108;

  static public int split_action_bar = (int)0x7f080109;

  static public int spread = (int)0x7f08010a;

  static public int spread_inside = (int)0x7f08010b;

  static public int square = (int)0x7f08010c;

  static public int src_atop = (int)0x7f08010d;

  static public int src_in = (int)0x7f08010e;

  static public int src_over = (int)0x7f08010f;

  static public int standard = (int)0x7f080110;

  static public int start = (int)0x7f080111;

  static public int startHorizontal = (int)0x7f080112;

  static public int startVertical = (int)0x7f080113;

  static public int staticLayout = (int)0x7f080114;

  static public int staticPostLayout = (int)0x7f080115;

  /**
   * stop holds 0x7f080117, skipping 0x7f080116 after staticPostLayout; the skip has no effect on
   * lookups by name.
   */
  static public int stop = (int)0x7f080117;

  static public int submenuarrow = (int)0x7f080118;

  static public int submit_area = (int)0x7f080119;

  static public int tabMode = (int)0x7f08011a;

  static public int tag_accessibility_actions = (int)0x7f08011b;

  static public int tag_accessibility_clickable_spans = (int)0x7f08011c;

  static public int tag_accessibility_heading = (int)0x7f08011d;

  static public int tag_accessibility_pane_title = (int)0x7f08011e;

  static public int tag_on_apply_window_listener = (int)0x7f08011f;

  static public int tag_on_receive_content_listener = (int)0x7f080120;

  static public int tag_on_receive_content_mime_types = (int)0x7f080121;

  static public int tag_screen_reader_focusable = (int)0x7f080122;

  static public int tag_state_description = (int)0x7f080123;

  static public int tag_transition_group = (int)0x7f080124;

  static public int tag_unhandled_key_event_manager = (int)0x7f080125;

  static public int tag_unhandled_key_listeners = (int)0x7f080126;

  static public int tag_window_insets_animation_callback = (int)0x7f080127;

  /**
   * text and text2 hold the adjacent values 0x7f080128 and 0x7f080129, matching their adjacent
   * place in name order.
   */
  static public int text = (int)0x7f080128;

  static public int text2 = (int)0x7f080129;

  static public int textSpacerNoButtons = (int)0x7f08012a;

  static public int textSpacerNoTitle = (int)0x7f08012b;

  static public int time = (int)0x7f08012c;

  static public int title = (int)0x7f08012d;

  static public int titleDividerNoCustom = (int)0x7f08012e;

  static public int title_template = (int)0x7f08012f;

  static public int top = (int)0x7f080131;

  static public int topPanel = (int)0x7f080132;

  static public int triangle = (int)0x7f080135;

  static public int unchecked = (int)0x7f080136;

  static public int uniform = (int)0x7f080137;

  static public int up = (int)0x7f080138;

  /**
   * After up at 0x7f080138, view_tree_lifecycle_owner skips 0x7f080139 and 0x7f08013a, and the
   * next field skips 0x7f08013c; the gaps do not affect lookups by name.
   */
  static public int view_tree_lifecycle_owner = (int)0x7f08013b;

  static public int view_tree_saved_state_registry_owner = (int)0x7f08013d;

  static public int view_tree_view_model_store_owner = (int)0x7f08013e;

  static public int visible = (int)0x7f08013f;

  static public int visible_removing_fragment_view_tag = (int)0x7f080140;

  static public int webViewFrame = (int)0x7f080141;

  static public int wrap = (int)0x7f080144;

  /**
   * wrap_content holds the largest value in the class, 0x7f080145, so every ID here lies between
   * 0x7f080004 and 0x7f080145 inclusive.
   */
  static public int wrap_content = (int)0x7f080145;

  /**
   * The four upper-case fields are listed last yet hold the smallest values in the class,
   * 0x7f080004 to 0x7f080008, all below the 0x7f08000a of accelerate; source order therefore does
   * not follow value order here, and 0x7f080005 between NO_DEBUG and SHOW_ALL has no field.
   */
  static public int NO_DEBUG = (int)0x7f080004;

  static public int SHOW_ALL = (int)0x7f080006;

  /**
   * SHOW_PATH and SHOW_PROGRESS follow SHOW_ALL at the consecutive values 0x7f080007 and
   * 0x7f080008.
   */
  static public int SHOW_PATH = (int)0x7f080007;

  static public int SHOW_PROGRESS = (int)0x7f080008;

}
