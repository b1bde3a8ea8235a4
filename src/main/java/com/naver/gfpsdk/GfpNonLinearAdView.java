/*
 * Defines a non-linear ad view that is shown in an INNER or OUTER container, can be closed,
 * reports its info and view status, and signals clicks and impressions.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.NonLinearViewStatusType;

public interface GfpNonLinearAdView {

    void close();

    NonLinearAdInfo getAdInfo();

    NonLinearViewStatusType getViewStatusType();

    void show(ContainerType containerType);

    enum ContainerType {
        INNER,
        OUTER
    }

    interface NonLinearAdListener {
        void onClicked();

        void onImpression();
    }
}
