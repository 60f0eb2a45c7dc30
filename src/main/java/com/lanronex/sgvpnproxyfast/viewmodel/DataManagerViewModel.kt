/*
 * Exposes DataManager string storage to the view layer. Saves run on the IO dispatcher and return
 * at once, while reads block the calling thread until the store yields a value.
 */
package com.lanronex.sgvpnproxyfast.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.lanronex.sgvpnproxyfast.repository.DataManager

class DataManagerViewModel(private val dataManager: DataManager) : ViewModel() {

    fun saveString(key: String, value: String) {
        // The write runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.saveString(key, value)
        }
    }

    // Waits for the store's current value; the collection ends with it.
    fun getString(key: String, defaultValue: String): String =
        runBlocking { dataManager.getString(key, defaultValue).first() }


}
