/*
 * Lets Java code supply a no-argument Kotlin function by overriding a void onInvoke, with invoke
 * returning Unit.INSTANCE.
 */
package com.nhn.android.navertv.base.utils.platform;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class UnitFunction0 implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public abstract void onInvoke();
}
