package com.navercorp.nid.legacy.webkit;

/**
 * The sender and the reader must use the same constant, or the value is not found.
 */
public interface WebKitKeys {
    /**
     * UserAgent 전달에 사용하는 Key
     */
    String USER_AGENT = "UserAgent";
    /**
     * 레이어 타입 전달에 사용하는 Key
     */
    String LAYER_TYPE = "LayerType";
}
