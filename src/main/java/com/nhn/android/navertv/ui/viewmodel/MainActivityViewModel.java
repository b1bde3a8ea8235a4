/*
 * Main-screen state: fetches remote app config to decide on a required or optional update prompt,
 * and resolves the launch scheme from the intent or from Branch. It also maps menus to fragments
 * and publishes snackbars, login id and update requests through LiveData. fetchAppConfig drives
 * checkUpdate, which publishes appUpdateData and records the prompt time. parseNScheme stores the
 * scheme that getNScheme and isUsedNScheme read. notifyCustomSnackBar and dismissCustomSnackBar
 * keep customSnackBar and its LiveData in step.
 */
package com.nhn.android.navertv.ui.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.config.update.AppUpdateData;
import com.nhn.android.navertv.config.update.InAppUpdateRequest;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.AppConfigApiClient;
import com.nhn.android.navertv.network.client.WebtoonAgreeApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.config.AppConfig;
import com.nhn.android.navertv.network.client.model.config.Update;
import com.nhn.android.navertv.network.client.model.config.UpdateInfo;
import com.nhn.android.navertv.preference.AppConfigPreference;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.EventScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.ui.UiBlockTimeOutHandler;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.fragment.HomeMenuMovieFragment;
import com.nhn.android.navertv.ui.fragment.HomeMenuTvFragment;
import com.nhn.android.navertv.ui.fragment.MembershipFragment;
import com.nhn.android.navertv.ui.fragment.SearchFragment;
import com.nhn.android.navertv.ui.fragment.my.MyFragment;
import com.nhn.android.navertv.ui.view.CustomSnackBar;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONObject;
import org.parceler.Parcels;

public class MainActivityViewModel extends ViewModel {

    private static final String TAG = "MainActivityViewModel";

    /**
     * Last scheme stored by parseNScheme or parseNSchemeByIntent; null when none was found.
     */
    @Nullable
    private NScheme nScheme;
    /**
     * Mirrors the value last posted to observableCustomSnackBar.
     */
    @Nullable
    private CustomSnackBar customSnackBar;
    private final MutableLiveData<CustomSnackBar> observableCustomSnackBar = new MutableLiveData<>();

    private final MutableLiveData<String> observableLoginUserId = new MutableLiveData<>();
    private final MutableLiveData<AppUpdateData> appUpdateData = new MutableLiveData<>();
    private final MutableLiveData<InAppUpdateRequest> inAppUpdateRequest = new MutableLiveData<>();

    /**
     * Taken from the update config only when an update prompt is published; stays empty until
     * then.
     */
    private String marketExceptionUrl = "";

    /**
     * notifyUiBlockCallback does nothing while this holds no callback.
     */
    private final AtomicReference<UiBlockTimeOutHandler.Callback> uiBlockCallback = new AtomicReference<>();

    public MainActivityViewModel() {

    }

    /**
     * The required update is checked first, and if it is shown the optional one is skipped.
     * daysDiff is whole days since that type's stored prompt time, e.g. a prompt three days ago
     * gives 3, and availableUpdate decides from it. If neither applies, null is posted so
     * observers see no prompt.
     */
    private void checkUpdate(@NonNull Update update) {
        UpdateInfo required = update.getRequired();
        int daysDiff = Days.daysBetween(new DateTime(AppConfigPreference.getRequiredUpdateTimeMs()), DateTime.now()).getDays();
        if (required != null && required.availableUpdate(daysDiff)) {
            marketExceptionUrl = update.getExceptionUrl();
            appUpdateData.setValue(new AppUpdateData(AppUpdateData.Type.REQUIRED, required.getTitle(), required.getDescription()));
            // Storing now restarts the day count used on the next check.
            AppConfigPreference.setRequiredUpdateTime(DateTime.now().getMillis());
            return;
        }

        UpdateInfo optional = update.getOptional();
        daysDiff = Days.daysBetween(new DateTime(AppConfigPreference.getOptionalUpdateTimeMs()), DateTime.now()).getDays();
        if (optional != null && optional.availableUpdate(daysDiff)) {
            marketExceptionUrl = update.getExceptionUrl();
            appUpdateData.setValue(new AppUpdateData(AppUpdateData.Type.OPTIONAL, optional.getTitle(), optional.getDescription()));
            AppConfigPreference.setOptionalUpdateTime(DateTime.now().getMillis());
            return;
        }

        appUpdateData.setValue(null);
    }

    /**
     * Logs only when the preference reports the first run after install; whether that repeats is
     * up to the preference.
     */
    public void checkFirstExecution() {
        if (!DefaultPreference.INSTANCE.isFirstExecutionAfterAppInstall()) {
            return;
        }

        NLogger.print(McmsLogEvent2.newBuilder(
                NLogLevel.INFO, "MainActivityViewModel::checkFirstExecution", "first_execution_install").build());
    }

    public void checkLoginUserId() {
        observableLoginUserId.setValue(NLoginManager.getNaverFullId());
    }

    public void checkNStoreToSAgree(ResponseErrorManager.OnErrorListener onErrorListener) {
        WebtoonAgreeApiClient.INSTANCE.getApi().isCheckWebtoonTermsOfServiceAgree()
                .enqueue(new OnRetrofitCallback<BaseModel>(onErrorListener) {
                    @Override
                    public void onResponse(@NonNull BaseModel result) {

                    }

                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        NLogger.w(TAG, "checkNStoreToSAgree", "onFailure", throwable);
                    }
                });
    }

    /**
     * SPACING snackbar with duration 0 and container-tap dismissal off; the message is centered
     * only when no button is shown.
     */
    public CustomSnackBar.Builder createDefaultCustomSnackBarBuilder(CharSequence message, boolean enableButton) {
        CustomSnackBar.Builder builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                .setDuration(0)
                .setEnableButton(enableButton)
                .setEnableContainerClickDismiss(false);
        if (enableButton) {
            builder.setMessage(message);
        } else {
            builder.setMessage(message, Gravity.CENTER);
        }
        return builder;
    }

    /**
     * EXPAND snackbar with duration -1 whose container tap dismisses it; colours and text switch
     * between the connected and disconnected states. The returned builder is meant for
     * notifyCustomSnackBar.
     */
    public CustomSnackBar.Builder createNetworkConnectionSnackBar(boolean isConnected) {
        return new CustomSnackBar.Builder(CustomSnackBar.Type.EXPAND)
                .setDuration(-1)
                .setEnableContainerClickDismiss(true)
                .setEnableButton(false)
                .setBackgroundColorResId(isConnected ? R.color.color_brand_bg_color : R.color.color_network_not_connected_bg)
                .setMessageColorResId(R.color.color_text_on_button)
                .setMessage(ResourceUtils.getString(isConnected ? R.string.connected_internet_again : R.string.disconnect_internet), Gravity.CENTER);
    }

    /**
     * Clears both the LiveData and the field, so getCustomSnackBar returns null afterwards.
     */
    public void dismissCustomSnackBar() {
        observableCustomSnackBar.setValue(null);
        customSnackBar = null;
    }

    /**
     * Each completion posts to appUpdateData: null for a missing config, a missing update section
     * or a failed request, and checkUpdate's value otherwise, so observers always get an answer
     * per fetch.
     */
    public void fetchAppConfig() {
        AppConfigApiClient.INSTANCE.getApi().getConfig("AndroidAppConfig").enqueue(new OnRetrofitCallback<BaseModel<AppConfig>>() {
            @Override
            public void onResponse(@NonNull BaseModel<AppConfig> result) {
                AppConfig appConfig = result.getResult();
                if (appConfig == null) {
                    appUpdateData.setValue(null);
                    NLogger.e(TAG, "fetchAppConfig", "onResponse - AppConfig is null");
                    return;
                }

                Update update = appConfig.getUpdate();
                if (update == null) {
                    appUpdateData.setValue(null);
                    NLogger.e(TAG, "fetchAppConfig", "onResponse - AppConfig.Update is null");
                    return;
                }

                checkUpdate(update);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                appUpdateData.setValue(null);
                NLogger.e(TAG, "fetchAppConfig", "onFailure - AndroidAppConfig fetch failed", t);
            }
        });
    }

    public MutableLiveData<AppUpdateData> getAppUpdateData() {
        return appUpdateData;
    }

    @Nullable
    public CustomSnackBar getCustomSnackBar() {
        return customSnackBar;
    }

    public MutableLiveData<InAppUpdateRequest> getInAppUpdateRequest() {
        return inAppUpdateRequest;
    }

    /**
     * An event scheme picks the menu from its media type when Menu.of maps it. A null scheme, a
     * non-event scheme or an unmapped media type falls back to the last home menu saved in
     * preferences.
     */
    public @NonNull
    Menu getInitialMenu(@Nullable NScheme nScheme) {
        if (nScheme != null && nScheme.getSchemeType() == SchemeType.EVENT) {
            // The cast relies on EVENT schemes being EventScheme instances.
            EventScheme eventScheme = (EventScheme) nScheme;
            Menu menu = Menu.of(eventScheme.getMediaType());
            if (menu != null) {
                return menu;
            }
        }

        return DefaultPreference.INSTANCE.getLatestHomeMenu();
    }

    public String getMarketExceptionUrl() {
        return marketExceptionUrl;
    }

    /**
     * Builds new fragment instances on every call, in the fixed order movie, TV, membership,
     * search, my, inside a synchronized list.
     */
    public List<BaseFragment> getMenuFragmentList() {
        List<BaseFragment> fragmentList = Collections.synchronizedList(new ArrayList<>());
        fragmentList.add(HomeMenuMovieFragment.newInstance());
        fragmentList.add(HomeMenuTvFragment.newInstance());
        fragmentList.add(MembershipFragment.newInstance());
        fragmentList.add(SearchFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
        return fragmentList;
    }

    @Nullable
    public NScheme getNScheme() {
        return nScheme;
    }

    public MutableLiveData<CustomSnackBar> getObservableCustomSnackBar() {
        return observableCustomSnackBar;
    }

    public MutableLiveData<String> getObservableLoginUserId() {
        return observableLoginUserId;
    }

    /**
     * Returns the first BaseFragment in the manager whose key equals the menu's key, skipping
     * other fragment types. Returns null for a null menu, an empty fragment list or no match.
     */
    @Nullable
    public BaseFragment getSelectedFragment(@NonNull FragmentManager fragmentManager, @Nullable Menu menu) {
        if (menu == null) {
            return null;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (CollectionUtils.isEmpty(fragmentList)) {
            return null;
        }

        BaseFragment baseFragment = null;
        String menuKey = menu.getKey();
        for (Fragment fragment : fragmentList) {
            if (!(fragment instanceof BaseFragment)) {
                continue;
            }
            if (StringUtils.equals(menuKey, ((BaseFragment) fragment).getKey())) {
                baseFragment = (BaseFragment) fragment;
                break;
            }
        }

        return baseFragment;
    }

    /**
     * True only when the fragment's class matches the target menu; a null fragment fails every
     * instanceof test and gives false.
     */
    public boolean isContainsFragment(@Nullable BaseFragment baseFragment, Menu targetMenu) {
        if (baseFragment instanceof HomeMenuMovieFragment && targetMenu == Menu.MOVIE) {
            return true;
        }
        if (baseFragment instanceof HomeMenuTvFragment && targetMenu == Menu.TV) {
            return true;
        }
        if (baseFragment instanceof MembershipFragment && targetMenu == Menu.MEMBERSHIP) {
            return true;
        }
        if (baseFragment instanceof SearchFragment && targetMenu == Menu.SEARCH) {
            return true;
        }

        return baseFragment instanceof MyFragment && targetMenu == Menu.MY;
    }

    /**
     * The MY menu never shows the network error view; every other menu shows it while offline.
     */
    public boolean isShownNetworkErrorView(@NonNull Menu targetMenu) {
        return !NetworkUtils.isNetworkConnected() && targetMenu != Menu.MY;
    }

    /**
     * No stored scheme also counts as used.
     */
    public boolean isUsedNScheme() {
        return nScheme == null || nScheme.isUsed();
    }

    /**
     * Dismissing first clears the old snackbar, so observers see null and then the new one.
     */
    public void notifyCustomSnackBar(@NonNull CustomSnackBar.Builder builder) {
        dismissCustomSnackBar();
        customSnackBar = builder.build();
        observableCustomSnackBar.setValue(customSnackBar);
    }

    /**
     * True calls onBlocked and false calls onUnblocked on the registered callback.
     */
    public void notifyUiBlockCallback(boolean block) {
        if (uiBlockCallback.get() == null) {
            return;
        }
        if (block) {
            uiBlockCallback.get().onBlocked();
        } else {
            uiBlockCallback.get().onUnblocked();
        }
    }

    /**
     * Clears the stored scheme first so a stale one never survives. The intent's extra is tried
     * first; otherwise the "scheme" string from the JSON object obtained from Branch is parsed by
     * SchemeCommander. Returns null when BranchEventManager rejects the object or the scheme is
     * blank. Any exception, such as getString throwing JSONException for a missing key, is logged
     * and leaves the result null.
     */
    @Nullable
    public NScheme parseNScheme(@Nullable Intent intent) {
        this.nScheme = null;

        if (intent != null) {
            this.nScheme = parseNSchemeByIntent(intent);
        }

        if (this.nScheme == null) {
            try {
                JSONObject latestBranchJsonObject = Branch.getInstance().W0();
                if (BranchEventManager.isNotValidBranchLinkClicked(latestBranchJsonObject)) {
                    return null;
                }

                String scheme = latestBranchJsonObject.getString("scheme");
                if (StringUtils.isBlank(scheme)) {
                    return null;
                }
                this.nScheme = SchemeCommander.INSTANCE.createScheme(Uri.parse(scheme));
            } catch (Exception e) {
                NLogger.w(TAG, "parseNScheme", "Exception", e);
            }
        }

        return this.nScheme;
    }

    /**
     * Unwraps the Parceler extra "argsNvodScheme" and also stores it in nScheme, so a direct call
     * replaces the stored scheme. On any exception it clears the scheme and logs the intent with
     * its extras.
     */
    @Nullable
    public NScheme parseNSchemeByIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }

        try {
            nScheme = Parcels.unwrap(intent.getParcelableExtra("argsNvodScheme"));
        } catch (Exception e) {
            nScheme = null;
            NLogger.e(TAG, "parseNSchemeByIntent",
                    "Exception while parsing NScheme from intent. Intent : " + intent + " Extra : " + intent.getExtras(), e);
        }
        return nScheme;
    }

    /**
     * In App 업데이트 플로우를 실행하기 위한 이벤트를 발신하기 위한 메소드
     *
     * @param request 이벤트 정보
     */
    public void requestInAppUpdate(@Nullable InAppUpdateRequest request) {
        this.inAppUpdateRequest.setValue(request);
    }

    /**
     * Replaces any earlier callback; null unregisters it.
     */
    public void setUiBlockCallback(UiBlockTimeOutHandler.Callback callback) {
        uiBlockCallback.set(callback);
    }
}
