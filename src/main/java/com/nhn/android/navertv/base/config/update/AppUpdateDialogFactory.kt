/*
 * Builds the app update dialog from AppUpdateData: it inflates a layout, fills the title and
 * description, then picks a button setup by update type. A required update gets only an update
 * button with auto-dismiss turned off. An optional one adds a cancel button and enables the back
 * key. Both share the same content view, and touching outside the dialog never cancels it.
 */
package com.nhn.android.navertv.base.config.update

import android.content.Context
import android.view.LayoutInflater
import androidx.core.text.parseAsHtml
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.databinding.LayoutAppUpdateBinding
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import kotlin.jvm.JvmStatic

object AppUpdateDialogFactory {

    @JvmStatic
    fun create(context: Context, appUpdateData: AppUpdateData): ColorfulDialog {

        // The view is inflated without a parent, and the finished root is later handed to the
        // builder as its content view.
        val binding = LayoutAppUpdateBinding.inflate(LayoutInflater.from(context))

            .also {
                // parseAsHtml lets the server-supplied title and description carry HTML markup
                // such as bold text or line breaks.
                it.title.text = appUpdateData.title.parseAsHtml()
                it.description.text = appUpdateData.description.parseAsHtml()
            }

        // The when covers both Type values without an else branch, so adding a new Type forces a
        // new branch here.
        val builder = when (appUpdateData.type) {
            AppUpdateData.Type.REQUIRED -> {
                // 필수 업데이트 : 업데이트 버튼만 있고, Back 버튼 비활성
                ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                    .setPositiveButtonText(context.getString(R.string.update))
                    .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
                    .setAutoDismiss(false)

            }
            AppUpdateData.Type.OPTIONAL -> {
                // 선택 업데이트 : 업데이트/취소 버튼 있고, Back 버튼 활성
                ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                    .setPositiveButtonText(context.getString(R.string.update))
                    .setNegativeButtonText(context.getString(R.string.cancel))
                    .setEnableBackKey(true)
            }
        }

        // setCancelable(false) is applied after either branch, so both update types keep it.
        return builder.setContentsView(binding.root)
            // Dialog 바깥 클릭시 비활성
            .setCancelable(false)
            .build()
    }

}
