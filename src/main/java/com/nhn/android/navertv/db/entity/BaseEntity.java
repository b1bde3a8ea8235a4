/*
 * Marker type implemented by the bookmark and content entities; it declares no members.
 */
package com.nhn.android.navertv.db.entity;

public interface BaseEntity {

}
