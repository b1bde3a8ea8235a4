/*
 * Adapts a two-argument void onInvoke to Kotlin's Function2. The final invoke passes both
 * arguments through unchanged, then returns Unit.INSTANCE.
 */
package com.nhn.android.navertv.base.utils.platform;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public abstract class UnitFunction2<T1, T2> implements Function2<T1, T2, Unit> {
    @Override
    public final Unit invoke(T1 p1, T2 p2) {
        onInvoke(p1, p2);
        return Unit.INSTANCE;
    }

    public abstract void onInvoke(T1 p1, T2 p2);
}
