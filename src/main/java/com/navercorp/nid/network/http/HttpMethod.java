package com.navercorp.nid.network.http;

/**
 * The HTTP methods the sign-in requests use, by name.
 */
public enum HttpMethod {
    GET,
    POST,
    DELETE
}
