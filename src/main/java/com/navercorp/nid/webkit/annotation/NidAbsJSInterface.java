/*
 * Runtime-retained method annotation that carries a JavaScript function name, so the method can be
 * looked up by reflection at run time.
 */
package com.navercorp.nid.webkit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the JavaScript function a listener method answers to in the sign-in web pages.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NidAbsJSInterface {
    String name();
}
