/*
 * Factory that returns the single instance it was given for every create call. The requested class
 * must match that instance's type, because create casts without checking.
 */
package com.peldevo.bunny.block.model.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

class ViewModelFactory implements ViewModelProvider.Factory {

    BaseViewModel viewModel;

    public ViewModelFactory(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) viewModel;
    }
}
