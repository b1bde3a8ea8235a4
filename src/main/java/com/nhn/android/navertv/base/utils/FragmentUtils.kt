/*
 * Provides shared helpers for adding, replacing and finding fragments and for checking whether a
 * fragment is usable. addTargetFragment sorts a TargetFragmentUiState into one of two paths. A
 * contents-detail target that may use the parent back stack goes through
 * addTargetFragmentOnContentsDetail. Every other target goes through addFragment, which plays the
 * right-entry animation or none. getLatestFragment walks down the child fragment managers, and
 * findEpisodeDetailFragment uses it to find the episode detail screen the user is on. The
 * fragment's key is used as both its tag and its back stack name, so later lookups can find it by
 * that key.
 */
package com.nhn.android.navertv.base.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.IContentsDetail
import com.nhn.android.navertv.base.ui.TargetFragmentUiState
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment
import com.nhn.android.navertv.base.ui.fragment.BroadcastSeasonDetailFragment
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment
import com.nhn.android.navertv.base.ui.model.FragmentAnimation
import com.nhn.android.navertv.base.ui.viewmodel.ContentsDetailViewModel
import com.nhn.android.navertv.base.utils.extensions.setCustomAnimations
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FragmentUtils {

    /**
     * Tag given to a contents-detail fragment that is added directly because no parent was found
     * in the back stack.
     */
    const val CONTENTS_DETAIL_ROOT_TAG = "contentsDetailRootTag"
    /**
     * Back stack name used both to add and to look up the contents-detail parent, so the add call
     * and the later lookups must use this same string.
     */
    const val CONTENTS_DETAIL_PARENT_BACKSTACK = "contentDetailParentBackStack"
    const val CONTENTS_DETAIL_CHILD_BACKSTACK = "contentDetailChildBackStack"

    private val CONTENTS_DETAIL_TYPES = listOf(
            MovieDetailFragment::class.java,            // 영화

            BroadcastSeasonDetailFragment::class.java,  // 방송편성
            BroadcastEpisodeDetailFragment::class.java
    )

    /**
     * Tag and back stack name default to fragment.key. If the manager is not usable, the call logs
     * a warning and adds nothing. Otherwise one committed transaction adds the fragment and pushes
     * it so that back pops it.
     */
    @JvmStatic
    @JvmOverloads
    fun addFragment(fragmentManager: FragmentManager?,
                    animation: FragmentAnimation?,
                    @IdRes containerViewId: Int,
                    fragment: BaseFragment,
                    fragmentTagName: String? = fragment.key,
                    backStackName: String? = fragment.key) {

        // Returning here keeps beginTransaction from running on a manager that
        // FragmentManagerUtils reports as unusable, so the `!!` below relies on this check.
        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            NLogger.w(
                javaClass.simpleName,
                "addFragment",
                "fragmentManager is not valid"
            )
            return
        }

        with(fragmentManager!!.beginTransaction()) {
            setReorderingAllowed(true)
            // A null animation is passed through as is to the setCustomAnimations extension.
            setCustomAnimations(animation)

            add(containerViewId, fragment, fragmentTagName)
            addToBackStack(backStackName)

            // commit() only schedules the transaction, so the fragment is not yet findable when
            // this call returns.
            commit()
        }
    }

    /**
     * Chooses how to attach the target fragment described by the UI state. A null state is
     * ignored.
     */
    @JvmStatic
    fun addTargetFragment(fragmentManager: FragmentManager?,
                          @IdRes mainFragmentContainerViewId: Int,
                          targetFragmentUiState: TargetFragmentUiState?) {

        targetFragmentUiState ?: return

        // 타겟 프래그먼트
        val targetFragment: BaseFragment = targetFragmentUiState.targetFragment

        when {
            // A contents-detail target is routed to the parent back stack only when that parent
            // already exists or the target says it may create one. Otherwise it is added like any
            // other fragment.
            isContentsDetail(targetFragment) -> { // target fragment 가 콘텐츠 상세인 경우
                // 추가되어야 하는 fragment 가 콘텐츠 상세 프래그먼트 BackStack 조작이 필요한지 확인
                val shouldApplyBackStackToContentsDetailBackStack = shouldAddFragmentToContentsDetailParentBackStack(fragmentManager, targetFragment)

                // 콘텐츠 상세 프래그먼트 BackStack 조작이 필요한 경우에만 분리된 로직대로 조작
                if (shouldApplyBackStackToContentsDetailBackStack) {
                    addTargetFragmentOnContentsDetail(fragmentManager, mainFragmentContainerViewId, targetFragment)
                } else {
                    addTargetFragment(targetFragmentUiState, fragmentManager, mainFragmentContainerViewId, targetFragment)
                }
            }
            else -> {
                addTargetFragment(targetFragmentUiState, fragmentManager, mainFragmentContainerViewId, targetFragment)
            }
        }
    }

    /**
     * Looks in three places, in this order: the fragment currently in the container, the fragment
     * tagged with the last visible back stack name, and finally selectedFragment. In each place it
     * follows getLatestFragment to the deepest child and returns that child only if it is a
     * BroadcastEpisodeDetailFragment.
     */
    @JvmStatic
    fun findEpisodeDetailFragment(fragmentManager: FragmentManager, selectedFragment: BaseFragment?, @IdRes mainFragmentContainerViewId: Int): BroadcastEpisodeDetailFragment? {
        fragmentManager.findFragmentById(mainFragmentContainerViewId).let {
            if (it is BaseFragment) {
                val findFragment = getLatestFragment(it)
                if (findFragment is BroadcastEpisodeDetailFragment) {
                    return findFragment
                }
            }
        }

        // Blank back stack names are skipped, so entries added with a null or empty name never
        // reach findFragmentByTag.
        FragmentManagerUtils.findLastVisibleBackStackName(fragmentManager)?.takeIf { it.isNotBlank() }?.let { bsName ->
            fragmentManager.findFragmentByTag(bsName).let {
                if (it is BaseFragment) {
                    val findFragment = getLatestFragment(it)
                    if (findFragment is BroadcastEpisodeDetailFragment) {
                        return findFragment
                    }
                }
            }
        }

        selectedFragment ?: return null

        // With a child back stack, only the deepest child counts. Without one, selectedFragment
        // itself is tested.
        return if (FragmentManagerUtils.hasChildOnBackStack(selectedFragment)) {
            val findFragment = getLatestFragment(selectedFragment)
            if (findFragment is BroadcastEpisodeDetailFragment) {
                findFragment
            } else {
                null
            }
        } else {
            if (selectedFragment is BroadcastEpisodeDetailFragment) {
                selectedFragment
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun generateFragmentKey(vararg values: String): String {
        return StringUtils.join(values.asList(), "_")
    }

    /**
     * Reading childFragmentManager throws when the fragment is not attached to a host, so any
     * Throwable is turned into null.
     */
    @JvmStatic
    val Fragment.childFragmentManagerOrNull: FragmentManager?
        get() {
            return try {
                childFragmentManager
            } catch (e: Throwable) {
                null
            }
        }

    @JvmStatic
    fun getChildFragments(parentFragment: Fragment): List<Fragment> {
        // Fragments that are not added report no children at all.
        if (!parentFragment.isAdded) return emptyList()

        val childFragmentManager = parentFragment.childFragmentManagerOrNull

        if (FragmentManagerUtils.isNotValid(childFragmentManager)) return emptyList()

        return childFragmentManager!!.fragments.let {
            if (it.isEmpty()) {
                emptyList()
            } else {
                it
            }
        }
    }

    /**
     * Recurses while the child manager is usable, has at least one back stack entry and holds
     * fragments, each time taking the last fragment in its list. Example: A has 1 child back stack
     * entry and fragments [B, C], and C has none, so the result is C. If A had 0 entries, A itself
     * would be returned.
     */
    @JvmStatic
    fun getLatestFragment(parentFragment: Fragment): Fragment {
        val childFragmentManager = parentFragment.childFragmentManagerOrNull

        if (FragmentManagerUtils.isNotValid(childFragmentManager)) return parentFragment

        val backStackEntryCount = childFragmentManager!!.backStackEntryCount

        if (backStackEntryCount <= 0) return parentFragment

        val fragments = childFragmentManager.fragments

        if (fragments.isEmpty()) return parentFragment

        fragments[fragments.size - 1].let { child ->
            return getLatestFragment(child)
        }
    }

    /**
     * Same pattern as childFragmentManagerOrNull: a throwing parentFragmentManager becomes null.
     */
    @JvmStatic
    val Fragment.parentFragmentManagerOrNull: FragmentManager?
        get() {
            return try {
                parentFragmentManager
            } catch (e: Throwable) {
                null
            }
        }

    @JvmStatic
    fun hasChildFragments(parentFragment: Fragment): Boolean {
        return getChildFragments(parentFragment).isNotEmpty()
    }

    private fun isContentsDetail(targetFragment: BaseFragment?): Boolean {
        return targetFragment is IContentsDetail
    }

    @JvmStatic
    fun isNotValid(fragment: Fragment?): Boolean {
        return !isValid(fragment)
    }

    /**
     * True only for a non-null fragment that is added, not being removed and not detached.
     */
    @JvmStatic
    fun isValid(fragment: Fragment?): Boolean {
        return fragment != null && fragment.isAdded && !fragment.isRemoving && !fragment.isDetached
    }

    /**
     * Replaces whatever is in the container, tagging with fragment.key. By default the change is
     * pushed under that same key, so back restores the previous fragment.
     */
    @JvmStatic
    @JvmOverloads
    fun replaceFragment(fragmentManager: FragmentManager, @IdRes mainFragmentContainerViewId: Int, fragment: BaseFragment, isAddedToBackStack: Boolean = true) {
        with(fragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            replace(mainFragmentContainerViewId, fragment, fragment.key)
            if (isAddedToBackStack) {
                addToBackStack(fragment.key)
            }
            commit()
        }
    }

    /**
     * 콘텐츠 상세 BackStack 에 추가하고 부모 Fragment 없으면 만들기
     */
    private fun addTargetFragmentOnContentsDetail(fragmentManager: FragmentManager?, @IdRes mainFragmentContainerViewId: Int, fragment: BaseFragment) {
        // 동작 1. 기존에 CONTENTS_DETAIL_PARENT_BACKSTACK 에 해당하는 부모 Fragment 가 있는지 확인
        // 동작 2. 케이스
        //   1) 기존에 부모 Fragment 없으면, CONTENTS_DETAIL_ROOT_TAG 에 해당하는 부모 Fragment 만들고, 부모 Fragment 에 콘텐츠 상세 Fragment 연결하기
        //   2) 기존에 부모 Fragment 있으면, 부모 Fragment 에 콘텐츠 상세 Fragment 연결하기
        FragmentManagerUtils.findFragmentByTagInBackStack(fragmentManager, CONTENTS_DETAIL_PARENT_BACKSTACK)?.let { rootFragment ->
            ViewModelProvider(rootFragment).apply {
                get(ContentsDetailViewModel::class.java).requestAddTargetFragment(fragment)
            }
        } ?: run {
            // No parent was found, so the target itself is added with the root tag under
            // CONTENTS_DETAIL_PARENT_BACKSTACK, sliding up from the bottom. Later targets can then
            // find it and be handed to its ContentsDetailViewModel instead.
            addFragment(
                    fragmentManager,
                    FragmentAnimation.SLIDE_FROM_BOTTOM,
                    mainFragmentContainerViewId,
                    fragment,
                    CONTENTS_DETAIL_ROOT_TAG,
                    CONTENTS_DETAIL_PARENT_BACKSTACK
            )
        }
    }

    /**
     * True when a parent already sits under CONTENTS_DETAIL_PARENT_BACKSTACK, or when the target
     * allows one to be created.
     */
    private fun shouldAddFragmentToContentsDetailParentBackStack(fragmentManager: FragmentManager?, targetFragment: BaseFragment): Boolean {
        // 콘텐츠 상세 부모 Fragment 가 BackStack 에 존재하는지 여부 확인
        val isContentsDetailParentBackStackExist = FragmentManagerUtils.findFragmentByTagInBackStack(fragmentManager, CONTENTS_DETAIL_PARENT_BACKSTACK) != null

        // The cast depends on the caller having passed isContentsDetail first. An existing parent
        // short-circuits, so canCreateContentsDetailParentBackStack is not asked then.
        return isContentsDetailParentBackStackExist || (targetFragment as IContentsDetail).canCreateContentsDetailParentBackStack()
    }

    private fun addTargetFragment(targetFragmentUiState: TargetFragmentUiState, fragmentManager: FragmentManager?, @IdRes mainFragmentContainerViewId: Int, targetFragment: BaseFragment) {
        // withAnimation selects the right-entry animation. Otherwise no custom animation is set,
        // and tag and back stack name default to the fragment's key.
        if (targetFragmentUiState.withAnimation) {
            addFragment(fragmentManager, FragmentAnimation.ENTER_FROM_RIGHT, mainFragmentContainerViewId, targetFragment)
        } else {
            addFragment(fragmentManager, null, mainFragmentContainerViewId, targetFragment)
        }
    }
}
