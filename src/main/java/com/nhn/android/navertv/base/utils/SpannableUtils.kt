package com.nhn.android.navertv.base.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object SpannableUtils {
    @JvmStatic
    fun getLeadingMarginSpan(title: CharSequence, leadIconWidth: Int, leadIconEndMargin: Int): CharSequence {
        // 이미지 너비 + 이미지 마진
        val standard = LeadingMarginSpan.Standard(leadIconWidth + leadIconEndMargin, 0)
        // The span covers the whole text. The first line is indented by icon width plus margin,
        // later lines by 0. Example: width 20 and margin 4 give a 24px first-line indent.
        return SpannableString(title).also {
            it.setSpan(standard, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 특정 길이의 문자열을 받아 첫글자 앞에 불릿 표시를 해주는 스트링음 반환한다.
     *
     * @param text 불릿 표시가 기입될 텍스트
     * @param bulletDimen 불릿의 지름
     * @return
     */
    @JvmOverloads
    @JvmStatic
    fun applyBullet(
        text: String,
        bulletDimen: Int = ResourceUtils.getDimensionPixelSize(
            NGlobalApplication.getContext(),
            R.dimen.dimen_3
        )
    ): CharSequence {
        return SpannableString.valueOf(text).also {
            // The span covers only the first character, so text must not be empty. Inserting at
            // the start extends the span. BulletSpan(Int) takes the gap between the bullet and the
            // text.
            it.setSpan(BulletSpan(bulletDimen), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
