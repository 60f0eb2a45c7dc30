package com.lanronex.sgvpnproxyfast.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.prefs2.DataManager

class DataManagerViewModel(private val dataManager: DataManager) : ViewModel() {

    fun saveString(key: String, value: String) {
        // The write runs on the IO dispatcher, so saveString returns before the value is stored.
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.saveString(key, value)
        }
    }

    // Collection runs asynchronously, so the value returned is whatever has been collected by then.
    fun getString(key: String, defaultValue: String): String {
        var result = defaultValue
        // This collector stays active until viewModelScope is cancelled.
        viewModelScope.launch {
            dataManager.getString(key,defaultValue).collect {
                result = it
            }
        }
        return result
    }


}
