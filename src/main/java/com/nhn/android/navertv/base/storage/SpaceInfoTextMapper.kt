/*
 * Passes the space info text through unchanged, as a CharSequence.
 */
package com.nhn.android.navertv.base.storage

internal object SpaceInfoTextMapper : (String) -> CharSequence {

    override fun invoke(input: String): CharSequence {
        return input
    }
}
