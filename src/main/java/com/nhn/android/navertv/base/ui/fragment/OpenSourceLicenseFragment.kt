/*
 * Shows the open source license notice: a web view loads an HTML page bundled with the app, and
 * the title bar back button calls onBackPressed. The fragment takes no arguments and keeps no
 * state, so loadBundle and saveBundle do nothing. Each time the view is created, a screen view is
 * reported through AceClientManager.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.FragmentOpensourceLicenseBinding
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import kotlin.jvm.JvmStatic

class OpenSourceLicenseFragment : BaseFragment() {

    private lateinit var binding: FragmentOpensourceLicenseBinding

    companion object {
        @JvmStatic
        fun newInstance(): OpenSourceLicenseFragment {
            return OpenSourceLicenseFragment()
        }

        private const val URL_LICENSE_INFO = "file:///android_asset/licenses_info.html"
    }

    override fun loadBundle(bundle: Bundle?) {
        // Not use
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOpensourceLicenseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AceClientManager.INSTANCE.sendSite(NewScreen.MY_SETTING_PROGRAM_INFO_LEGAL_NOTICE)

        init()
    }

    private fun init() {

        binding.titleWithBackView.setOnBackButtonListener(OnSingleClickListener.wrap {
            onBackPressed()
        })

        // license webview loading
        binding.webView.loadUrl(URL_LICENSE_INFO)
    }

    override fun saveBundle(outState: Bundle?) {
        // Not use
    }
}
