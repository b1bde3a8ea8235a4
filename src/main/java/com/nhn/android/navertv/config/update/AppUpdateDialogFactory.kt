/*
 * Builds the app-update dialog by inflating the update layout and filling its title and
 * description from the HTML text in AppUpdateData. The update type then picks the button setup.
 * REQUIRED gets a single update button with brand-coloured text and auto-dismiss turned off.
 * OPTIONAL gets update and cancel buttons and turns the back key on. Both branches then share the
 * same content view and the non-cancelable setting before build.
 */
package com.nhn.android.navertv.config.update

import android.content.Context
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.DialogButtonType
import com.nhn.android.navertv.databinding.LayoutAppUpdateBinding
import com.nhn.android.navertv.ui.dialog.ColorfulDialog
import kotlin.jvm.JvmStatic

/**
 * 앱 업데이트 Dailog factory class.
 */
object AppUpdateDialogFactory {
    /**
     * Dailog를 생성해서 return 해준다.
     * @param context context
     * @param appUpdateData 앱 업데이트 data
     * @return ColorfulDialog
     */
    @JvmStatic
    fun create(context: Context, appUpdateData: AppUpdateData): ColorfulDialog {
        val contentView = LayoutAppUpdateBinding.inflate(LayoutInflater.from(context))
        // Legacy mode renders tags in the title and description as styled text instead of showing
        // them literally.
        contentView.title.text = HtmlCompat.fromHtml(appUpdateData.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        contentView.description.text = HtmlCompat.fromHtml(appUpdateData.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // This when is used as an expression over the enum, so it must cover every Type value to
        // compile, and a new type needs its own branch here.
        val builder: ColorfulDialog.Builder = when (appUpdateData.type) {
            AppUpdateData.Type.REQUIRED -> {
                ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                    .setPositiveButtonText(context.getString(R.string.update))
                    .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
                    .setAutoDismiss(false)
            }
            AppUpdateData.Type.OPTIONAL -> {
                ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                    .setPositiveButtonText(context.getString(R.string.update))
                    .setNegativeButtonText(context.getString(R.string.cancel))
                    .setEnableBackKey(true)
            }
        }
        // These calls run after either branch, so both dialog types get the inflated content view
        // and setCancelable(false).
        return builder
            .setContentsView(contentView.root)
            .setCancelable(false)
            .build()
    }
}
