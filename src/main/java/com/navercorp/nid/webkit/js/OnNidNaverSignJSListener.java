package com.navercorp.nid.webkit.js;

import androidx.annotation.Keep;

import com.navercorp.nid.webkit.annotation.NidAbsJSInterface;

/**
 * The interface Nid js interface.
 */
@Keep
public interface OnNidNaverSignJSListener extends OnNidJavaScriptInterface {

    /**
     * Constant string shared by all implementers of this interface.
     */
    String INTERFACE_NAME = "NaverSign";

    /**
     * Sets Navercert data
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "initAuth")
    void initAuth(String data);

    /**
     * Sets Navercert data
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "initReg")
    void initReg(String data);

    /**
     * Sets Navercert data
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "regAndAuth")
    void regAndAuth(String data);

    /**
     * Register certificate
     */
    @NidAbsJSInterface(name = "reg")
    void reg();

    /**
     * Authenticate certificate
     */
    @NidAbsJSInterface(name = "auth")
    void auth();

    /**
     * Cancel naversign process
     */
    @NidAbsJSInterface(name = "cancel")
    void cancel();

    /**
     * Gets cert type list
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "getCertTypeList")
    void getCertTypeList(String data);

    /**
     * Gets is exist naver cert
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "isExistCertificates")
    void isExistCertificates(String data);

    /**
     * Gets start naver cert
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "startNaverCert")
    void startNaverCert(String data);

    /**
     * Sets invoke
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "invoke")
    void invoke(String data);

    /**
     * Sets fail
     *
     * @param error the error
     */
    @NidAbsJSInterface(name = "onFailure")
    void onFailure(String error);

    /**
     * Sets success
     *
     * @param data the data
     */
    @NidAbsJSInterface(name = "onSuccess")
    void onSuccess(String data);

    /**
     * Both overloads carry the same annotation name and differ only by parameter list. The
     * annotation alone does not tell them apart.
     */
    @NidAbsJSInterface(name = "singleSignAuth")
    void singleSignAuth(String data);

    /**
     * Variant with no data argument; see the overload above.
     */
    @NidAbsJSInterface(name = "singleSignAuth")
    void singleSignAuth();
}
