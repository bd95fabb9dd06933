/*
 * Dagger factory for EmptyViewModel, shared through one eagerly created instance. Each get() still
 * returns a new view model.
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {

    private static final EmptyViewModelFactory instance = new EmptyViewModelFactory();

    public static EmptyViewModelFactory getInstance() {
        return instance;
    }

    @Override
    public EmptyViewModel get() {
        return new EmptyViewModel();
    }
}
