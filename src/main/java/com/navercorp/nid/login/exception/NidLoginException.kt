/*
 * Declares a RuntimeException subclass built from a message string.
 */
package com.navercorp.nid.login.exception

public class NidLoginException(message: String) : RuntimeException() {
    init {
        throw RuntimeException(message)
    }
}
