package app.prefs2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import continuation.ResumeCallback;

import coroutinebase.LambdaMetadata;
import coroutinebase.SuspendBlock;

import coroutines.CoroutineUtilsKt;

import functions.TwoArgFunction;

import unit.UnitValue;

@LambdaMetadata(c = "com.lanronex.sgvpnproxyfast.repository.DataManager$saveString$2", f = "DataManager.kt", l = {}, m = "invokeSuspend")
public final class SaveStringContinuation extends SuspendBlock implements TwoArgFunction {
    public Object L$0;
    public final String $key;
    public final String $value;

    // The 2 is the arity, matching invoke's two arguments: the preferences being edited and the
    // callback.
    public SaveStringContinuation(String str, String str2, ResumeCallback<? super SaveStringContinuation> d) {
        super(2, d);
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final ResumeCallback<UnitValue> create(Object obj, ResumeCallback<?> dVar) {
        // Each call gets a fresh instance, so one edit's L$0 is never shared with another.
        SaveStringContinuation saveStringContinuation = new SaveStringContinuation(this.$key, this.$value, (ResumeCallback) dVar);
        saveStringContinuation.L$0 = obj;
        return (ResumeCallback<UnitValue>) (ResumeCallback) saveStringContinuation;
    }

    // Stores the value under its string preference key; L$0 holds the preferences being edited.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(PreferencesKeys.stringKey(this.$key), this.$value);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object preferences, Object callback) {
        // Arguments other than MutablePreferences fail the cast. The body never suspends, so the
        // result comes back directly.
        return ((SaveStringContinuation) create((MutablePreferences) preferences, (ResumeCallback<?>) callback)).invokeSuspend(UnitValue.INSTANCE);
    }
}
