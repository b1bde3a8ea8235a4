/*
 * Describes each editable "my" list screen by its title suffix, delete-info layout, confirm-dialog
 * message and statistics screen, and creates the MyEditTask that performs the removal. Instances
 * are Parcelable so they can travel in a Bundle or Intent. Download and Library are singletons:
 * each writes one int on parcelling, and reading consumes and discards that int and returns the
 * same object. LibrarySeries carries its libraryGroupSeq through the parcel and passes it to its
 * task.
 */
package com.nhn.android.navertv.base.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * The private constructor and sealed modifier limit the subtypes to the three nested here, so a
 * when over EditType can be exhaustive.
 */
sealed class EditType private constructor(
        @StringRes val titlePostfixResId: Int,
        @LayoutRes val deleteInfoViewLayoutResId: Int,
        @StringRes val confirmDialogMessageResId: Int,
        val screen: NewScreen
): Parcelable {
    /**
     * 삭제할 항목 수를 넣은 confirmation message 를 만든다.
     */
    fun getDeleteDialogMessage(selectedItemCount: Int): String =
        ResourceUtils.getString(confirmDialogMessageResId, selectedItemCount)

    /**
     * 편집 작업을 위한 individual task 를 생성하여 리턴한다.
     */
    abstract fun createEditTask(): MyEditTask

    /**
     * 나의 다운로드.
     */
    object Download: EditType(
            R.string.my_download_edit,
            R.layout.popup_storage_delete_info,
            R.string.dialog_selected_contents_remove,
            NewScreen.MY_DOWNLOAD_EDIT
    ) {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Download> {
            override fun createFromParcel(parcel: Parcel): Download {
                // Reads the int written by writeToParcel so that the read and write sides consume
                // the same bytes; its value is ignored because the object is a singleton.
                parcel.readInt()
                return Download
            }

            override fun newArray(size: Int): Array<Download?> = arrayOfNulls(size)
        }

        /**
         * Each call returns a new DownloadEditTask.
         */
        override fun createEditTask(): MyEditTask = DownloadEditTask()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Must stay in step with createFromParcel, which reads exactly one int.
            out.writeInt(1)
        }
    }

    /**
     * 나의 vod.
     */
    object Library : EditType(
            R.string.my_library_edit,
            R.layout.popup_library_delete_info,
            R.string.dialog_selected_contents_remove_including_package_message,
            NewScreen.MY_SHELF_EDIT
    ) {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Library> {
            override fun createFromParcel(parcel: Parcel): Library {
                // Mirrors Download: the int is read to match writeToParcel and then discarded.
                parcel.readInt()
                return Library
            }

            override fun newArray(size: Int): Array<Library?> = arrayOfNulls(size)
        }

        /**
         * Each call returns a new LibraryEditTask.
         */
        override fun createEditTask(): MyEditTask = LibraryEditTask()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * 나의 vod (<시리즈> ) 등
     */
    data class LibrarySeries(val libraryGroupSeq: Int): EditType(
            R.string.package_list_edit,
            R.layout.popup_library_delete_info,
            R.string.dialog_selected_contents_remove,
            NewScreen.MY_SHELF_SERIES_EDIT
    ) {
        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<LibrarySeries> {
                override fun createFromParcel(parcel: Parcel): LibrarySeries {
                    // For example, libraryGroupSeq 42 is written as 42 and rebuilt as
                    // LibrarySeries(42), which equals the original through data-class equality.
                    return LibrarySeries(parcel.readInt())
                }

                override fun newArray(size: Int): Array<LibrarySeries?> = arrayOfNulls(size)
            }
        }

        /**
         * The group sequence is passed to the task so it edits only within that group.
         */
        override fun createEditTask(): MyEditTask = LibrarySeriesEditTask(libraryGroupSeq)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(libraryGroupSeq)
        }
    }
}
