/*
 * Supplies the home tab pages, one fragment for each entry of Menu.createMenuList. Fragments the
 * pager creates are kept in a cache keyed by position. getItem reuses a cached fragment when it is
 * still valid and its key matches the menu at that position; otherwise it creates a new one.
 * Returning POSITION_NONE for every page makes the pager rebuild all pages when the data set
 * changes.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.nhn.android.navertv.base.constants.Menu
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.fragment.HomeMenuMovieFragment
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment
import com.nhn.android.navertv.base.ui.fragment.SearchFragment
import com.nhn.android.navertv.base.ui.fragment.my.MyFragment
import com.nhn.android.navertv.base.utils.FragmentUtils

class TabMenuAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val menus: List<Menu> = Menu.createMenuList()
    private val menuFragments: SparseArray<BaseFragment> = SparseArray()

    override fun getCount(): Int = menus.size

    fun getIndexOf(menu: Menu): Int {
        // indexOf gives -1 for a menu that is not in the list, and that becomes 0, the first tab.
        return menus.indexOf(menu).coerceAtLeast(0)
    }

    fun getMenuAt(index: Int): Menu {
        // An out-of-range index falls back to MOVIE instead of throwing.
        return if (index in 0..menus.lastIndex)
            menus[index]
        else
            Menu.MOVIE
    }

    override fun getItem(position: Int): Fragment {
        val menu = menus[position]
        val fragment = menuFragments[position]
        return if (FragmentUtils.isValid(fragment) && fragment.key == menu.key) {
            fragment
        } else {
            newInstance(menu)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast requires every page fragment to be a BaseFragment.
        return (super.instantiateItem(container, position) as BaseFragment).also {
            menuFragments.put(position, it)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cache entry is dropped first so that getItem cannot reuse a fragment the pager is
        // destroying.
        menuFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int = FragmentStatePagerAdapter.POSITION_NONE

    private fun newInstance(menu: Menu): BaseFragment {
        // This when has no else branch, so a new Menu value needs a branch here before the code
        // compiles.
        return when (menu) {
            Menu.MOVIE -> HomeMenuMovieFragment.newInstance()
            Menu.TV -> HomeMenuTvFragment.newInstance()
            Menu.MEMBERSHIP -> MembershipFragment.newInstance()
            Menu.SEARCH -> SearchFragment.newInstance()
            Menu.MY -> MyFragment.newInstance()
        }
    }
}
