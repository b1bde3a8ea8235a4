package com.navercorp.nid.login.api.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.legacy.util.DeviceUtil;

import java.lang.reflect.Field;

/**
 * LoginErrorCode 클래스는 로그인 과정 중 발생하는 에러 코드를 처리하기 위한 열거형 클래스입니다.
 */
@Keep
public enum LoginErrorCode {
    /**
     * Each constant holds a string resource name plus fallback messages in English, Korean,
     * simplified Chinese and traditional Chinese.
     */
    COMMON_ERROR_NONE(
            "nloginresource_connection_error_error_none",
            "Error occurred.",
            "에러가 발생하였습니다.",
            "有了错误。",
            "有了錯誤。"
    ),
    /** 로그인 취소, 에러가 아닌 취소코드 */
    COMMON_SIGNIN_USER_CANCEL_ERROR(
            "nloginresource_connection_error_user_cancel",
            "Sign-in canceled.",
            "로그인이 취소되었습니다.",
            "登录已被取消。",
            "登入已被取消。"
    ),
    /** 중복로그인 */
    COMMON_SIGNIN_SESSION_ERROR(
            "nloginresource_connection_error_session_error",
            "Temporary error has occurred. Please try again [duplicated sign-in request]",
            "일시적인 오류입니다. 잠시 후 다시 시도해 주세요. [로그인 중복 요청]",
            "暂时性错误，请稍后再试。[登录要求重复]",
            "暫時性錯誤，請稍後再試。[登入要求重複]"
    ),
    /** 로그인 시에 네트워크 상태등의 문제로 정상적으로 전송되지 않은 현상 */
    COMMON_SIGNIN_CONNECTION_FAIL(
            "nloginresource_connection_error_connection_fail",
            "Temporary error has occurred. Please try again [connection delayed]",
            "일시적인 오류입니다. 잠시 후 다시 시도해 주세요. [접속 지연]",
            "暂时性错误，请稍后再试。[连接迟延]",
            "暫時性錯誤，請稍後再試。[連接遲延]"
    ),
    /** 로그인 시에 Timeout 으로 정상적으로 전송되지 않은 현상 */
    COMMON_SIGNIN_CONNECTION_TIMEOUT(
            "nloginresource_connection_error_connection_timeout",
            "Temporary error has occurred. Please try again [response timeout]",
            "일시적인 오류입니다. 잠시 후 다시 시도해 주세요. [응답 시간 초과]",
            "暂时性错误，请稍后再试。[反应结果超出]",
            "暫時性錯誤，請稍後再試。[反應結果超出]"
    ),
    /** 로그인 시에 서버 인증서 검증중 시간동기화 문제 등으로 인한 에러 */
    COMMON_NO_PEER_CERTIFICATE_ERROR(
            "nloginresource_connection_error_no_peer_certificate",
            "Can't log in. Please check the system.",
            "로그인할 수 없습니다. 시간 설정 등 시스템을 점검해 주세요.",
            "无法登录 。请将使用中的设备调整到当前时间段或如该设备已ROOT，请还原系统。",
            "無法登錄 。請將使用中的設備調整到當前時間段或如該設備已ROOT，請還原系統。"
    ),
    /** 응답 파싱 문제 */
    COMMON_SIGNIN_XML_PARSING_ERROR(
            "nloginresource_connection_error_xml_parsing",
            "Temporary error has occurred. Please try again [response error]",
            "일시적인 오류입니다. 잠시 후 다시 시도해 주세요. [응답 결과 오류]",
            "暂时性错误，请稍后再试。[反应结果错误]",
            "暫時性錯誤，請稍後再試。[反應結果錯誤]"
    ),
    /** 로그인 시에 예외적인 에러들 */
    COMMON_SIGNIN_EXCEPTIONAL_ERROR(
            "nloginresource_connection_error_exceptional",
            "Unexpected error has occurred. Please try again",
            "알 수 없는 오류가 발생했습니다. 잠시 후 다시 시도해 주세요.",
            "出现了无法识别的错误，请稍后再试",
            "出現了無法識別的錯誤，請稍後再試。"
    ),
    /** 네이버 로그인 사용중 사용자 입력에 대한 에러 메세지 - 사용자명을 넣어주세요. */
    NORMAL_SIGNIN_INPUT_USERNAME(
            "nloginresource_signin_error_input_username",
            "Please enter your username.",
            "아이디를 입력하세요.",
            "请输入ID！",
            "請輸入ID！"
    ),
    /** 네이버 로그인 사용중 사용자 입력에 대한 에러 메세지 - 비밀번호를 넣어주세요. */
    NORMAL_SIGNIN_INPUT_PASSWORD(
            "nloginresource_signin_error_input_password",
            "Please enter your password.",
            "비밀번호를 입력하세요.",
            "请你输入密码!",
            "請你輸入密碼!"
    ),
    /** 잘못된 인증으로 다시 로그인이 필요한 경우의 메세지 */
    OTNVIEW_WRONG_AUTH(
            "nloginresource_otn_error_wrong_auth",
            "Please sign-in again, Probably wrong certification used.",
            "인증이 잘못되었습니다. 다시 로그인 해주세요.",
            "验证有误，请再登录。",
            "驗證有誤，請再登入。"
    );

    private String mResourceCode;
    
    private String mKoreanMessage;
    
    private String mEnglishMessage;

    private String mChineseCNMesssage;

    private String mChineseTWMesssage;

    /**
     * The arguments are ordered English, Korean, CN, TW, which differs from the field declaration
     * order. Swapping them mislabels the fallback text.
     */
    LoginErrorCode(String resourceCode, String englishMessage, String koreanMessage, String chineseCNMessage,
            String chineseTWMessage) {
        this.mResourceCode = resourceCode;
        this.mKoreanMessage = koreanMessage;
        this.mEnglishMessage = englishMessage;
        this.mChineseCNMesssage = chineseCNMessage;
        this.mChineseTWMesssage = chineseTWMessage;
    }

    /**
     * Retrieves the value of the message associated with this LoginErrorCode.
     * 
     * @param context The context of the application
     * @return The value of the message
     */
    public String getValue(Context context) {
        try {
            String pkg = context.getPackageName();
            // resId stays 0 when no field matches. getString(0) then throws
            // Resources.NotFoundException, which falls through to the built-in messages.
            Integer resId = 0;

            // This reflects on the app's generated R$string class named from the package name. If
            // that class is absent, ClassNotFoundException leads to the fallback.
            Class<?> klass = Class.forName(pkg + ".R$string");

            // There is no break, so every field is scanned. Field names are unique, so at most one
            // matches.
            for (Field field : klass.getDeclaredFields()) {
                field.setAccessible(true);

                String key = field.getName();
                if (key.equals(mResourceCode)) {
                    // The field is static, so the argument to get is ignored. The value is cast to
                    // Integer.
                    resId = (Integer) field.get(klass);
                }
            }

            return context.getResources().getString(resId);

        } catch (Exception ee) {
            // Any exception selects a message by exact locale match. "ko_KR", "zh_CN" and "zh_TW"
            // get their language, and anything else, e.g. "zh_HK" or "ko", gets English.
            String locale = DeviceUtil.getLocale(context);
            if (locale.equals("ko_KR")) {
                return mKoreanMessage;
            } else if(locale.equals("zh_CN")) {
                return mChineseCNMesssage;
            } else if(locale.equals("zh_TW")) {
                return mChineseTWMesssage;
            } else {
                return mEnglishMessage;
            }
        }
    }
}
