/*
 * Builds an OrderViewModel from the stored repository for a ViewModelProvider, casting it to
 * whatever type is requested.
 */
package com.restaurant.delazouch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.restaurant.delazouch.data.repositories.Repository

class OrderViewModelFactory(var repository: Repository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return OrderViewModel(repository) as T
    }
}
