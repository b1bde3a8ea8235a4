/*
 * Logs a nullable ValidationResult onto a McmsLogEvent2.Builder. The result's class name and its
 * subtype-specific fields are collected into one text block, which is added under
 * "<br>[ValidationResult]". SelectFile writes its file list as a separate "files" message. Success
 * also parses its playable content model onto the builder, and Failure attaches its throwable. A
 * null result adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser

import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser

class RightValidationResultParser : McmsLogParser<ValidationResult>() {

    override fun parse(dest: McmsLogEvent2.Builder, result: ValidationResult?) {
        result?.let { parseModel(dest, it) }
    }

    private fun parseModel(dest: McmsLogEvent2.Builder, result: ValidationResult) {
        val strBuilder = StringBuilder().apply {
            // Java's canonicalName is null for anonymous and local classes, so such results log a
            // null name.
            appendFormattedLogMessage(this, "canonicalName", result::class.java.canonicalName)
            when (result) {
                is ValidationResult.Intermediate.OnlyOneDeviceLeft -> {
                    appendFormattedLogMessage(this, "deviceUseContext", result.deviceUseContext)
                }
                is ValidationResult.Intermediate.SelectFile -> {
                    // The file list becomes its own message, added before the main one, with one
                    // line per file: two files give "<br>files[0] : a<br>files[1] : b<br>".
                    dest.addMessage(
                        "files",
                        StringBuilder().apply {
                            append("<br>")
                            result.files.forEachIndexed { index, fileModel ->
                                append("files[$index] : $fileModel")
                                append("<br>")
                            }
                        }.toString()
                    )
                }
                is ValidationResult.Success -> {
                    // The content model is parsed straight onto the builder instead of being
                    // written into this text block.
                    dest.parseModel(result.playableContentModel)
                    appendFormattedLogMessage(this, 
                        "validatedOnDownloadedContent", result.validatedOnDownloadedContent
                    )
                    appendFormattedLogMessage(this, 
                        "rightRequestContext", result.rightRequestContext
                    )
                    appendFormattedLogMessage(this, 
                        "contentsConfigUiModel", result.contentsConfigUiModel
                    )
                    appendFormattedLogMessage(this, "viewSeq", result.viewSeq)
                }
                is ValidationResult.Failure -> {
                    appendFormattedLogMessage(this, 
                        "rightVerificationErrorState", result.rightVerificationErrorState
                    )
                    appendFormattedLogMessage(this, "bundle", result.bundle)
                    // The throwable goes to the builder itself, while only the error state and
                    // bundle appear in the text.
                    dest.setThrowable(result.throwable)
                }
                else -> {}
            }
        }
        // This is added after the when block runs, so for other subtypes the text holds just the
        // class name.
        dest.addMessage("<br>[ValidationResult]", "$strBuilder<br>")
    }
}
