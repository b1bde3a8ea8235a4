/*
 * Empty final class in the migration package, with no members.
 */
package com.nhn.android.navertv.base.storage.migration;

public final class MigrationStepL {}
