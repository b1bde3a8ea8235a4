/*
 * Kept at runtime and allowed only on types, so an adapter class can be matched by its RenderType
 * array and its single CreativeType; the array lets one adapter serve several render types.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the render types and the creative type an adapter class serves; read by reflection when picking an adapter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provider {
    RenderType[] value();

    CreativeType type();
}
