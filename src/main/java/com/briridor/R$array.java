/*
 * Holds IDs for array resources, type byte 0x03 after the 0x7f package byte, numbered 0x0000 to
 * 0x0008 in declaration order. Each int only identifies an array; its elements must be loaded
 * through the resource system.
 */
package com.briridor;

public final class R$array {
  public static final int assume_strong_biometrics_models = 0x7f030000;

  public static final int crypto_fingerprint_fallback_prefixes = 0x7f030001;

  public static final int crypto_fingerprint_fallback_vendors = 0x7f030002;

  public static final int delay_showing_prompt_models = 0x7f030003;

  public static final int hide_fingerprint_instantly_prefixes = 0x7f030004;

  public static final int keyguard_biometric_and_credential_exclude_vendors = 0x7f030005;

  public static final int zab_article_helpful_response_options = 0x7f030006;

  public static final int zab_cells_greeting_text = 0x7f030007;

  public static final int zui_avatar_view__background_color_palette = 0x7f030008;

  private R$array() {}
}
