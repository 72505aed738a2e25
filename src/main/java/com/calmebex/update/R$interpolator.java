/*
 * Names seven interpolator resource IDs, together filling 0x7f0a0000 to 0x7f0a0006 without a gap,
 * as static non-final ints.
 */
package com.calmebex.update;

/** Field interpolator for Resource */
public final class R$interpolator {
  private R$interpolator(){}
  /**
   * fast_out_slow_in is listed first yet holds the highest value, one above the six fields below.
   */
  public static int fast_out_slow_in = 0x7f0a0006;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0a0000;
  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0a0001;
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0a0002;
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0a0003;
  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0a0004;
  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0a0005;
}
