@file:JvmName("AdUtil")

package com.naver.gfpsdk.neonplayer.videoadvertise.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat

/**
 * density에 따른 px를 계산해 반환한다.
 *
 * @param dp dp 값
 * @return px 값
 */
internal fun DisplayMetrics.dpToPx(dp: Float): Int {
    // Adding 0.5 before truncation rounds non-negative results to the nearest pixel. For example,
    // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
    return (dp * density + 0.5f).toInt()
}

/**
 * Uri에 대한 Intent를 실행한다.
 *
 * @param context context
 * @param uri target uri
 */
internal fun launchUriIntent(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    ContextCompat.startActivity(context, intent, null)
}

/**
 * Two expression to let (Safe let) <br>
 * kotlin let 처럼 사용할 수 있으며 두개 변수에 대해서만 동시 체크할 수 있는 함수
 *
 * @param p1 param1 nullable
 * @param p2 param2 nullable
 * @param block invoke block
 * @return if paramN is null then return null else invoke block method return value
 */
internal inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // The block may itself return null, so a null result does not prove a parameter was null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Three expression to let (Safe let) <br>
 * kotlin let 처럼 사용할 수 있으며 세개 변수에 대해서만 동시 체크할 수 있는 함수
 *
 * @param p1 param1 nullable
 * @param p2 param2 nullable
 * @param p3 param3 nullable
 * @param block invoke block
 * @return if paramN is null then return null else invoke block method return value
 */
internal inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
        p1: T1?,
        p2: T2?,
        p3: T3?,
        block: (T1, T2, T3) -> R?
): R? {
    // Same rule as the two-argument version: a null result can come from the block as well.
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}
