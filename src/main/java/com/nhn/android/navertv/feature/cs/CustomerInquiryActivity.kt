/*
 * Hosts the one-to-one inquiry screen as a single fragment. Callers build the launch intent with
 * createIntent, optionally fixing the inquiry title. onCreate then sets the layout and adds a
 * CustomerInquiryFragment that carries that title and finishes the screen on back press.
 */
package com.nhn.android.navertv.feature.cs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.ui.BaseLoginActivity
import com.nhn.android.navertv.base.utils.FragmentUtils
import com.nhn.android.navertv.feature.cs.databinding.ActivityCustomerInquiryBinding
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class CustomerInquiryActivity : BaseLoginActivity() {
    companion object {
        private const val ARGS_FIXED_INQUIRY_TITLE = "argsFixedInquiryTitle"
        /**
         * 1:1문의 Activity로 이동하는 Intent 생성
         * @param callerContext Caller 환경
         * @param fixedInquiryTitle 1:1문의 유형을 확인하지 않고 고정해야 할 제목
         */
        @JvmStatic
        @JvmOverloads
        internal fun createIntent(callerContext: Context, fixedInquiryTitle: String? = null): Intent {
            return Intent(callerContext, CustomerInquiryActivity::class.java).apply {
                // A null title is still stored, so getStringExtra later returns null and the
                // fragment gets no fixed title.
                putExtra(ARGS_FIXED_INQUIRY_TITLE, fixedInquiryTitle)
            }
        }
    }

    private lateinit var binding: ActivityCustomerInquiryBinding

    private fun initFragment() {
        val fragment = CustomerInquiryFragment.newInstance(
            finishWhenBackPressed = true,
            fixedInquiryTitle = intent?.getStringExtra(ARGS_FIXED_INQUIRY_TITLE)
        )

        supportFragmentManager.run {
            // After recreation the restored fragment already fills the container, so one is added
            // only on first creation.
            if (findFragmentById(binding.fragmentContainer.id) == null) {
                FragmentUtils.replaceFragment(this, binding.fragmentContainer.id, fragment, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_inquiry)
        // Must follow setContentView, since initFragment reads the container id from binding.
        initFragment()
    }
}
