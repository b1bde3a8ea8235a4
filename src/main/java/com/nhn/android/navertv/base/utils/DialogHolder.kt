package com.nhn.android.navertv.base.utils

import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import kotlin.jvm.JvmOverloads

/**
 * 태그 단위로 [BaseDialogFragment] 를 표시하고 Dismiss 합니다.
 */
class DialogHolder(val fragmentManager: FragmentManager) {

    /**
     * Tags passed to show. dismissAll only walks this set, so dialogs shown under other tags are
     * left alone.
     */
    private val dialogSet = mutableSetOf<String>()

    private fun getDialogFragment(tag: String): BaseDialogFragment? {
        // Null when the manager is null or destroyed, or when the tag's fragment is not a
        // BaseDialogFragment. Callers then skip the dismiss.
        return (fragmentManager.takeIf { FragmentManagerUtils.isValid(it) }?.findFragmentByTag(tag) as? BaseDialogFragment)
    }

    /**
     * [BaseDialogFragment.dismiss] or [BaseDialogFragment.dismissAllowingStateLoss]
     */
    @JvmOverloads
    fun dismiss(tag: String, allowStateLoss: Boolean = true) {
        if (allowStateLoss) {
            getDialogFragment(tag)?.dismissAllowingStateLoss()
        } else {
            getDialogFragment(tag)?.dismiss()
        }
        // The tag is removed even when no fragment was found.
        dialogSet.remove(tag)
    }

    /**
     * 현재 [DialogFragment] 가 표시되고있는 모든 다이얼로그를 Dismiss 시킵니다.
     */
    @JvmOverloads
    fun dismissAll(allowStateLoss: Boolean = true) {
        dialogSet.forEach { item ->
            if (allowStateLoss) {
                getDialogFragment(item)?.dismissAllowingStateLoss()
            } else {
                getDialogFragment(item)?.dismiss()
            }
        }
        // Cleared after the loop rather than inside it, because removing while iterating would
        // throw ConcurrentModificationException.
        dialogSet.clear()
    }

    fun isShowing(tag: String): Boolean {
        // False when no fragment is found or its dialog has not been created yet.
        return getDialogFragment(tag)?.dialog?.isShowing ?: false
    }

    /**
     * 기존 다이얼로그 객체가 존재한다면 Dismiss 후 [dialog] 를 표시합니다.
     *
     * @param tag 다이얼로그 태그
     * @param dialog 신규로 표시할 다이얼로그 객체
     */
    fun show(tag: String, dialog: BaseDialogFragment) {
        // A dialog already under this tag is dismissed before the new one is shown with the same
        // tag.
        getDialogFragment(tag)?.also {
            it.dismissAllowingStateLoss()
        }
        dialogSet.add(tag)
        dialog.show(fragmentManager, tag)
    }

}
