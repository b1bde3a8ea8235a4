/*
 * Holds one context for the sign-in SDK. init prefers the application context so no Activity is
 * kept alive, and the other methods throw UninitializedPropertyAccessException if init has not
 * run.
 */
package com.navercorp.nid

import android.content.Context
import android.widget.Toast

/**
 * The application context the sign-in SDK works with, set once when the SDK is initialized.
 */
object NidAppContext {

    @JvmStatic
    lateinit var ctx: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        ctx = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = ctx

    @JvmStatic
    fun getString(resId: Int): String = ctx.getString(resId)

    @JvmStatic
    fun toast(message: String) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }
}
