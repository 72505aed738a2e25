/*
 * Names five integer resource IDs, 0x7f090000 to 0x7f090006 with gaps, as static non-final ints;
 * the private constructor blocks instantiation.
 */
package com.calmebex.update;

/** Field integer for Resource */
public final class R$integer {
  private R$integer(){}

  static public int abc_config_activityDefaultDur = (int)0x7f090000;

  static public int abc_config_activityShortDur = (int)0x7f090001;

  static public int cancel_button_image_alpha = (int)0x7f090002;

  static public int config_tooltipAnimTime = (int)0x7f090003;

  static public int status_bar_notification_info_maxnum = (int)0x7f090006;

}
