/*
 * Builds class_2561 text from a string; the two-argument overload then applies a class_124
 * formatting to it.
 */
package dev.lorvitro.serverapi.api;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public class ServerUtils {

  public static class_2561 getText(String text) {
    return class_2561.method_43470(text);
  }

  public static class_2561 getText(String text, class_124 formatting) {
    return getText(text).method_27692(formatting);
  }
}
