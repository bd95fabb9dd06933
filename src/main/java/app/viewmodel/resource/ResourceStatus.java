/*
 * The three states a Resource reports; screens branch on its status field.
 */
package app.viewmodel.resource;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
