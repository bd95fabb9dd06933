/*
 * Two compile-time int constants; changing one means recompiling each class that reads it.
 */
package resources.ids;

public final class SmallResourceIds {
  public static final int firstResId = 0x7f0800a7;
  public static final int secondResId = 0x7f080137;
}
