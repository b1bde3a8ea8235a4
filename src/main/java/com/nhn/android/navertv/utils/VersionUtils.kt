/*
 * Converts between dotted version names and integer version codes by packing each part after the
 * first into two digits. appVersionCodeOf concatenates the parts, and appVersionNameOf splits a
 * code back into two-digit groups. When a code is longer than six digits, a trailing "00" group is
 * dropped first.
 */
package com.nhn.android.navertv.utils

object VersionUtils {
    private const val MIN_VERSION_NAME_LENGTH = 3
    private const val MIN_VERSION_CODE_LENGTH = 6
    private const val MIN_VERSION_NAME_UNIT_LENGTH = 2

    /**
     * version name에 따른 version code 가져오기
     *
     * @param versionName
     */
    @JvmStatic
    fun appVersionCodeOf(versionName: String?): Int? {
        if (versionName.isNullOrBlank()) {
            return null
        }

        val split = versionName.split(".")
        // Names with fewer than three parts give null, e.g. "1.2".
        if (split.size < MIN_VERSION_NAME_LENGTH) {
            return null
        }

        val builder = StringBuilder()
        var isFirst = true
        for (number in split) {
            // The first part is kept as it is. Later parts of length 0 or 1 get a leading 0, and
            // longer parts go in unchanged. For example, "5.12.1" becomes "5" + "12" + "01" =
            // 51201.
            if (!isFirst && number.length <= MIN_VERSION_NAME_UNIT_LENGTH - 1) {
                builder.append(0).append(number)
            } else {
                builder.append(number)
            }
            isFirst = false
        }
        // A non-digit part, or a result beyond the Int range, gives null through toIntOrNull.
        return builder.toString().toIntOrNull()
    }

    /**
     * version code에 따른 version name 가져오기
     *
     * @param versionCode
     */
    @JvmStatic
    fun appVersionNameOf(versionCode: Int): String? {
        if (versionCode <= 0) {
            return null
        }
        var stringOfCode = versionCode.toString()

        val builder = StringBuilder()

        if (stringOfCode.length > MIN_VERSION_CODE_LENGTH) {
            val lowestInteger = stringOfCode.substring(
                    stringOfCode.length - MIN_VERSION_NAME_UNIT_LENGTH,
                    stringOfCode.length
            )

            // For a code over six digits ending in 00, that group is dropped: 1020300 becomes
            // "10203", then "1.2.3".
            if (lowestInteger.toInt() == 0) {
                stringOfCode = stringOfCode.substring(0, stringOfCode.length - MIN_VERSION_NAME_UNIT_LENGTH)
            }
        }

        // Short codes get zero parts in front. With two digits or fewer the prefix is "0.0.", so 5
        // becomes "0.0.5". With three or four digits the prefix is "0.", so 1203 becomes "0.12.3".
        if (stringOfCode.length <= MIN_VERSION_NAME_UNIT_LENGTH) {
            builder.append(0).append(".").append(0).append(".")
        } else if (stringOfCode.length <= MIN_VERSION_CODE_LENGTH - 2) {
            builder.append(0).append(".")
        }
        // An odd length means the first part is a single leading digit.
        if (stringOfCode.length % MIN_VERSION_NAME_UNIT_LENGTH > 0) {
            builder.append(stringOfCode[0])
        }
        val besideIncrement = stringOfCode.length % MIN_VERSION_NAME_UNIT_LENGTH

        // The loop walks two-digit groups after that digit. For 10203 it starts at index 1, reads
        // "02" and "03", and gives "1.2.3".
        for (i in besideIncrement until stringOfCode.length step MIN_VERSION_NAME_UNIT_LENGTH) {
            if (i > 0) {
                builder.append(".")
            }

            val substring = stringOfCode.substring(i, i + MIN_VERSION_NAME_UNIT_LENGTH)
            // toInt drops the zero padding, so "03" becomes 3.
            builder.append(substring.toInt())
        }
        return builder.toString()
    }
}
