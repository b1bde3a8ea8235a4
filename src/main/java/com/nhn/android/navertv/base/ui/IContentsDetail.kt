package com.nhn.android.navertv.base.ui

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.ui.fragment.BaseFragment

/**
 *
 * contents detail 형태의 화면에 사용되는 인터페이스
 *
 * contents detail에서 사용될 부모 화면과 자식 화면을 위한 backstack 생성하고 관리한다.
 */
interface IContentsDetail
{
    fun canCreateContentsDetailParentBackStack(): Boolean

    // True only when the bottom back-stack entry of parentFragmentManager has the child back-stack
    // name; a null or empty manager gives false.
    fun hasChildContents(parentFragmentManager: FragmentManager?): Boolean {
        return ContentsDetailHelper.hasChildContents(this, parentFragmentManager)
    }

    /**
     * @param parentFragmentManager Activity에서 사용되는 FragmentManager
     * @param childFragmentManager backstack 연결을 위해 사용되는 별도의 FragmentManager
     */
    fun addFragment(
        parentFragmentManager: FragmentManager?,
        childFragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        targetFragment: BaseFragment
    ) {
        ContentsDetailHelper.addFragment(this, parentFragmentManager, childFragmentManager, containerId, targetFragment)
    }

    // Pops the parent back-stack entry and everything above it; does nothing when
    // parentFragmentManager is null.
    fun closeParentAndChildFragments(parentFragmentManager: FragmentManager?) {
        ContentsDetailHelper.closeParentAndChildFragments(this, parentFragmentManager)
    }
}
