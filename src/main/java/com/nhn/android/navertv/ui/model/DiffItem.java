/*
 * Lets a list item compare itself with a new item for identity and content.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

public interface DiffItem<T> {
    boolean areContentsTheSame(@NonNull T newItem);

    boolean areItemsTheSame(@NonNull T newItem);
}
