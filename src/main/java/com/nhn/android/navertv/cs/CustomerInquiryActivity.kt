/*
 * Hosts the 1:1 inquiry fragment. startActivity puts an optional fixed title into the intent, and
 * onCreate sets the data-binding layout before initFragment reads that title back for
 * CustomerInquiryFragment.newInstance. binding has to be assigned before initFragment runs,
 * because initFragment uses its container id.
 */
package com.nhn.android.navertv.cs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.ActivityCustomerInquiryBinding
import com.nhn.android.navertv.ui.BaseLoginActivity
import com.nhn.android.navertv.ui.fragment.CustomerInquiryFragment
import com.nhn.android.navertv.utils.FragmentSupportUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 1:1 문의 프래그먼트를 loading 하는 서브 액티비티.
 */
class CustomerInquiryActivity : BaseLoginActivity() {

    private lateinit var binding: ActivityCustomerInquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_inquiry)
        initFragment()
    }

    private fun initFragment() {
        // A null title is allowed: if the caller passed no title, getStringExtra returns null and
        // the fragment receives null.
        val fixedTitle = intent?.getStringExtra(ARGS_FIXED_INQUIRY_TITLE)
        val fragment = CustomerInquiryFragment.newInstance(true, fixedTitle)
        with(binding.fragmentContainer) {
            // After recreation the fragment manager has already restored the earlier fragment into
            // this container, so the new instance is discarded rather than stacked on top.
            if (supportFragmentManager.findFragmentById(id) == null) {
                FragmentSupportUtils.replaceFragment(supportFragmentManager, id, fragment, false)
            }
        }
    }

    companion object {
        const val ARGS_FIXED_INQUIRY_TITLE = "argsFixedInquiryTitle"

        @JvmStatic
        @JvmOverloads
        fun startActivity(callerContext: Context, fixedInquiryTitle: String? = null) {
            Intent(callerContext, CustomerInquiryActivity::class.java).let {
                it.putExtra(ARGS_FIXED_INQUIRY_TITLE, fixedInquiryTitle)
                callerContext.startActivity(it)
            }
        }
    }
}
