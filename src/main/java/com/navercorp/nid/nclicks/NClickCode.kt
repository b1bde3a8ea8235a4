/*
 * String service codes passed to NidNClicks.send and its variants. Each code is a dot-separated
 * group and action, such as ssi, sso, log, len or lck. @JvmField exposes each value to Java as a
 * static field rather than through a getter.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

@Keep
public object NClickCode {
    /**
     * The ssi group covers viewing the account list, deleting from it, adding a new account, and
     * the accept or cancel answer to a simple-account deletion prompt.
     */
    @JvmField
    public val SSI_ACCOUNT_LIST: String = "ssi.acclist"

    @JvmField
    public val SSI_ACCOUNT_DELETE: String = "ssi.acclistdel"

    @JvmField
    public val SSI_NEW_ACCOUNT: String = "ssi.newaccount"

    @JvmField
    public val SSI_SIMPLE_ACCOUNT_DELETE_ACCEPT: String = "ssi.accdel"

    @JvmField
    public val SSI_SIMPLE_ACCOUNT_DELETE_CANCEL: String = "ssi.canceldel"

    // sso
    @JvmField
    public val SSO_SIGN_OUT: String = "sso.signout"

    /**
     * The sso group repeats the account-list actions of ssi and adds sign-out, one-time-number
     * check, more, join, help and a company link.
     */
    @JvmField
    public val SSO_ONE_TIME_NUMBER: String = "sso.otncheck"

    @JvmField
    public val SSO_ACCOUNT_LIST: String = "sso.acclist"

    @JvmField
    public val SSO_ACCOUNT_DELETE: String = "sso.acclistdel"

    @JvmField
    public val SSO_NEW_ACCOUNT: String = "sso.newaccount"

    @JvmField
    public val SSO_SIMPLE_ACCOUNT_DELETE_ACCEPT: String = "sso.accdel"

    @JvmField
    public val SSO_SIMPLE_ACCOUNT_DELETE_CANCEL: String = "sso.canceldel"

    @JvmField
    public val SSO_MORE: String = "sso.more"

    @JvmField
    public val SSO_JOIN: String = "sso.join"

    @JvmField
    public val SSO_NAVERCORP: String = "sso.navercorp"

    @JvmField
    public val SSO_HELP: String = "sso.help"

    /**
     * The log group records keyboard open, close and layout switches to Korean or symbols, plus
     * the buttons for login, ID or password search, sign-up and going back.
     */
    @JvmField
    public val LOG_KEYBOARD_OPEN: String = "log.kbdopen"

    @JvmField
    public val LOG_KEYBOARD_CLOSE: String = "log.kbdclose"

    @JvmField
    public val LOG_KEYBOARD_SHOW_KOREAN: String = "log.character"

    @JvmField
    public val LOG_KEYBOARD_SHOW_SYMBOL: String = "log.symbols"

    @JvmField
    public val LOG_LOGIN_BUTTON: String = "log.login"

    @JvmField
    public val LOG_SEARCH_ID: String = "log.searchid"

    @JvmField
    public val LOG_SEARCH_PASSWORD: String = "log.searchpass"

    @JvmField
    public val LOG_SIGN_UP: String = "log.signup"

    @JvmField
    public val LOG_BACK_PRESS: String = "log.goback"

    /**
     * The len group repeats the login, ID search, password search and sign-up buttons, and adds
     * Facebook and LINE login.
     */
    @JvmField
    public val LEN_LOGIN_BUTTON: String = "len.login"

    @JvmField
    public val LEN_SEARCH_ID: String = "len.searchid"

    @JvmField
    public val LEN_SEARCH_PASSWORD: String = "len.searchpass"

    @JvmField
    public val LEN_SIGN_UP: String = "len.signup"

    @JvmField
    public val LEN_FACEBOOK: String = "len.fblogin"

    @JvmField
    public val LEN_LINE: String = "len.linelogin"

    /**
     * Modal variants keep the sso group but use distinct action strings, so the modal and
     * full-screen versions of an action log different codes.
     */
    @JvmField
    public val SSO_MODAL_ACCOUNT_LIST: String = "sso.modalacclist"

    @JvmField
    public val SSO_MODAL_ACCOUNT_DELETE: String = "sso.modalacclistdel"

    @JvmField
    public val SSO_MODAL_MORE: String = "sso.modalmore"

    @JvmField
    public val SSO_MODAL_SIGN_OUT: String = "sso.modalsignout"

    @JvmField
    public val SSO_MODAL_OTN: String = "sso.modalotncheck"

    @JvmField
    public val SSO_MODAL_NEW_ACCOUNT: String = "sso.modalnewaccount"

    @JvmField
    public val LCK_PHONE_NUMBER_PERMISSION: String = "lck.permission" // 전화번호 허용 권한 클릭


}
