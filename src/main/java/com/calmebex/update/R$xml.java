package com.calmebex.update;

/** Field xml for Resource */
public final class R$xml {
  private R$xml(){}

  /**
   * Type 0x11, entry 3: this is the only xml resource id this class exposes.
   */
  static public int update_file_paths = 0x7f110003;

}
