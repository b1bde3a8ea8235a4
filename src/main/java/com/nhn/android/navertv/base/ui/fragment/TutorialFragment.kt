/*
 * Hosts the tutorial: a ViewPager filled by TutorialPagerAdapter, a page indicator, a description
 * line that follows the selected page, and a login button. Each page change looks up the
 * TutorialItem for the new position and shows its description text. Tapping login sends an NClick
 * statistic through a helper bound to the button, then shows a loading dialog and starts SSO login
 * on the hosting activity when it has the matching type. A screen view is reported when the view
 * is created; no arguments or state are kept.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.nhn.android.navertv.base.constants.TutorialItem
import com.nhn.android.navertv.base.databinding.FragmentTutorialBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NClickBinder
import com.nhn.android.navertv.base.statistics.ace.NClickEventHelper
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.BaseLoginActivity
import com.nhn.android.navertv.base.ui.DelegationActivity
import com.nhn.android.navertv.base.ui.adapter.TutorialPagerAdapter
import kotlin.jvm.JvmStatic

class TutorialFragment : BaseFragment() {

    private lateinit var binding: FragmentTutorialBinding

    companion object {
        @JvmStatic
        fun newInstance(): TutorialFragment {
            return TutorialFragment()
        }
    }

    override fun loadBundle(bundle: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AceClientManager.INSTANCE.sendSite(NewScreen.TUTORIAL)

        // 로그인 버튼 클릭 시 NClick 전송
        val eventHelper = object : NClickEventHelper() {
            override fun handleViewClickEvent(view: View, code: String?) {
                // Only a view whose id matches the login button is reported; any other view and
                // the code argument are ignored.
                if (binding.loginButton.id == view.id) {
                    AceClientManager.INSTANCE.sendNClick(NewScreen.TUTORIAL, NewCategory.LOGIN, NewAction.LOGIN)
                }
            }
        }

        // ViewPager does not call onPageSelected for the page it starts on, so the first
        // description is set here by hand.
        binding.description.setText(TutorialItem.FIRST.descriptionId)
        binding.tutorialViewPager.adapter = TutorialPagerAdapter(childFragmentManager)
        binding.tutorialViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.description.setText(TutorialItem.of(position).descriptionId)
            }
        })

        binding.viewPagerIndicator.setViewPager(binding.tutorialViewPager)

        // Each cast in the action is checked on its own: a host that is only one of the two types
        // still gets that step, and any other host gets neither.
        binding.loginButton.setOnClickListener(NClickBinder.bind(eventHelper, OnSingleClickListener.wrap {
            (activity as? DelegationActivity)?.showLoginLoadingDialog()
            (activity as? BaseLoginActivity)?.processNonBlockingSsoLogin(1200)
        }))
    }

    override fun saveBundle(outState: Bundle?) {

    }
}
