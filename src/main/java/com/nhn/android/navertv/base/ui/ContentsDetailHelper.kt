/*
 * Adds fragments to a contents-detail screen across two fragment managers and answers whether
 * child content is open. It marks back-stack entries with one of two names, so later calls can
 * read which layer is showing from the back stack alone. The object itself keeps no state.
 * addFragment inspects the parent manager's back stack and picks one of three targets.
 * hasChildContents reads the bottom back-stack entry of the parent manager.
 * closeParentAndChildFragments pops by the parent name.
 */
package com.nhn.android.navertv.base.ui

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.model.FragmentAnimation
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.FragmentUtils

object ContentsDetailHelper {
    /**
     * These two names are the only markers the helper reads back: a lookup by name picks the add
     * target, a case-insensitive match on the bottom entry answers hasChildContents, and the
     * parent name is what gets popped.
     */
    private const val CONTENTS_DETAIL_PARENT_BACK_STACK = "contentDetailParentBackStack"
    private const val CONTENTS_DETAIL_CHILD_BACK_STACK = "contentDetailChildBackStack"

    fun hasChildContents(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?
    ): Boolean {
        return hasChildBackStack(iContentsDetail, parentFragmentManager)
    }

    private fun showFragmentInContentsDetail(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?,
        childFragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        targetFragment: BaseFragment
    ) {
        // Both lookups query parentFragmentManager, even the one for the child name, so
        // childFragmentManager's own back stack never affects the choice.
        val hasParentBackStack = FragmentManagerUtils.hasBackStackExist(
            parentFragmentManager, CONTENTS_DETAIL_PARENT_BACK_STACK
        )
        val hasChildBackStack = FragmentManagerUtils.hasBackStackExist(
            parentFragmentManager, CONTENTS_DETAIL_CHILD_BACK_STACK
        )

        // The child name is checked first, so it wins when both names exist. That case adds to the
        // parent manager under the parent name. A parent name alone adds to the child manager
        // under the child name.
        when {
            hasChildBackStack ->
                addFragmentToParentBackStack(
                    iContentsDetail, parentFragmentManager,
                    containerId, targetFragment
                )
            hasParentBackStack ->
                addFragmentToChildBackStack(
                    iContentsDetail, childFragmentManager,
                    containerId, targetFragment
                )
            else -> FragmentUtils.addFragment(
                childFragmentManager, FragmentAnimation.ENTER_FROM_RIGHT, containerId,
                targetFragment
            )
        }
    }

    private fun hasChildBackStack(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?
    ): Boolean {
        // A null manager counts as zero entries, so both a null manager and an empty stack return
        // false before any entry is read.
        if ((parentFragmentManager?.backStackEntryCount ?: 0) <= 0) {
            return false
        }

        // 가장 아래의 backstack 이름으로 자식 화면 여부를 판단한다.
        val tag =
            parentFragmentManager?.getBackStackEntryAt(0)?.name
                ?: ""

        // A null entry name becomes an empty string, which never matches the child name, so an
        // unnamed bottom entry reads as false.
        return CONTENTS_DETAIL_CHILD_BACK_STACK.equals(tag, true)
    }

    private fun addFragmentToParentBackStack(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        fragment: BaseFragment
    ) {
        FragmentUtils.addFragment(
            parentFragmentManager,
            FragmentAnimation.ENTER_FROM_RIGHT,
            containerId,
            fragment,
            fragment.key,
            CONTENTS_DETAIL_PARENT_BACK_STACK
        )
    }

    private fun popParentBackStack(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?
    ) {
        // With POP_BACK_STACK_INCLUSIVE, the entry under the parent name is removed together with
        // everything above it; a null manager makes this a no-op.
        parentFragmentManager?.popBackStack(CONTENTS_DETAIL_PARENT_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun addFragmentToChildBackStack(
        iContentsDetail: IContentsDetail,
        childFragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        fragment: BaseFragment
    ) {
        FragmentUtils.addFragment(
            childFragmentManager,
            FragmentAnimation.ENTER_FROM_RIGHT,
            containerId,
            fragment,
            fragment.key,
            CONTENTS_DETAIL_CHILD_BACK_STACK
        )
    }

    fun addFragment(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?,
        childFragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        targetFragment: BaseFragment
    ) {
        showFragmentInContentsDetail(
            iContentsDetail,
            parentFragmentManager,
            childFragmentManager,
            containerId,
            targetFragment
        )
    }

    fun closeParentAndChildFragments(
        iContentsDetail: IContentsDetail,
        parentFragmentManager: FragmentManager?
    ) {
        popParentBackStack(iContentsDetail, parentFragmentManager)
    }
}
