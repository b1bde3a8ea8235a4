/*
 * Holds the main screen's state as LiveData for an activity to observe: user config, login id, the
 * current snack bar, update prompts, voucher exposure and requests to show a fragment.
 * fetchAppConfig runs an async Retrofit call whose callback feeds checkUpdate and
 * checkVoucherExposureInfo, which post to appUpdateData and voucherInfoExposureDataChanged.
 * checkTermsOfServiceAgreementAndRejoiningUser runs in viewModelScope, reads user config and then
 * device configs, and may clear local user data before posting the first-usage version code.
 * parseNScheme must run before shouldExposeHomePopup or getInitialMenu give a scheme-based answer,
 * and the remaining helpers map between menus, fragments and screens.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import android.content.Intent
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.android.nlog.NLogLevel
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.AppGlobal
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.billing.OldPurchasesChargeLauncher
import com.nhn.android.navertv.base.config.update.AppUpdateData
import com.nhn.android.navertv.base.config.update.InAppUpdateRequest
import com.nhn.android.navertv.base.constants.Menu
import com.nhn.android.navertv.base.db.AppDatabase
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.membership.MembershipManager
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.AppConfigApiClient
import com.nhn.android.navertv.base.network.client.ConfigApiClient
import com.nhn.android.navertv.base.network.client.UserConfigApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.config.AppConfig
import com.nhn.android.navertv.base.network.client.model.config.DeviceConfigs
import com.nhn.android.navertv.base.network.client.model.config.RemoteConfig
import com.nhn.android.navertv.base.network.client.model.config.Update
import com.nhn.android.navertv.base.network.client.model.config.VoucherInfo
import com.nhn.android.navertv.base.network.client.model.userconfig.UserConfig
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.preference.AppConfigPreference
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.remoteconfigs.RemoteConfigs
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.scheme.command.EventScheme
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback
import com.nhn.android.navertv.base.ui.TargetFragmentUiState
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment
import com.nhn.android.navertv.base.ui.fragment.BroadcastSeasonDetailFragment
import com.nhn.android.navertv.base.ui.fragment.EventDetailFragment
import com.nhn.android.navertv.base.ui.fragment.HomeMenuMovieFragment
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment
import com.nhn.android.navertv.base.ui.fragment.SearchFragment
import com.nhn.android.navertv.base.ui.fragment.SvodRankingListFragment
import com.nhn.android.navertv.base.ui.fragment.SvodThemeProductListFragment
import com.nhn.android.navertv.base.ui.fragment.TagProductListFragment
import com.nhn.android.navertv.base.ui.fragment.my.MyFragment
import com.nhn.android.navertv.base.ui.livedata.SingleMediatorLiveEvent
import com.nhn.android.navertv.base.ui.view.CustomSnackBar
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.platform.PlatformUtils
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Lives as long as its ViewModelStoreOwner, so the once-only flag and parsed scheme below last
 * across configuration changes but not across process restarts.
 */
class MainActivityViewModel : ViewModel() {

    /** 사용자 세팅 데이터 */
    val observableUserConfig = MutableLiveData<UserConfig?>()

    /** custom snack bar */
    var customSnackBar: CustomSnackBar? = null
        /**
         * Written only by notifyCustomSnackBar and dismissCustomSnackBar, which keep it equal to
         * observableCustomSnackBar's value.
         */
        private set
    val observableCustomSnackBar = MutableLiveData<CustomSnackBar?>()

    /** 로그인 사용자 id */
    val observableLoginUserId = MutableLiveData<String>()
    /**
     * Set only by parseNScheme, which resets it to null first; read by shouldExposeHomePopup.
     */
    @get:androidx.annotation.Nullable
    var nScheme: NScheme? = null
        private set
    /**
     * In-memory guard for consumeOldPurchasesOnce; a new ViewModel instance starts at false again.
     */
    private var runConsumeOldPurchasesOne = false

    /** App의 중요 환경 변경사항 조회 후, 업데이트 유무를 전달 하기 위한 Data 객체
     * 최근 조회한 AppConfig.update 객체가 있고, 중요 정보의 변경사항이 있다면 notifyChanged 됨. */
    val appUpdateData = MutableLiveData<AppUpdateData?>()
    /**
     * Written only through requestInAppUpdate; null is a valid value and is passed to observers as
     * is.
     */
    val inAppUpdateRequest = MutableLiveData<InAppUpdateRequest?>()
    /**
     * @return Market 예외 Apk 설치 Url
     */
    var marketExceptionUrl: String? = ""
        /**
         * Overwritten with update.exceptionUrl only when checkUpdate posts a required or optional
         * prompt; otherwise it keeps whatever it held before.
         */
        private set
    val observableAgreedTerms = MutableLiveData<Boolean>()
    /**
     * Writable only here and exposed read-only through observableTargetFragment, so
     * requestAddTargetFragment is the single writer.
     */
    private val _observableTargetFragmentUiState = SingleMediatorLiveEvent<TargetFragmentUiState>()
    val observableTargetFragment: LiveData<TargetFragmentUiState>
        get() = _observableTargetFragmentUiState
    /**
     * Posted true after voucher info is stored or when the developer reject test is on, and false
     * when the config or its voucher info is missing.
     */
    val voucherInfoExposureDataChanged = MutableLiveData<Boolean>()
    /**
     * Returns an unbuilt builder so the caller can adjust it before handing it to
     * notifyCustomSnackBar. Both the message and the background color follow isConnected: true
     * gives the reconnected text on the brand color, false the disconnected text on the
     * not-connected color.
     */
    fun createNetworkConnectionSnackBar(isConnected: Boolean): CustomSnackBar.Builder {
        val message = if (isConnected) ResourceUtils.getString(R.string.connected_internet_again) else {
            ResourceUtils.getString(R.string.disconnect_internet)
        }
        return CustomSnackBar.Builder(CustomSnackBar.Type.EXPAND)
            .setDuration(-1)
            .setEnableContainerClickDismiss(true)
            .setEnableButton(false)
            .setBackgroundColorResId(if (isConnected) R.color.color_brand_bg_color else R.color.color_network_not_connected_bg)
            .setMessageColorResId(R.color.color_text_on_button)
            .setMessage(message, Gravity.CENTER)
    }

    /**
     * Offline on MOVIE gives true; offline on MY gives false, so that menu never gets the network
     * error view; online always gives false.
     */
    fun isShownNetworkErrorView(menu: Menu): Boolean {
        return !NetworkUtils.isNetworkConnected() && menu != Menu.MY
    }

    /**
     * Required prompts take priority over optional ones, and at most one prompt is posted per
     * call. Each tier passes availableUpdate the whole days since that tier's prompt time was last
     * stored, and stores the current time when it posts, so the next day count restarts from zero.
     */
    private fun checkUpdate(update: Update?) {
        if (update == null) {
            appUpdateData.value = null
            NLogger.e(TAG, "fetchAppConfig", "onResponse - AppConfig.Update is null")
            return
        }

        // check Required Info
        val required = update.required
        val currentRequiredTime = AppConfigPreference.getRequiredUpdateTimeMs()
        // Days.daysBetween counts whole days only: a time stored 2 days and 20 hours ago gives 2.
        val requiredDay = Days.daysBetween(DateTime(currentRequiredTime), DateTime.now()).days
        if (required != null && required.availableUpdate(requiredDay)) {
            marketExceptionUrl = update.exceptionUrl
            appUpdateData.setValue(AppUpdateData(AppUpdateData.Type.REQUIRED, required.title, required.description))
            // Stored only after the prompt is posted, so a tier that does not qualify leaves its
            // last prompt time untouched.
            AppConfigPreference.setRequiredUpdateTime(DateTime.now().millis)
            return
        }

        // check Optional Info
        val optional = update.optional
        val currentOptionalTime = AppConfigPreference.getOptionalUpdateTimeMs()
        val optionalDay = Days.daysBetween(DateTime(currentOptionalTime), DateTime.now()).days
        if (optional != null && optional.availableUpdate(optionalDay)) {
            marketExceptionUrl = update.exceptionUrl
            appUpdateData.setValue(AppUpdateData(AppUpdateData.Type.OPTIONAL, optional.title, optional.description))
            AppConfigPreference.setOptionalUpdateTime(DateTime.now().millis)
            return
        }

        // Update확인 조건이 없을 경우, appUpdateData null 처리
        appUpdateData.value = null
    }
    /**
     * Does nothing with update data; it only records the voucher exposure version and tells
     * observers whether that happened.
     */
    private fun checkVoucherExposureInfo(voucherInfo: VoucherInfo?) {
        // The developer reject test forces true without writing the preference, so observers
        // reading it still see the stored version.
        if (DeveloperOptions.isEnableRejectTest) {
            voucherInfoExposureDataChanged.value = true
            return
        }
        if (voucherInfo == null) {
            voucherInfoExposureDataChanged.value = false
            NLogger.e(TAG, "fetchAppConfig", "onResponse - AppConfig.VoucherInfo is null")
            return
        }
        // Written before the flag is posted, so an observer that reads the preference on true sees
        // the new version.
        AppConfigPreference.setVoucherInfoExposureVersionCode(voucherInfo.exposureVersion)
        voucherInfoExposureDataChanged.value = true
    }

    /**
     * A null fragment fails every is-check and gives false.
     */
    fun isDetailFragment(fragment: Fragment?): Boolean {
        return fragment is MovieDetailFragment ||
                fragment is BroadcastSeasonDetailFragment ||
                fragment is BroadcastEpisodeDetailFragment ||
                fragment is EventDetailFragment
    }

    fun checkLoginUserId() {
        // Falls back to an empty string, so observers always get a non-null String, even when no
        // one is logged in.
        observableLoginUserId.value = NidLoginManager.getNaverFullId() ?: ""
    }

    /**
     * The flag is set before launching, so a second call on the same instance does nothing, even
     * if the first launch did not complete.
     */
    fun consumeOldPurchasesOnce() {
        if (!runConsumeOldPurchasesOne) {
            runConsumeOldPurchasesOne = true
            val lifecycleScope = PlatformUtils.getLifecycleScope(this)
            OldPurchasesChargeLauncher().launch(lifecycleScope)
        }
    }
    /**
     * Without a button the message is centered; with one it keeps the builder's default gravity.
     * Click-to-dismiss on the container is turned off in both cases.
     */
    fun createDefaultCustomSnackBarBuilder(message: CharSequence, isShowButton: Boolean): CustomSnackBar.Builder {
        val builder = CustomSnackBar.Builder(CustomSnackBar.Type.SPACING).setDuration(0)
            .setEnableButton(isShowButton).setEnableContainerClickDismiss(false)
        if (isShowButton) {
            builder.setMessage(message)
        } else {
            builder.setMessage(message, Gravity.CENTER)
        }
        return builder
    }

    fun notifyCustomSnackBar(customSnackBarBuilder: CustomSnackBar.Builder) {
        // Dismissing first makes observers receive null before the new bar, and both the field and
        // the LiveData end up pointing at the same built bar.
        dismissCustomSnackBar()
        val customSnackBar = customSnackBarBuilder.build()
        this.customSnackBar = customSnackBar
        observableCustomSnackBar.value = customSnackBar
    }

    fun dismissCustomSnackBar() {
        observableCustomSnackBar.value = null
        customSnackBar = null
    }

    /**
     * Asynchronous: returns at once, and the result arrives through the callback. With
     * enableInAppUpdate false, checkUpdate is skipped and appUpdateData keeps its last value; only
     * the voucher flag is updated.
     */
    fun fetchAppConfig(enableInAppUpdate: Boolean) {
        AppConfigApiClient.api.getConfig("AndroidAppConfig").enqueue(object :
            OnRetrofitCallback<BaseModel<AppConfig>>() {
            override fun onFailure(t: Throwable) {
                // On a network failure only the update prompt is cleared;
                // voucherInfoExposureDataChanged keeps its previous value.
                appUpdateData.value = null
                NLogger.e(TAG, "fetchAppConfig", "onFailure - AndroidAppConfig fetch failed", t)
            }

            override fun onResponse(response: BaseModel<AppConfig>) {
                val appConfig = response.result
                // A null result clears the update prompt and reports voucher info as unchanged,
                // whatever enableInAppUpdate is.
                if (appConfig == null) {
                    appUpdateData.value = null
                    voucherInfoExposureDataChanged.value = false
                    NLogger.e(TAG, "fetchAppConfig", "onResponse - AppConfig is null")
                    return
                }
                if (enableInAppUpdate) checkUpdate(appConfig.update)
                checkVoucherExposureInfo(appConfig.voucherInfo)
            }
        })
    }

    /**
     * shouldShowOnBoardingView reads the two flags marked here, so both must be marked for it to
     * stop returning true.
     */
    fun markShownOnBoardingViewVisibleOnce() {
        DefaultPreference.INSTANCE.markLimitedTimeMembershipOnBoardingVisibleOnce()
        DefaultPreference.INSTANCE.markMembershipOnBoardingVisibleOnce()
    }

    /**
     * With no parsed scheme the popup may show; with one, the answer is the scheme's isUsed.
     */
    val shouldExposeHomePopup: Boolean
        get() = if (nScheme == null) true else nScheme!!.isUsed

    /**
     * 재가입 사용자인 경우 사용자 데이터를 삭제하고, 최초 앱 사용 버전 코드를 저장한다.
     */
    fun checkTermsOfServiceAgreementAndRejoiningUser(
        onErrorListener: ResponseErrorManager.OnErrorListener,
    ): Job {
        // The Job lets the caller wait for or cancel the check; viewModelScope also cancels it
        // when the ViewModel is cleared.
        return viewModelScope.launch {
            val userConfigResultCatch = runCatching {
                // Only this call receives onErrorListener; the device config request below does
                // not.
                UserConfigApiClient.api.getUserConfigs().awaitBaseModel(onErrorListener)
            }

            val userConfigExceptionOrNull = userConfigResultCatch.exceptionOrNull()
            // A userConfig failure aborts the whole check, so no data is cleared and nothing is
            // saved. A deviceConfigs failure aborts it in the same way further below.
            if (userConfigExceptionOrNull != null) {
                NLogger.w(this@MainActivityViewModel.getSimpleNameTag(), "checkTermsOfServiceAgreementAndRejoiningUser", "failed to get userConfig", userConfigExceptionOrNull, true)
                return@launch
            }

            val userConfig: UserConfig? = userConfigResultCatch.getOrNull()?.result
            // Assigned only when the new value is not equal, so observers are not notified again
            // with an equal config.
            if (userConfig != observableUserConfig.value) {
                observableUserConfig.value = userConfig
            }

            val deviceConfigsResultCatch = runCatching {
                ConfigApiClient.getConfigApi().getDeviceConfigs(
                    DeviceManager.INSTANCE.getDeviceId()).awaitBaseModel()
            }
            val deviceConfigsExceptionOrNull = deviceConfigsResultCatch.exceptionOrNull()
            if (deviceConfigsExceptionOrNull != null) {
                NLogger.w(this@MainActivityViewModel.getSimpleNameTag(), "checkTermsOfServiceAgreementAndRejoiningUser", "failed to get deviceConfigs", deviceConfigsExceptionOrNull, true)
                return@launch
            }
            val deviceConfigs: List<RemoteConfig>? = deviceConfigsResultCatch.getOrNull()?.result

            NLogger.i(this@MainActivityViewModel.getSimpleNameTag(), "checkTermsOfServiceAgreementAndRejoiningUser", """
                succeeded to get DeviceConfig.
                deviceConfigs: $deviceConfigs,
                deviceId: ${DeviceManager.INSTANCE.getRawDeviceId()}
            """.trimIndent(), true)

            // The map is keyed by config name, so one lookup finds the first-usage entry.
            val remoteConfigsMap: Map<String, RemoteConfig> = RemoteConfigs.parseAsMap(deviceConfigs)

            val firstAppUsageVersionCode: RemoteConfig? = remoteConfigsMap["firstAndroidAppUsageVersionCode"]
            // A missing entry, a null value or a blank value all count as having no saved version
            // code.
            val hasFirstAppUsageVersionCode = !firstAppUsageVersionCode?.configValue.isNullOrBlank()

            // If the device already has a saved code and no forced clear is set, nothing happens.
            // Otherwise a user who is not rejoining only gets the code saved. A rejoining user, or
            // any user under a forced clear, has downloads cancelled and local data cleared, and
            // the code is saved only if the clear succeeds. Example: a new device with no saved
            // code and rejoin=false leads to saving with cause NotRejoiningUser.
            if (!DeveloperOptions.forceToClearUserData() && hasFirstAppUsageVersionCode) {
                NLogger.i(this@MainActivityViewModel.getSimpleNameTag(), "checkTermsOfServiceAgreementAndRejoiningUser", """
                    NO ACTION after checking. 
                    DeveloperOptions.forceToClearUserData(): ${DeveloperOptions.forceToClearUserData()},
                    userConfig: $userConfig,
                    hasFirstAppUsageVersionCode: $hasFirstAppUsageVersionCode
                """.trimIndent(), true)
                return@launch
            }

            // A missing user, agreement object or rejoin value counts as not rejoining.
            val isRejoiningUser = userConfig?.user?.webtoonAgree?.rejoin ?: false
            if (!DeveloperOptions.forceToClearUserData() && !isRejoiningUser) {
                NLogger.i(this@MainActivityViewModel.getSimpleNameTag(), "checkTermsOfServiceAgreementAndRejoiningUser", """
                    save deviceConfig by calling saveFirstAppUsageVersionCode().
                    DeveloperOptions.forceToClearUserData(): ${DeveloperOptions.forceToClearUserData()},
                    userConfig: $userConfig,
                    isRejoiningUser: $isRejoiningUser
                """.trimIndent())
                saveFirstAppUsageVersionCode("NotRejoiningUser")
                return@launch
            }
            // else --- 재가입 사용자
            DownloadManager.INSTANCE.requestDownloadAllCancel(this@MainActivityViewModel.getSimpleNameTag() + "::checkTermsOfServiceAgreementAndRejoiningUser")
            DefaultPreference.INSTANCE.clearRecentQueryList()
            DefaultPreference.INSTANCE.clearNewDownloadComplete()

            // Bridges the callback-based database clear into this coroutine: the coroutine stays
            // suspended until onComplete resumes it with true or onFailure with false.
            val clearUserData = suspendCoroutine { continuation: Continuation<Boolean> ->
                AppDatabase.getInstance().clearUserData(
                    NidLoginManager.getNaverFullId() ?: "",
                    object : CompletableCallback {
                        override fun onComplete() {
                            NLogger.print(
                                McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DB_INFO)
                                    .addBaseInfo("completely cleared user data.")
                                    .build()
                            )
                            continuation.resume(true)
                        }

                        override fun onFailure(t: Throwable) {
                            NLogger.print(
                                McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, McmsLogType.DB_INFO)
                                    .setThrowable(t).addBaseInfo("failed to clear user data.")
                                    .build()
                            )
                            continuation.resume(false)
                        }
                    }
                )
            }

            // When the clear fails, no code is saved, so a later call finds no saved code and runs
            // the whole check again.
            if (clearUserData) {
                saveFirstAppUsageVersionCode("userDataCleared")
            }
        }
    }


    /**
     * Only logs an install event, and only when the preference reports the first run after
     * install; it changes no state.
     */
    fun checkFirstExecution() {
        if (!DefaultPreference.INSTANCE.isFirstExecutionAfterAppInstall()) {
            return
        }
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, "MainActivityViewModel::checkFirstExecution", "first_execution_install")
                .build()
        )
    }

    fun parseNScheme(intent: Intent?): NScheme? {
        // Reset first, so a null intent or a failed parse leaves nScheme null instead of a scheme
        // from an earlier intent.
        nScheme = null
        if (intent == null) {
            return null
        }
        try {
            // Any exception while reading the extra is logged, and the method then returns null.
            nScheme = intent.getParcelableExtra("argsNvodScheme")
        } catch (e: Exception) {
            NLogger.e(
                TAG,
                "parseNScheme",
                "Exception while parsing NScheme from intent. Intent : " + intent + " Extra : " + intent.extras,
                e
            )
        }
        return nScheme
    }

    /**
     * An EVENT scheme opens the menu given by its mediaType; any other scheme type, or no scheme,
     * opens MOVIE.
     */
    fun getInitialMenu(nScheme: NScheme?): Menu {
        return if (nScheme?.schemeType == SchemeType.EVENT) {
            // The schemeType check above is what this cast relies on.
            val eventScheme = nScheme as EventScheme?
            Menu.of(eventScheme!!.mediaType)
        } else {
            Menu.MOVIE
        }
    }

    /**
     * Scans fragments in the manager's order and returns the first BaseFragment whose key equals
     * the menu's key, or null when none matches.
     */
    fun getSelectedFragment(fragmentManager: FragmentManager, currentSelectedMenu: Menu?): BaseFragment? {
        // 현재 선택된 Menu가 Null 일 경우 처리하지 않는다.
        if (currentSelectedMenu == null) {
            return null
        }
        for (fragment in fragmentManager.fragments) {
            if (fragment !is BaseFragment) {
                continue
            }
            if (fragment.key == currentSelectedMenu.key) {
                return fragment
            }
        }
        return null
    }

    /**
     * Picks the statistics screen from the fragment's type; null or any other type maps to
     * MEMBERSHIP_HOME.
     */
    fun getSubscriptionButtonAceScreen(fragmentInBackStack: Fragment?): NewScreen {
        return when (fragmentInBackStack) {
            is SvodThemeProductListFragment -> {
                NewScreen.MEMBERSHIP_THEME_DETAIL
            }

            is SvodRankingListFragment -> {
                NewScreen.MEMBERSHIP_RANKING_DETAIL
            }

            is TagProductListFragment -> {
                NewScreen.MEMBERSHIP_CATEGORY_DETAIL
            }

            else -> {
                NewScreen.MEMBERSHIP_HOME
            }
        }
    }

    /**
     * True only when the fragment's type matches the menu: a SearchFragment with Menu.SEARCH gives
     * true, with Menu.MY false; null gives false.
     */
    fun isContainsFragment(fragmentInBackStack: BaseFragment?, menu: Menu): Boolean {
        when (fragmentInBackStack) {
            is HomeMenuMovieFragment -> {
                return Menu.MOVIE == menu
            }

            is HomeMenuTvFragment -> {
                return Menu.TV == menu
            }

            is MembershipFragment -> {
                return Menu.MEMBERSHIP == menu
            }

            is SearchFragment -> {
                return Menu.SEARCH == menu
            }

            is MyFragment -> {
                return Menu.MY == menu
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Each read builds five new fragment instances in menu order MOVIE, TV, MEMBERSHIP, SEARCH,
     * MY, so callers should read it once and keep the result.
     */
    val menuFragmentList: List<BaseFragment>
        get() {
            val result = Collections.synchronizedList(ArrayList<BaseFragment>())
            result.add(HomeMenuMovieFragment.newInstance())
            result.add(HomeMenuTvFragment.newInstance())
            result.add(MembershipFragment.newInstance())
            result.add(SearchFragment.newInstance())
            result.add(MyFragment.newInstance())
            return result
        }

    /**
     * Posts the request as given; a null value reaches observers too.
     */
    fun requestInAppUpdate(info: InAppUpdateRequest?) {
        inAppUpdateRequest.setValue(info)
    }
    /**
     * Without an active voucher it never shows; with one, it shows until both onboarding flags
     * have been marked through markShownOnBoardingViewVisibleOnce.
     */
    fun shouldShowOnBoardingView(): Boolean {
        if (!MembershipManager.isVoucherActive()) {
            return false
        }
        return !DefaultPreference.INSTANCE.getLimitedTimeMembershipOnBoardingVisibleOnce() || !DefaultPreference.INSTANCE.getMembershipOnBoardingVisibleOnce()
    }

    /**
     * The fragment is added to the back stack unless the caller passes false.
     */
    fun requestAddTargetFragment(baseFragment: BaseFragment, isAddToBackStack: Boolean = true) {
        _observableTargetFragmentUiState.value = TargetFragmentUiState(baseFragment, isAddToBackStack)
    }

    /**
     * Posts the running app's versionCode as the device's first-usage entry. Any exception is
     * caught, and the outcome is only logged; cause appears only in the log to tell the two
     * callers apart.
     */
    private suspend fun saveFirstAppUsageVersionCode(cause: String) {
        val saveConfig = RemoteConfig("firstAndroidAppUsageVersionCode", AppGlobal.versionCode.toString())
        val responseCatch = runCatching {
            ConfigApiClient.getConfigApi().postDeviceConfigs(
                DeviceManager.INSTANCE.getDeviceId(), DeviceConfigs(listOf(saveConfig))
            ).awaitBaseModel()
        }

        val response = responseCatch.getOrNull()

        // A thrown exception leaves response null, which is treated as UNKNOWN_ERROR and logged as
        // a failure.
        if (ResponseCode.isFailed(response?.code ?: ResponseCode.UNKNOWN_ERROR.code)) {
            NLogger.w(TAG, "saveFirstAppUsageVersionCode", "failed to save new remoteConfig. remoteConfig : $saveConfig, cause: $cause")
        } else {
            NLogger.i(TAG, "saveFirstAppUsageVersionCode", "succeeded to save new remoteConfig. newConfigs : ${response?.result}, cause: $cause")
        }
    }

    companion object {
        /**
         * Log tag shared by the fetch, parse and save methods; the rejoining check tags its own
         * logs with getSimpleNameTag.
         */
        private val TAG = MainActivityViewModel::class.java.simpleName
    }
}
