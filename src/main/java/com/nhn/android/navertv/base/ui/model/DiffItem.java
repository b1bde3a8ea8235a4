/*
 * Lets list items compare identity and content with another item.
 */
package com.nhn.android.navertv.base.ui.model;

import androidx.annotation.NonNull;

public interface DiffItem<T> {

    boolean areContentsTheSame(@NonNull T newItem);

    boolean areItemsTheSame(@NonNull T oldItem);
}
