// Stand-in for the API gateway security client (com.naver.api), which no registry serves.
package com.naver.api.util;

/** What the given secret is: the HMAC key itself. */
public enum Type {
    KEY
}
