/*
 * Applies the local side effects of a login. loginWithBsToken installs the response cookies,
 * builds a LoginResult and sends it through handleLoginResult, then registers the other accounts
 * listed in the response. handleLoginResult stores or invalidates tokens in NidAccountManager,
 * saves confident ids, and updates preferences. It also sends the "finished" local broadcast.
 * notifyLoginStarted sends the matching "started" broadcast and records the attempted id, so
 * callers use it before handleLoginResult.
 */
package com.navercorp.nid.login

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.LoginBSTokenDto
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.NidLoginPreferenceManager

object LoginProcess {
	const val TAG = "NidLoginProcess"

	/**
	 * The started notification is sent with a null try id, so lastTrySimpleId is set to null if
	 * this type counts as a simple login.
	 */
	fun loginWithBsToken(context: Context, result: LoginBSTokenDto, cookies: Map<String, List<String>>) {
		val type = LoginType.BS_TOKEN_LOGIN
		notifyLoginStarted(context, type, null)

		val cookieStrList = mutableListOf<String>()
		cookieStrList.addAll(NidCookieManager.getInstance().getCookieFromHeader(cookies))
		NidCookieManager.getInstance().setCookie("https://nid.naver.com/login/api/bs", cookieStrList)

		val loginResult = LoginResult().also {
			it.setLoginResultData(result)
		}
		loginResult.processAfterLogin(context, true, true, "", type)
		handleLoginResult(context, type, result.userInfo.id, loginResult)

		// The account that just logged in was already handled by handleLoginResult, so only the
		// other tokens in the list are added here.
		result.simpleTokenList.forEach { token ->
			if (token.id != result.userInfo.id) {
				if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, token.id)) {
					if (LoginDefine.DEVELOPER_VERSION) {
						LoginType.BS_TOKEN_LOGIN.toString()
						token.simpleToken
						token.simpleTokenSecret
					}
					// A SecurityException from the account manager only shows a toast, so the loop
					// carries on with the confident id and the remaining tokens.
					try {
						NidAccountManager.setAccountOnManager(context, token.id, token.simpleToken, token.simpleTokenSecret)
					} catch (e: SecurityException) {
						val format = String.format(context.getString(R.string.simple_id_security_exception), NidAccountManager.getAuthenticatorAppName(context))
						Toast.makeText(context, format, Toast.LENGTH_LONG).show()
					}
				}

				// Any failure here is printed and ignored, so one bad token does not stop the
				// others from being processed.
				try {
					val confidentId = token.confidentId
					if (!confidentId.isNullOrEmpty()) {
						saveConfidentId(context, token.id, confidentId)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	/**
	 * Does nothing for a null or empty confident id; the last argument is true only when at least
	 * one account is already registered.
	 */
	fun saveConfidentId(context: Context, id: String?, confidentId: String?) {
		if (confidentId != null && confidentId.isNotEmpty()) {
			NidAccountManager.setHasConfidentId(context, id, true, confidentId, NidAccountManager.getAccountCount() > 0)
		}
	}

	/**
	 * 로그인 결과를 처리
	 *
	 * @param context
	 * @param loginType 로그인 유형
	 * @param tryId 자동로그인시도 ID
	 * @param loginResult 로그인 결과
	 */
	fun handleLoginResult(
		context: Context,
		loginType: LoginType,
		tryId: String,
		loginResult: LoginResult
	) = handleLoginResult(context, false, loginType, tryId, loginResult)


	/**
	 * Starts from tryId and switches to the result's effective id when it is present and not
	 * empty. Simple-login successes store the token and confident id, and failures may invalidate
	 * the stored token. Then the finished broadcast and the backup run.
	 */
	fun handleLoginResult(
		context: Context,
		backgroundMode: Boolean,
		loginType: LoginType,
		tryId: String,
		loginResult: LoginResult
	) {
		var effectiveId = tryId
		// If reading the result's effective id throws, the exception is swallowed and tryId stays
		// in use.
		try {
			val resultEffectiveId = loginResult.mAccountInfo.mEffectiveId
			if (!resultEffectiveId.isNullOrEmpty()) {
				effectiveId = loginResult.mAccountInfo.mEffectiveId
			}
		} catch (_: Exception) {

		}

		// On success, only simple-login types change account state; other successes go straight to
		// the broadcast and backup.
		if (loginResult.isLoginSuccess()) {
			if (loginType.isSimpleLogin) {
				// 다른 앱의 인증이 아니면서 심플로그인을 해야하는 경우에만 계정을 추가한다.
				if (
					!NLoginConfigurator.isOtherSigningApp() &&
                    loginType.isSaveSimpleToken &&
					NidAccountManager.isAbleAddingSimpleLoginAccount(context, effectiveId)
				) {
					// 토큰을 추가
					val loginResultInfo = loginResult.mLoginResultInfo
					var resultToken = loginResultInfo.mResultToken
					var resultTokenSecret = loginResultInfo.mResultTokenSecret

					if (LoginDefine.DEVELOPER_VERSION) {
						loginType.toString()
					}
					// Each value falls back from the result to the token stored for effectiveId,
					// then to a fixed placeholder built from LoginDefine.SVC, so
					// setAccountOnManager never gets an empty token. For example, an empty result
					// token with a stored token of "abc" stores "abc".
					try {
						if (resultToken.isNullOrEmpty()) {
							resultToken = NidAccountManager.getToken(effectiveId)
						}
						if (resultToken.isNullOrEmpty()) {
							resultToken = "EmptyBy" + LoginDefine.SVC + "_7.13.4"
						}
						if (resultTokenSecret.isNullOrEmpty()) {
							resultTokenSecret = NidAccountManager.getTokenSecret(effectiveId)
						}
						if (resultTokenSecret.isNullOrEmpty()) {
							resultTokenSecret = "EmptyBy" + LoginDefine.SVC + "_7.13.4"
						}

						NidAccountManager.setAccountOnManager(
							context,
							effectiveId,
							resultToken,
							resultTokenSecret
						)
					} catch (e: SecurityException) {
						val format = String.format(
							context.getString(R.string.simple_id_security_exception),
							NidAccountManager.getAuthenticatorAppName(context)
						)
						Toast.makeText(context, format, Toast.LENGTH_LONG).show()
					}
				}

				// Tracks whether the result carried a confident id, so that only SNS logins
				// without one trigger the server check below.
				var isConfidentIdSaved = false
				try {
					val confidentId = loginResult.mAccountInfo.mConfidentId
					if (confidentId.isNullOrEmpty().not()) {
						// save confident id
						saveConfidentId(context, loginResult.mAccountInfo.mEffectiveId, confidentId)
						isConfidentIdSaved = true
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				// Asks the server to check confident ids for all accounts currently in the
				// manager, with the result handled by LoginResultCallback.
				if (!isConfidentIdSaved && loginType == LoginType.SNS_LOGIN) {
					NaverNidConnection().requestCheckConfidentId(
						context, true, NidAccountManager.getAccountList(), false, LoginResultCallback(
							context
						))
				}

				// Only GET_TOKEN and TOKEN logins update lastSuccessSimpleId.
				if (loginType == LoginType.GET_TOKEN || loginType == LoginType.TOKEN) {
					NidLoginPreferenceManager.lastSuccessSimpleId = effectiveId
				}
			}
		} else if (loginResult.isLoginFail()) {
			// The stored token is invalidated only for types that ask for it and only on an
			// OAUTH_FAULT result code; other failures leave it as it is.
			if (loginType.isMakeTokenInvalidWhenAuthFail && LoginResult.LoginResultType.OAUTH_FAULT == loginResult.mLoginResultInfo.mResultCode) {
				NidAccountManager.invalidateToken(effectiveId)
			}
		}
		if (loginType.isSaveResult) {
			try {
				// setPackage keeps the broadcast within this app, and any exception is ignored so
				// that a broadcast failure cannot stop the steps after it.
				val intent = Intent("com.nhn.android.nid.login.finished").setPackage(context.packageName)
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
			} catch (e: Exception) {

			}
		}
		if (loginResult.isLoginSuccess()) {
			// Successful BS_TOKEN_LOGIN results are not backed up; every other successful type
			// calls NidLoginManager.backup.
			if (loginType != LoginType.BS_TOKEN_LOGIN) {
				NidLoginManager.backup()
			}
		}

	}

	/**
	 * The started broadcast includes the current id, full id, try id and cookie only when someone
	 * is already logged in. Otherwise it is sent with no extras.
	 */
	fun notifyLoginStarted(context: Context, loginType: LoginType, tryId: String?) {
		if (loginType.isSaveResult) {
			try {
				val intent = Intent("com.nhn.android.nid.login.started")
				if (NLoginManager.isLoggedIn()) {
					intent.putExtra("id", NLoginManager.getEffectiveId())
					intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(NLoginManager.getNaverFullId()))
					intent.putExtra("try_id", NaverAccount.getEffectiveIdFromFullId(NaverAccount.getRidOfNaverEmail(tryId)))
					intent.putExtra("cookie", NLoginManager.getCookie())
				}
				intent.setPackage(context.packageName)
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
			} catch (e: Exception) {

			}
		}
		if (loginType.isSimpleLogin) {
			NidLoginPreferenceManager.lastTrySimpleId = tryId
		}
	}
}
