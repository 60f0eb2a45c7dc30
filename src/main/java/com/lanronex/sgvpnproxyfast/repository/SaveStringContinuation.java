/*
 * Writes one string entry into a preferences object being edited, as a suspend lambda that takes
 * the preferences and a continuation. A call to invoke builds a fresh copy bound to the
 * preferences through create, then runs invokeSuspend on it. That sets the key to the value and
 * finishes without suspending.
 */
package com.lanronex.sgvpnproxyfast.repository;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.CoroutineUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.lanronex.sgvpnproxyfast.repository.DataManager$saveString$2", f = "DataManager.kt", l = {}, m = "invokeSuspend")
public final class SaveStringContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the preferences object passed to create; invokeSuspend casts it to
    // MutablePreferences.
    public Object L$0;
    public final String $key;
    public final String $value;

    public SaveStringContinuation(String str, String str2, Continuation<? super SaveStringContinuation> d) {
        super(2, (Continuation<Object>) (Continuation) d);
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        SaveStringContinuation saveStringContinuation = new SaveStringContinuation(this.$key, this.$value, (Continuation) dVar);
        // The new copy holds the receiver, not this instance, so each invoke edits its own
        // preferences.
        saveStringContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) saveStringContinuation;
    }

    // Stores the value under its string preference key; L$0 holds the preferences being edited.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesKeys.stringKey(this.$key), this.$value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object preferences, Object callback) {
        // Passing Unit as the resume value runs the body at once, and the call returns Unit.
        return ((SaveStringContinuation) (Continuation) create((MutablePreferences) preferences, (Continuation<?>) callback)).invokeSuspend(Unit.INSTANCE);
    }
}
