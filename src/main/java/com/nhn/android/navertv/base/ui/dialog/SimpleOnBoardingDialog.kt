/*
 * Shows a dialog with a title, a ViewPager of caller-supplied pages with an indicator, and two
 * buttons. The caller must set pagerAdapter before the view is created; title, size and listener
 * are optional. The positive button moves forward one page at a time and only reports a positive
 * click on the last page. Its label switches between next and ok to match the current page. The
 * negative button always reports straight to the listener, and neither button dismisses the dialog
 * here.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogSimpleOnBoardingBinding
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.ui.view.ViewPagerIndicator
import com.nhn.android.navertv.base.utils.ResourceUtils

class SimpleOnBoardingDialog : BaseDialogFragment() {

    companion object {
        val TAG = SimpleOnBoardingDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): SimpleOnBoardingDialog {
            return SimpleOnBoardingDialog()
        }
    }

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: DialogSimpleOnBoardingBinding

    /**
     * Required: init throws if this is still unset when onViewCreated runs.
     */
    lateinit var pagerAdapter: PagerAdapter

    /**
     * Receives both button clicks; when null, clicks on the last page and on cancel do nothing.
     */
    var onDialogListener: OnDialogListener<SimpleOnBoardingDialog>? = null

    /**
     * Lazy, so the string is read only on first use, while the view is being set up.
     */
    private val okText by lazy {
        ResourceUtils.getString(R.string.ok)
    }

    private val cancelText by lazy {
        ResourceUtils.getString(R.string.cancel)
    }

    private val nextText by lazy {
        ResourceUtils.getString(R.string.next)
    }

    var title = ""
    /**
     * Returned by getDialogWidth and getDialogHeight; they take effect only if set before the
     * dialog is sized.
     */
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int {
        return width
    }

    override fun getDialogHeight(): Int {
        return height
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSimpleOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Fails fast here rather than later, when the adapter is first used.
        if (!this::pagerAdapter.isInitialized) throw IllegalStateException("pagerAdapter must be set before view has been created")
        binding.titleText.text = title
        initViewPager()
        initButton()
    }

    private fun initButton() {
        binding.negativeButton.text = cancelText
        // Initial label, e.g. count 1 shows ok at once and count 3 shows next.
        binding.positiveButton.text = if (pagerAdapter.count > 1) nextText else okText

        binding.negativeButton.setOnClickListener {
            onDialogListener?.onNegativeClick(this)
        }

        binding.positiveButton.setOnClickListener {
            val lastIndex = pagerAdapter.count - 1
            // With 3 pages lastIndex is 2: on page 2 the listener fires, and on page 0 the pager
            // moves to page 1.
            if (lastIndex == binding.viewPager.currentItem) {
                onDialogListener?.onPositiveClick(this)
            } else {
                val nextIndex = binding.viewPager.currentItem + 1
                binding.viewPager.setCurrentItem(nextIndex)
            }
        }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = pagerAdapter
        // Starts the indicator at page 0, matching the pager's initial item.
        binding.viewPagerIndicator.setViewPager(binding.viewPager, 0)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the label in step after swipes as well as after button presses.
                binding.positiveButton.text = if (pagerAdapter.count - 1 == position) okText else nextText
            }
        })
    }
}
