/*
 * Stores the provider's context in AppGlobal when this provider is created.
 */
package com.nhn.android.navertv.base

class Initializer : AbstractInitializer() {

    override fun onCreate(): Boolean {
        AppGlobal.initialize(context!!)
        return true
    }

}
