/*
 * Allowed attachment endings, each lower-case with its leading dot. ".3gp" sits under THREE_GP
 * because an enum name can't start with a digit.
 */
package com.nhn.android.navertv.feature.cs.model

/**
 * File name endings an attached file may have: the image and video files the picker offers
 * (CustomerInquiryFragment asks for images and videos).
 */
enum class AttachFileWhiteList(val extension: String) {
    JPG(".jpg"),
    JPEG(".jpeg"),
    PNG(".png"),
    GIF(".gif"),
    BMP(".bmp"),
    HEIC(".heic"),
    MP4(".mp4"),
    MOV(".mov"),
    AVI(".avi"),
    WMV(".wmv"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
}
