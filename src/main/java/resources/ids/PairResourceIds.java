/*
 * Two compile-time int constants with consecutive values, inlined into every class that reads
 * them.
 */
package resources.ids;

public final class PairResourceIds {
  public static final int firstStringId = 0x7f11005d;
  public static final int secondStringId = 0x7f11005e;
}
