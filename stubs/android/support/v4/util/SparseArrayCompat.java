/*
 * Stand-in for the support library's SparseArrayCompat (com.android.support:support-v4, which no registry
 * here serves), for material-calendarview 1.4.3: androidx's SparseArrayCompat under the old name.
 */
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
