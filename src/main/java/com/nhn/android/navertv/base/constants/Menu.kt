/*
 * Defines the app's tabs as a Parcelable enum so a tab can be passed through Android bundles and
 * intents. It also maps keys and media types onto tabs.
 */
package com.nhn.android.navertv.base.constants

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

/**
 * Application Menu Constants.
 */
enum class Menu(val key: String) : Parcelable {
    /** 무비 탭 */
    MOVIE("MOVIE"),

    /** TV 탭 */
    TV("TV"),

    /** 멤버십 탭 */
    MEMBERSHIP("MEMBERSHIP"),

    /** 검색 탭 */
    SEARCH("SEARCH"),

    /** MY 탭 */
    MY("MY");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, and createFromParcel reads it back by that name.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // valueOf is case-sensitive and throws for an unknown name, and !! throws if the
            // parcel holds null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = Menu.Creator()

        /** 메뉴 목록 생성 */
        fun createMenuList(): List<Menu> {
            // The order of this list is the order in which the tabs are listed.
            return listOf(
                MOVIE,
                TV,
                // 멤버십
                MEMBERSHIP,
                SEARCH,
                MY
            )
        }

        @JvmStatic
        fun getOrDefault(menuKey: String?): Menu {
            // Keys match ignoring case, and a null or unknown key falls back to MOVIE.
            return values().find { it.key.equals(menuKey, true) } ?: MOVIE
        }

        @JvmStatic
        fun of(mediaType: MediaType): Menu {
            // The when lists both MediaType constants with no else, so adding a new media type
            // stops this from compiling until it is mapped.
            return when (mediaType) {
                MediaType.BROADCASTING -> TV
                MediaType.MOVIE -> MOVIE
            }
        }
    }
}
