/*
 * Wraps FragmentManager back stack checks, lookups and pops, and checks first that the manager is
 * non-null and not destroyed. Pops run only when canPopBackStack allows them. Lookups treat each
 * back stack entry's name as the tag of its fragment, and some of them map one special parent back
 * stack name to a root tag first.
 */
package com.nhn.android.navertv.base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

/**
 * [FragmentManager] 또는 [Fragment] 와 관련된 유틸리티 기능을 제공합니다.
 *
 */
object FragmentManagerUtils {

    @JvmStatic
    fun canPopBackStack(fragmentManager: FragmentManager?): Boolean {
        // Popping after the state is saved throws IllegalStateException, so a saved state blocks
        // the pop, just as an empty stack does.
        return fragmentManager != null
                && hasBackStack(fragmentManager)
                && !fragmentManager.isStateSaved
    }

    @JvmStatic
    fun clearPopBackStack(manager: FragmentManager?) {
        if (manager != null && canPopBackStack(manager)) {
            // Pops inclusively from the bottom entry's id, which empties the whole back stack.
            manager.popBackStack(manager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    @JvmStatic
    fun findFragmentByTagInBackStack(fragmentManager: FragmentManager?, backStackName: String?): Fragment? {
        // The match is case-insensitive and redirects to the root tag; any other name, including
        // null, is used directly as the tag.
        return if (FragmentUtils.CONTENTS_DETAIL_PARENT_BACKSTACK.equals(backStackName, ignoreCase = true)) {
            fragmentManager?.findFragmentByTag(FragmentUtils.CONTENTS_DETAIL_ROOT_TAG)
        } else fragmentManager?.findFragmentByTag(backStackName)
    }

    @JvmStatic
    fun findLastVisibleBackStackName(fragmentManager: FragmentManager?): String? {
        val backStackCount = fragmentManager?.backStackEntryCount ?: 0
        if (backStackCount <= 0) return null

        // Scans from the top of the stack down and returns the first entry whose fragment exists
        // and is not hidden; with entries A, B and a hidden C, it returns B.
        for (index in backStackCount - 1 downTo 0) {
            val backstackName = fragmentManager?.getBackStackEntryAt(index)?.name
            val fragment = findFragmentByTagInBackStack(fragmentManager, backstackName)
            if (fragment != null && !fragment.isHidden) {
                return backstackName
            }
        }
        return null
    }

    @JvmStatic
    fun getBackStackParentFragmentList(fragmentManager: FragmentManager): List<Fragment> {
        val list = ArrayList<Fragment>()

        for (index in fragmentManager.backStackEntryCount - 1 downTo 0) {
            // The list is ordered top first and uses the entry name directly as the tag, without
            // the special root tag mapping.
            val fragment: Fragment? = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(index).name)
            if (fragment != null && !fragment.isHidden) {
                list.add(fragment)
            }
        }

        return list
    }

    @JvmStatic
    fun hasBackStack(fragmentManager: FragmentManager?): Boolean {
        // The !! is reached only after isValid has confirmed that the manager is non-null.
        return isValid(fragmentManager) && fragmentManager!!.backStackEntryCount > 0
    }

    @JvmStatic
    fun hasChildOnBackStack(baseFragment: Fragment?): Boolean {
        if (FragmentUtils.isNotValid(baseFragment)) {
            return false
        }

        return baseFragment?.run {
            // with(FragmentUtils) puts the childFragmentManagerOrNull extension property in scope
            // for this fragment.
            val childFragmentManager = with(FragmentUtils) { this@run.childFragmentManagerOrNull }
            !isNotValid(childFragmentManager) && childFragmentManager!!.backStackEntryCount > 0
        } ?: false
    }

    @JvmStatic
    fun isNotValid(fragmentManager: FragmentManager?): Boolean {
        return !isValid(fragmentManager)
    }

    @JvmStatic
    fun isValid(fragmentManager: FragmentManager?): Boolean {
        return fragmentManager != null && !fragmentManager.isDestroyed
    }

    @JvmStatic
    fun popBackStack(manager: FragmentManager?, s: String?) {
        if (manager != null && canPopBackStack(manager)) {
            // Pops the named entry and every entry above it.
            manager.popBackStack(s, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun hasBackStackExist(fragmentManager: FragmentManager?, backstackName: String): Boolean {
        // Returns false for a null manager; names must match exactly, including case.
        val count: Int = fragmentManager?.backStackEntryCount ?: return false
        for (i in 0 until count) {
            val value: String? = fragmentManager.getBackStackEntryAt(i)?.name
            if (value == backstackName) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun popBackStack(manager: FragmentManager?) {
        if (manager != null && canPopBackStack(manager)) {
            // Pops only the top entry, and the pop is asynchronous.
            manager.popBackStack()
        }
    }
}
