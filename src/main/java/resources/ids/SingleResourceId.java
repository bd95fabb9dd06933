/*
 * One compile-time int constant, inlined into each class that references it.
 */
package resources.ids;

public final class SingleResourceId {
  public static final int singleResId = 0x7f0b0002;
}
