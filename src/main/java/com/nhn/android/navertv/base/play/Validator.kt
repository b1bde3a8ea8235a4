/*
 * Empty marker interface implemented by RightValidator and both of its delegate validators.
 */
package com.nhn.android.navertv.base.play

interface Validator
