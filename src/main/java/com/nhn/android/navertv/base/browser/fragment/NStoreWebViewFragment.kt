package com.nhn.android.navertv.base.browser.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.nhn.android.minibrowser.MiniWebViewFragment
import com.nhn.webkit.WebView
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class NStoreWebViewFragment : MiniWebViewFragment() {

    /**
     * 페이지 시작 시 동의 처리 페이지면 액티비티 종료 확인
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The base handling runs first, so it still happens even when this page ends up closing
        // the activity.
        super.onPageStarted(view, url, favicon)

        try {
            val uri: Uri? = Uri.parse(url)
            // A null or unparsable URL throws here; the catch below swallows it, so the page loads
            // and the activity stays open.
            val decodePath: String = URLDecoder.decode(uri?.encodedPath, StandardCharsets.UTF_8.name())!!
            if (shouldActivityFinish(decodePath)) {
                activity?.let {
                    // Only the agree-fail path sets RESULT_OK; the other paths finish without
                    // setting a result.
                    if (isNeedLogout(decodePath)) it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun isNeedLogout(decodePath: String): Boolean {
        return decodePath.startsWith(AGREE_FAIL_PATH, true)
    }

    /**
     * Case-insensitive prefix match of the agree paths against the decoded path, so deeper subpaths
     * still match; the close path may stand anywhere in the path.
     */
    private fun shouldActivityFinish(decodePath: String) =
        FINISHED_PATH.firstOrNull { decodePath.startsWith(it, true) }.isNullOrBlank().not() ||
            decodePath.contains(VOD_APP_WEB_VIEW_CLOSED, true)

    private companion object {
        const val AGREE_SUCCESS_PATH = "/agree/app/agreeSuccess"
        const val AGREE_FAIL_PATH = "/agree/app/agreeFail"
        const val VOD_APP_WEB_VIEW_CLOSED = "closeVodAppWebView"
        val FINISHED_PATH = listOf(AGREE_SUCCESS_PATH, AGREE_FAIL_PATH)
    }
}
