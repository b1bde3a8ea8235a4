/*
 * Carries @BindingBuildInfo so the data binding annotation processor has an element to process.
 */
package com.nhn.android.navertv;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
