/*
 * Writes go through saveString, which suspends until DataStore has applied the edit. Reads go
 * through getString, which returns a Flow of the stored value, or the default, each time the
 * store's data emits.
 */
package com.lanronex.sgvpnproxyfast.repository

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * String settings in a Preferences DataStore. One instance per file: the app's singleton
 * component holds it.
 */
class DataManager(context: Context) {
    /**
     * The file is resolved when DataStore first needs it. A second DataManager in the same process
     * would open the same file again, which DataStore rejects with an error.
     */
    private val dataStore = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile("data_manager")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun saveString(key: String, value: String) {
        // SaveStringContinuation is passed as the edit transform. The cast is unchecked, so a type
        // mismatch only fails when edit invokes it.
        dataStore.edit(SaveStringContinuation(key, value, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * A missing key yields the default: getString("k", "x") emits x until saveString("k", …) has
     * run, then emits the saved text.
     */
    fun getString(key: String, defaultValue: String): Flow<String> =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: defaultValue }
}
