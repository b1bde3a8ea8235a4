/*
 * Contract for a value that has a dev, stage and real variant.
 */
package com.nhn.android.navertv.network.client.constants;

public interface ApiPhase {

    String getDev();

    String getStage();

    String getReal();

}
