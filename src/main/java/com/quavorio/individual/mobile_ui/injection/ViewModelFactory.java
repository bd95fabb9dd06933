/*
 * Creates ViewModels for ViewModelProvider from a map of class to provider: it looks up the exact
 * requested class, else falls back to a subtype entry, and calls that provider.
 */
package com.quavorio.individual.mobile_ui.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // fall back to the first registered class that is a subtype of the requested one
            for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // With no exact or subtype match, such as for an unregistered class, creation ends in this
        // exception.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast is unchecked, so each key's provider must return an instance of that key's
            // class; any exception it throws is rethrown wrapped.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
