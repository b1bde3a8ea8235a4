/*
 * Adapts a one-argument void onInvoke to Kotlin's Function1 by forwarding the argument and then
 * returning Unit.INSTANCE.
 */
package com.nhn.android.navertv.base.utils.platform;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class UnitFunction1<T> implements Function1<T, Unit> {
    @Override
    public final Unit invoke(T p1) {
        onInvoke(p1);
        return Unit.INSTANCE;
    }

    public abstract void onInvoke(T p1);
}
