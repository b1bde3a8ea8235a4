/*
 * NDA is the only provider constant.
 */
package com.naver.gfpsdk.provider;

/**
 * The ad providers the SDK mediates; options are kept per provider.
 */
public enum ProviderType {
    NDA
}
