/*
 * Carries a category and a description read from JSON and parcelled by Kmrb$$Parcelable. As a
 * DiffItem, the category decides whether two entries are the same item, and the description
 * decides whether its content changed.
 */
package com.nhn.android.navertv.network.client.model.product;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;

@Parcel
public class Kmrb implements DiffItem<Kmrb> {

    @Expose
    @SerializedName("category")
    String category;
    @Expose
    @SerializedName("description")
    String description;

    /**
     * Returns "" in place of the raw value whenever StringUtils.isBlank reports it blank, so
     * callers get a non-null string.
     */
    public String getCategory() {
        return StringUtils.isBlank(category) ? "" : category;
    }

    public String getDescription() {
        return StringUtils.isBlank(description) ? "" : description;
    }

    /**
     * Compares the raw description field, not the getter value.
     */
    @Override
    public boolean areContentsTheSame(@NonNull Kmrb o) {
        return StringUtils.equals(description, o.description);
    }

    /**
     * Item identity rests on the raw category alone. Two entries with equal categories but
     * different descriptions count as the same item with changed content.
     */
    @Override
    public boolean areItemsTheSame(@NonNull Kmrb o) {
        return StringUtils.equals(category, o.category);
    }
}
