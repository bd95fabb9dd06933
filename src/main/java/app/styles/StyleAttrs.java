/*
 * Holds a single public array of nine integer attribute ids.
 */
package app.styles;

public final class StyleAttrs {
  public static final int[] attrIds = {
      16842766, 16842901, 2130968734, 2130968739,
      2130968741, 2130968742, 2130969076, 2130969211,
      2130969212
  };
}
