/*
 * Immutable set of edit-screen parameters (edit type, category, order, grouping and an optional
 * SeriesFilter) that Parceler carries between components through its @ParcelConstructor
 * constructor. New values are made through Builder, and buildUpon copies an existing instance into
 * a builder so that a caller can change a few fields and build a new object.
 */
package com.nhn.android.navertv.ui.fragment.my;

import com.nhn.android.navertv.constants.SeriesFilter;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class EditFragmentParams {

    private final int editType;
    private final int category;
    private final int order;
    private final int grouping;
    private final SeriesFilter seriesFilter;

    /**
     * Parceler rebuilds instances through this constructor, and the wrapper passes its arguments
     * in this same order.
     */
    @ParcelConstructor
    public EditFragmentParams(int editType, int category, int order, int grouping, SeriesFilter seriesFilter) {
        this.editType = editType;
        this.category = category;
        this.order = order;
        this.grouping = grouping;
        this.seriesFilter = seriesFilter;
    }

    /**
     * Unset builder fields reach this constructor as 0 for the ints and null for seriesFilter.
     */
    public EditFragmentParams(Builder builder) {
        this.editType = builder.editType;
        this.category = builder.category;
        this.order = builder.order;
        this.grouping = builder.grouping;
        this.seriesFilter = builder.seriesFilter;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public int getCategory() {
        return category;
    }

    public int getEditType() {
        return editType;
    }

    public int getGrouping() {
        return grouping;
    }

    public int getOrder() {
        return order;
    }

    public SeriesFilter getSeriesFilter() {
        return seriesFilter;
    }

    /**
     * editType is fixed when the builder is created, and each setter returns the builder so calls
     * can be chained before build.
     */
    public static final class Builder {

        private final int editType;
        private     int category;
        private     int order;
        private     int grouping;
        private     SeriesFilter seriesFilter;

        /**
         * Only editType is required, so for example new Builder(2).build() gives category, order
         * and grouping of 0 and no series filter.
         */
        public Builder(int editType) {
            this.editType = editType;
        }

        /**
         * Each build call returns a new instance, so one builder can produce several independent
         * objects.
         */
        public EditFragmentParams build() {
            return new EditFragmentParams(this);
        }

        public Builder setCategory(int category) {
            this.category = category;
            return this;
        }

        public Builder setGrouping(int grouping) {
            this.grouping = grouping;
            return this;
        }

        public Builder setOrder(int order) {
            this.order = order;
            return this;
        }

        public Builder setSeriesFilter(SeriesFilter seriesFilter) {
            this.seriesFilter = seriesFilter;
            return this;
        }

        /**
         * Copies every field of an existing instance, so the builder starts from those values and
         * the source object is left unchanged.
         */
        public Builder(EditFragmentParams editFragmentParams) {
            this.editType = editFragmentParams.editType;
            this.seriesFilter = editFragmentParams.seriesFilter;
            this.category = editFragmentParams.category;
            this.order = editFragmentParams.order;
            this.grouping = editFragmentParams.grouping;
        }
    }
}
