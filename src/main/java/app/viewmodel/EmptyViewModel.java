/*
 * A view model with no state or behaviour of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class EmptyViewModel extends ViewModel {

}
