/*
 * Marker interface that bounds the entity types BaseDao and BaseDaoAdapter accept.
 */
package com.nhn.android.navertv.base.db.entity

interface BaseEntity
