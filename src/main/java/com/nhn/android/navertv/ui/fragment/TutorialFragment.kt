/*
 * Shows a swipeable tutorial pager whose caption follows the selected page, records a screen
 * visit, and starts login from a button. onCreateView inflates the binding, and onViewCreated then
 * wires it: it sets the pager adapter, adds a page listener that swaps the caption, binds the
 * indicator to the pager, and sets a login click listener that also sends a click statistic.
 */
package com.nhn.android.navertv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.nhn.android.navertv.constants.TutorialItem
import com.nhn.android.navertv.databinding.FragmentTutorialBinding
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.statistics.AceClientManager
import com.nhn.android.navertv.statistics.ace.NClickBinder
import com.nhn.android.navertv.statistics.ace.NClickEventHelper
import com.nhn.android.navertv.statistics.ace.NewAction
import com.nhn.android.navertv.statistics.ace.NewCategory
import com.nhn.android.navertv.statistics.ace.NewScreen
import com.nhn.android.navertv.ui.BaseLoginActivity
import com.nhn.android.navertv.ui.DelegationActivity
import com.nhn.android.navertv.ui.adapter.TutorialPagerAdapter

class TutorialFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): TutorialFragment {
            return TutorialFragment()
        }
    }

    private lateinit var binding: FragmentTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so it must be assigned here before onViewCreated or the page
        // listener reads it; attachToRoot is false because the returned root is attached by the
        // fragment manager.
        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AceClientManager.sendSite(NewScreen.TUTORIAL)

        val clickEventHelper = object : NClickEventHelper() {
            override fun handleViewClickEvent(v: View, area: String?) {
                // The ids are compared so that only clicks on the login button send the login
                // statistic.
                if (binding.loginButton.id == v.id) {
                    AceClientManager.sendNClick(NewScreen.TUTORIAL,
                        NewCategory.LOGIN, NewAction.LOGIN)
                }
            }
        }

        // The first caption is set by hand because onPageSelected does not fire for the initial
        // page.
        binding.description.setText(TutorialItem.FIRST.getDescriptionId())
        binding.tutorialViewPager.adapter = TutorialPagerAdapter(childFragmentManager)
        binding.tutorialViewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.description.setText(TutorialItem.of(position).getDescriptionId())
                }
            })
        binding.viewPagerIndicator.setViewPager(binding.tutorialViewPager)

        // The login action is wrapped for single-click handling, and bind joins it with the
        // statistics helper. Each activity call runs only when the host is of that type, so a host
        // of neither type makes the tap do nothing.
        binding.loginButton.setOnClickListener(NClickBinder.bind(clickEventHelper,
            OnSingleClickListener.wrap(View.OnClickListener {
                (activity as? DelegationActivity)?.showLoginLoadingDialog()
                (activity as? BaseLoginActivity)?.processNonBlockingSsoLogin(1200)
            })))
    }

    override fun loadBundle(bundle: Bundle?) {}
    override fun saveBundle(bundle: Bundle?) {}
}
