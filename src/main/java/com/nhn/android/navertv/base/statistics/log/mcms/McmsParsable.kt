/*
 * Marker with no members, implemented by the wrappers that MCMS parsers read.
 */
package com.nhn.android.navertv.base.statistics.log.mcms

interface McmsParsable
