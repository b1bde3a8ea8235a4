/*
 * Two-valued direction marker, PREVIOUS or NEXT, with no fields or behaviour.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

enum class Adjacency {
    PREVIOUS, NEXT
}
