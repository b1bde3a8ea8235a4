package com.nhn.android.navertv.base.storage

import kotlin.jvm.JvmStatic

enum class MigrationStatus(val configValue: String) {
    NOT_CHECKED("not_checked"), // 저장된 결과가 없음 = 마이그레이션 필요 = 근데 저장하지 못한 경우도 해당 값으로 있을 수 있음.
    MIGRATION("migration"), // 마이그레이션 필요함.
    WILL_DO_LATER("will_do_later"), // 마이그레이션 필요하지만 나중에 직접 할게.
    COMPLETED("completed"); // 마이그레이션 완료 또는 할 필요가 없음.

    companion object {
        @JvmStatic
        fun find(configValue: String?): MigrationStatus {
            // A null or unrecognised value falls back to NOT_CHECKED.
            return values().find {
                it.configValue == configValue
            } ?: NOT_CHECKED
        }

        @JvmStatic
        fun isMigrationRequired(migrationStatus: MigrationStatus?): Boolean {
            // Only COMPLETED or a null argument returns false.
            return migrationStatus == MIGRATION || migrationStatus == WILL_DO_LATER || migrationStatus == NOT_CHECKED
        }
    }
}
