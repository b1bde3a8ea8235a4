/*
 * Keeps the app's general settings and one-time flags in the single SharedPreferences file named
 * "NAVER_SCREEN", exposed through the enum's only instance. Each getter reads one key and supplies
 * a default when the key is absent, and each setter writes it back, mostly with commit()
 * (synchronous) and in a few places with apply() (asynchronous). List values are stored as JSON
 * array strings and rebuilt on every read. The SD card tree URI and the membership flag are also
 * mirrored in ObservableFields, so they must be changed through their setters to keep the stored
 * value and the observed value equal.
 */
package com.nhn.android.navertv.preference;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.v0;
import androidx.databinding.ObservableField;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.constants.DarkMode;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.SearchUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.json.JSONArray;
import org.json.JSONException;

public enum DefaultPreference {
    INSTANCE;

    private static final String USER_ID = "user_id";
    private static final String PUSH_TOKEN = "push_token";
    public static final String SUPPORT_MEMBERSHIP = "support_membership";
    public static final String DARK_MODE_FLAG = "darkModeFlag";
    private static final String DARK_MODE_DEFAULT_GUIDE_BANNER_VISIBLE_ONCE = "darkModeDefaultGuideBannerVisibleOnce";
    private static final String IS_FIRST_PLAYER_TUTORIAL = "player_tutorial";
    public static final String MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE = "membershipOnBoardingVisibleOnce";
    public static final String LIMITED_TIME_MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE = "limitedTimeMembershipOnboarding";
    private static final String HOME_POPUP_BROADCASTING_CLOSE_PREV_SEQ = "homePopupBroadcastingClosePrevSeq";
    private static final String HOME_POPUP_MOVIE_CLOSE_PREV_SEQ = "homePopupMovieClosePrevSeq";
    private static final String HOME_POPUP_BROADCASTING_LAST_CLOSE_TIME = "homePopupBroadcastingLastCloseTime";
    private static final String HOME_POPUP_MOVIE_LAST_CLOSE_TIME = "homePopupMovieLastCloseTime";
    private static final String HOME_POPUP_DISMISS_FOREVER_LIST = "homePopupDismissForeverList";
    private static final String PURCHASE_HISTORY_FILTER_ORDER_TYPE = "purchaseHistoryFilterOrderType";
    private static final String PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE = "purchaseHistoryFilterSaleLendingType";
    private static final String SEARCH_RECENTLY_LIST = "searchRecentlyList";
    private static final String LAST_UPDATE_TIME = "last_update_time";
    private static final String STORAGE_SYNC_SUCCESS = "DatabaseSyncSuccess";
    public static final String NEW_DOWNLOAD_COMPLETE = "newDownloadComplete";
    private static final String STORAGE_LOCATION = "storage_location";
    private static final String LATEST_HOME_MENU = "latestHomeMenu";
    private static final String PUSH_AGREE_PROMOTION_DISMISS_LIST = "pushAgreePromotionDismissList";
    public static final String PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME = "pushPromotionLastExposeTime";
    private static final String LAST_SERVER_RESPONSE_TIMESTAMP = "last_server_response_timestamp";
    private static final String ALLOW_MOBILE_TELECOMMUNICATION = "allow_mobile_telecommunication";
    private static final String DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS = "downloadCouponWeeksDismiss";
    private static final String BOOTED_FIRST_USING = "booted_first_using";
    public static final String SHOWN_AD_PUSH_REMIND_DURATION = "shownAdPushReAgree";
    public static final String APP_REVIEW_LAST_EXPOSE_TIME = "appReviewLastExposeTime";
    public static final String CUSTOMER_INQUIRY_REGISTER_REQUEST_ID = "customerInquiryRegisterRequestId";
    private static final String FIRST_EXECUTION_AFTER_APP_INSTALL = "firstExecutionAfterAppInstall";
    private static final String IS_FIRST_CAST_CONNECTION = "isFirstCastConnection";
    private static final String SD_CARD_ROOT_TREE_URI = "sdCardRootTreeUri";
    private static final String LATEST_MOUNT_POINT = "latestMountPoint";

    /**
     * Must stay above the observable fields: enum field initializers run in textual order, and the
     * next field already reads from preferences.
     */
    private final SharedPreferences preferences = PreferenceManager.getSharedPreference(NGlobalApplication.getContext(), "NAVER_SCREEN");

    /**
     * Seeded from the stored string when the instance is created; only setSdCardRootTreeUri
     * updates it afterwards.
     */
    private final ObservableField<String> observableSdCardRootTreeUri = new ObservableField<>(getSdCardRootTreeUriString());
    private final ObservableField<Boolean> observableSupportMembership;

    public ObservableField<String> getObservableSdCardRootTreeUri() {
        return observableSdCardRootTreeUri;
    }

    public ObservableField<Boolean> getObservableSupportMembership() {
        return observableSupportMembership;
    }

    /**
     * Runs after the field initializers, so preferences is ready here. Its first step writes to
     * storage as a side effect of creating the instance.
     */
    DefaultPreference() {
        //보조 저장소가 없으면 바로 내부 저장소로 설정
        if (!StorageType.hasSecondary()) {
            setStorageLocation(StorageType.INTERNAL);
        }

        //저장된 회원 여부 값으로 초기화
        observableSupportMembership = new ObservableField<>(getSupportMembership());
    }

    //region SharedPreferences관련 Methods

    @NonNull
    private List<Integer> getIntegerList(String key) {
        // A missing key gives an empty list. Malformed JSON also gives an empty list. An element
        // that does not parse as an int is skipped, so a stored ["3","x",5] reads back as [3, 5].
        String value = preferences.getString(key, null);
        List<Integer> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    result.add(Integer.parseInt(jsonArray.optString(i)));
                } catch (Exception ignore) {
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    private String getSdCardRootTreeUriString() {
        return preferences.getString(SD_CARD_ROOT_TREE_URI, "");
    }

    @NonNull
    private List<String> getStringList(String key) {
        // Returns a new mutable list on each call. A missing key or malformed JSON yields an empty
        // list.
        String value = preferences.getString(key, null);
        List<String> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.optString(i));
            }
        } catch (JSONException ignore) {
        }
        return result;
    }

    /**
     * Serialises the list as a JSON array. An empty list writes null, which SharedPreferences
     * treats as removing the key, so the next read sees a missing key and returns an empty list.
     */
    private void setIntegerList(String key, List<Integer> value) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < value.size(); i++) {
            jsonArray.put(value.get(i));
        }

        SharedPreferences.Editor editor = preferences.edit();
        if (CollectionUtils.isEmpty(value)) {
            editor.putString(key, null);
        } else {
            editor.putString(key, jsonArray.toString());
        }

        editor.commit();
    }

    private void setStringList(String key, List<String> value) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < value.size(); i++) {
            jsonArray.put(value.get(i));
        }

        SharedPreferences.Editor editor = preferences.edit();
        if (CollectionUtils.isEmpty(value)) {
            editor.putString(key, null);
        } else {
            editor.putString(key, jsonArray.toString());
        }

        editor.commit();
    }

    /**
     * SharedPreferences에 등록한 모든 키+값을 가져오는 함수
     *
     * @return 등록된 모든 키+값이 저장된 Map
     */
    @v0
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * SharedPreferences에 등록한 키의 값을 삭제하는 함수
     *
     * @param key 등록한 키
     */
    @v0
    public void reset(String key) {
        // apply() updates memory at once but writes to disk asynchronously, unlike most setters
        // here, which use commit().
        preferences.edit().remove(key).apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    //endregion

    //region custom

    private final String grouping = "grp";
    private final String order = "sord";
    private final String seriesOrdering = "orderingType";

    //목록 보기 그룹화 설정
    public int getGrouping() {
        // Returns 1 when nothing has been stored.
        return preferences.getInt(grouping, 1);
    }

    public void setGrouping(int value) {
        preferences.edit().putInt(grouping, value).commit();
    }

    //목록 보기 순서 설정
    public int getOrder() {
        // Returns 1 when nothing has been stored.
        return preferences.getInt(order, 1);
    }

    public void setOrder(int value) {
        preferences.edit().putInt(order, value).commit();
    }

    public String getSeriesOrder() {
        // Falls back to the literal "DESC" when unset.
        return preferences.getString(seriesOrdering, "DESC");
    }

    public void setSeriesOrder(String order) {
        preferences.edit().putString(seriesOrdering, order).commit();
    }

    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        preferences.edit().putString(USER_ID, userId).commit();
    }

    public String getPushToken() {
        return preferences.getString(PUSH_TOKEN, "");
    }

    public void setPushToken(String token) {
        preferences.edit().putString(PUSH_TOKEN, token).commit();
    }

    public boolean getSupportMembership() {
        return preferences.getBoolean(SUPPORT_MEMBERSHIP, false);
    }

    public void setSupportMembership(boolean isSupportMember) {
        // Persists first, then updates the observable, so observers notified by set() read the
        // same value from storage.
        preferences.edit().putBoolean(SUPPORT_MEMBERSHIP, isSupportMember).commit();
        observableSupportMembership.set(isSupportMember);
    }

    /**
     * 다크 모드 설정값 리턴
     * default는 on
     *
     * @return 다크모드 값
     */
    public int getDarkMode() {
        // getDarkMode cannot tell a stored ON from the default ON. hasDarkModePreference below
        // makes that distinction.
        return preferences.getInt(DARK_MODE_FLAG, DarkMode.ON.getFlag());
    }

    public boolean getDarkModeDefaultGuideBannerVisibleOnce() {
        return preferences.getBoolean(DARK_MODE_DEFAULT_GUIDE_BANNER_VISIBLE_ONCE, false);
    }

    public void markDarkModeDefaultGuideBannerVisibleOnce() {
        preferences.edit().putBoolean(DARK_MODE_DEFAULT_GUIDE_BANNER_VISIBLE_ONCE, true).commit();
    }

    public boolean hasDarkModePreference() {
        return preferences.contains(DARK_MODE_FLAG);
    }

    /**
     * Package-private so that PlayerPreference can delegate to it. Reads true until
     * markFirstPlayerTutorial stores false.
     */
    boolean isFirstPlayerTutorial() {
        return preferences.getBoolean(IS_FIRST_PLAYER_TUTORIAL, true);
    }

    void markFirstPlayerTutorial() {
        preferences.edit().putBoolean(IS_FIRST_PLAYER_TUTORIAL, false).apply();
    }

    public boolean getMembershipOnBoardingVisibleOnce() {
        return preferences.getBoolean(MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE, false);
    }

    public void markMembershipOnBoardingVisibleOnce() {
        preferences.edit().putBoolean(MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE, true).commit();
    }

    public boolean getLimitedTimeMembershipOnBoardingVisibleOnce() {
        return preferences.getBoolean(LIMITED_TIME_MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE, false);
    }

    public void markLimitedTimeMembershipOnBoardingVisibleOnce() {
        preferences.edit().putBoolean(LIMITED_TIME_MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE, true).commit();
    }

    public int getHomePopupClosePrevSeq(@NonNull MediaType mediaType) {
        // MOVIE selects the movie key; every other MediaType shares the broadcasting key. The same
        // split is used by the three methods that follow.
        String popupKey = mediaType == MediaType.MOVIE ? HOME_POPUP_MOVIE_CLOSE_PREV_SEQ : HOME_POPUP_BROADCASTING_CLOSE_PREV_SEQ;

        // -1 means no sequence has been stored for this media type.
        return preferences.getInt(popupKey, -1);
    }

    public void setHomePopupClosePrevSeq(@NonNull MediaType mediaType, int value) {
        String popupKey = mediaType == MediaType.MOVIE ? HOME_POPUP_MOVIE_CLOSE_PREV_SEQ : HOME_POPUP_BROADCASTING_CLOSE_PREV_SEQ;

        preferences.edit().putInt(popupKey, value).commit();
    }

    public long getHomePopupLastCloseTime(@NonNull MediaType mediaType) {
        String popupKey = mediaType == MediaType.MOVIE ? HOME_POPUP_MOVIE_LAST_CLOSE_TIME : HOME_POPUP_BROADCASTING_LAST_CLOSE_TIME;

        // -1 means no close time has been stored.
        return preferences.getLong(popupKey, -1);
    }

    public void setHomePopupLastCloseTime(MediaType mediaType, long timestamp) {
        String popupKey = mediaType == MediaType.MOVIE ? HOME_POPUP_MOVIE_LAST_CLOSE_TIME : HOME_POPUP_BROADCASTING_LAST_CLOSE_TIME;

        preferences.edit().putLong(popupKey, timestamp).commit();
    }

    public List<Integer> getHomePopupDismissForeverList() {
        return getIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST);
    }

    public void addHomePopupDismissForever(int prevSeq) {
        // This is a read, append and write-back cycle with no duplicate check, so adding the same
        // sequence twice stores it twice. Two concurrent callers can each overwrite the other's
        // addition.
        List<Integer> dismissForevers = getIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST);
        dismissForevers.add(prevSeq);
        setIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST, dismissForevers);
    }

    public boolean isNewDownloadComplete() {
        return preferences.getBoolean(NEW_DOWNLOAD_COMPLETE, false);
    }

    public void setNewDownloadComplete(boolean isNew) {
        preferences.edit().putBoolean(NEW_DOWNLOAD_COMPLETE, isNew).apply();
    }

    public long getLastUpdateTimeWithServer() {
        // When nothing is stored, the current time is returned, so a caller computing elapsed time
        // from this value gets about zero on the first run.
        return preferences.getLong(LAST_UPDATE_TIME, DateTime.now().getMillis());
    }

    public void setLastUpdateTimeWithServer(long timestamp) {
        preferences.edit().putLong(LAST_UPDATE_TIME, timestamp).apply();
    }

    public PurchaseHistoryFilter.OrderType getPurchaseHistoryFilterOrderType() {
        // The stored int code is mapped back through toOrderType. The default is the CREATE code.
        return PurchaseHistoryFilter.OrderType.toOrderType(
                preferences.getInt(
                        PURCHASE_HISTORY_FILTER_ORDER_TYPE,
                        PurchaseHistoryFilter.OrderType.CREATE.getCode()));
    }

    public void setPurchaseHistoryFilterOrderType(PurchaseHistoryFilter.OrderType orderType) {
        preferences.edit().putInt(PURCHASE_HISTORY_FILTER_ORDER_TYPE, orderType.getCode()).commit();
    }

    public PurchaseHistoryFilter.SaleLendingType getPurchaseHistoryFilterSaleLendingType() {
        // Same pattern as the order type, with ALL as the default code.
        return PurchaseHistoryFilter.SaleLendingType.toSaleLendingType(
                preferences.getInt(
                        PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE,
                        PurchaseHistoryFilter.SaleLendingType.ALL.getCode()));
    }

    public void setPurchaseHistoryFilterSaleLendingType(PurchaseHistoryFilter.SaleLendingType saleLendingType) {
        preferences.edit().putInt(PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE, saleLendingType.getCode()).commit();
    }

    @NonNull
    public StorageType getStorageLocation() {
        // Reads the stored index, defaulting to INTERNAL's index. If StorageType.of returns null
        // for that index, requireNonNull throws NullPointerException instead of returning null.
        return Objects.requireNonNull(StorageType.of(preferences.getInt(STORAGE_LOCATION, StorageType.INTERNAL.getIndex())));
    }

    public void setStorageLocation(@NonNull StorageType type) {
        preferences.edit().putInt(STORAGE_LOCATION, type.getIndex()).commit();
    }

    @Nullable
    public Uri getSdCardRootTreeUri() {
        // Stored as a string. A blank value (absent, empty, or whitespace as judged by
        // StringUtils.isBlank) yields null, not a parsed empty Uri.
        String uriString = getSdCardRootTreeUriString();
        if (StringUtils.isBlank(uriString)) {
            return null;
        }

        return Uri.parse(uriString);
    }

    public void setSdCardRootTreeUri(@NonNull Uri treeUri) {
        // Stores the string form, then pushes the same string to the observable so bound views
        // track the stored value.
        preferences.edit().putString(SD_CARD_ROOT_TREE_URI, treeUri.toString()).commit();

        observableSdCardRootTreeUri.set(treeUri.toString());
    }

    public Menu getLatestHomeMenu() {
        // The stored key is resolved through Menu.of. An unknown key that maps to null also falls
        // back to MOVIE.
        Menu menu = Menu.of(preferences.getString(LATEST_HOME_MENU, Menu.MOVIE.getKey()));
        return menu != null ? menu : Menu.MOVIE;
    }

    public void setLatestHomeMenu(Menu menu) {
        preferences.edit().putString(LATEST_HOME_MENU, menu.getKey()).commit();
    }

    public String getLatestMountPointPath() {
        return preferences.getString(LATEST_MOUNT_POINT, "");
    }

    public void setLatestMountPointPath(@NonNull String path) {
        preferences.edit().putString(LATEST_MOUNT_POINT, path).commit();
    }

    public boolean isStorageSyncSuccess() {
        return preferences.getBoolean(STORAGE_SYNC_SUCCESS, false);
    }

    public void setStorageSyncSuccess(boolean isChanged) {
        preferences.edit().putBoolean(STORAGE_SYNC_SUCCESS, isChanged).commit();
    }

    public void addRecentSearchQuery(String query) {
        // SearchUtils.toLRU is expected to modify queryList in place, because the same list object
        // is written back afterwards.
        List<String> queryList = getStringList(SEARCH_RECENTLY_LIST);
        SearchUtils.toLRU(queryList, query);
        setStringList(SEARCH_RECENTLY_LIST, queryList);
    }

    @NonNull
    public List<String> getRecentQueryList() {
        List<String> queryList = getStringList(SEARCH_RECENTLY_LIST);
        // Reverses the order in which the list is stored before returning it. The list is a fresh
        // copy, so reversing does not change what is stored.
        Collections.reverse(queryList);
        return queryList;
    }

    public void clearRecentQueryList() {
        // Because the list is empty, setStringList removes the key entirely.
        setStringList(SEARCH_RECENTLY_LIST, new ArrayList<>());
    }

    public String getPushAgreePromotionDismissList() {
        // Returns the raw JSON array text; parsing is left to the caller. "" means nothing has
        // been stored.
        return preferences.getString(PUSH_AGREE_PROMOTION_DISMISS_LIST, "");
    }

    public void setPushAgreePromotionDismissList(@Nullable JSONArray array) {
        // A null array leaves any previously stored list unchanged rather than clearing it.
        if (array == null) return;

        preferences.edit().putString(PUSH_AGREE_PROMOTION_DISMISS_LIST, array.toString()).commit();
    }

    public long getPushAgreePromotionLastExposeTime() {
        // 0 means the promotion has never been exposed.
        return preferences.getLong(PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME, 0);
    }

    public void setPushAgreePromotionLastExposeTime(DateTime time) {
        preferences.edit().putLong(PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME, time.getMillis()).commit();
    }

    public long getLastServerResponseTimestamp() {
        // Like getLastUpdateTimeWithServer, an unset value reads as the current time.
        return preferences.getLong(LAST_SERVER_RESPONSE_TIMESTAMP, DateTime.now().getMillis());
    }

    public void setLastServerResponseTimestamp(long timestamp) {
        preferences.edit().putLong(LAST_SERVER_RESPONSE_TIMESTAMP, timestamp).apply();
    }

    public void setAllowableMobileTelecommunication(boolean isAllowedMobileTelecommunication) {
        preferences.edit().putBoolean(ALLOW_MOBILE_TELECOMMUNICATION, isAllowedMobileTelecommunication).commit();
    }

    public boolean isAllowableMobileTelecommunication() {
        return preferences.getBoolean(ALLOW_MOBILE_TELECOMMUNICATION, false);
    }

    public String getDownloadCouponPopupWeeksDismiss() {
        // Raw JSON array text, or "" when unset.
        return preferences.getString(DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS, "");
    }

    public void setDownloadCouponWeeksDismiss(@Nullable JSONArray array) {
        // A null array is ignored, so the previous value is kept.
        if (array == null) return;

        preferences.edit().putString(DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS, array.toString()).commit();
    }

    public boolean isBootedFirstUsing() {
        return preferences.getBoolean(BOOTED_FIRST_USING, false);
    }

    public void setBootedFirstUsing(boolean isFirst) {
        preferences.edit().putBoolean(BOOTED_FIRST_USING, isFirst).commit();
    }

    public int getShownAdPushRemindDuration() {
        return preferences.getInt(SHOWN_AD_PUSH_REMIND_DURATION, 0);
    }

    public void updateShownAdPushDuration(DateTime serverCreatedDateTime) {
        // Months.monthsBetween counts whole months, and the count is negative when
        // serverCreatedDateTime is in the future.
        int monthsBetween = Months.monthsBetween(serverCreatedDateTime, DateTime.now()).getMonths();

        // 23개월 단위로 내림
        int months = monthsBetween / 23 * 23;

        preferences.edit().putInt(SHOWN_AD_PUSH_REMIND_DURATION, months).commit();
    }

    @v0
    public void initShownAdPushDuration() {
        preferences.edit().putInt(SHOWN_AD_PUSH_REMIND_DURATION, 0).commit();
    }

    public long getAppReviewLastExposeTime() {
        // 0 means the review prompt has never been exposed.
        return preferences.getLong(APP_REVIEW_LAST_EXPOSE_TIME, 0);
    }

    public void setAppReviewLastExposeTime(DateTime time) {
        preferences.edit().putLong(APP_REVIEW_LAST_EXPOSE_TIME, time.getMillis()).commit();
    }

    public String getCustomerInquiryRegisterRequestId() {
        return preferences.getString(CUSTOMER_INQUIRY_REGISTER_REQUEST_ID, "");
    }

    public void setCustomerInquiryRegisterRequestId(String requestId) {
        preferences.edit().putString(CUSTOMER_INQUIRY_REGISTER_REQUEST_ID, requestId).apply();
    }

    public boolean isFirstExecutionAfterAppInstall() {
        // Reads true until setFirstExecutionAfterAppInstall is called. That setter only ever
        // writes false.
        return preferences.getBoolean(FIRST_EXECUTION_AFTER_APP_INSTALL, true);
    }

    public void setFirstExecutionAfterAppInstall() {
        preferences.edit().putBoolean(FIRST_EXECUTION_AFTER_APP_INSTALL, false).commit();
    }

    public boolean isFirstCastConnection() {
        return preferences.getBoolean(IS_FIRST_CAST_CONNECTION, true);
    }

    public void setFirstCastConnection(boolean isFirstCastConnection) {
        preferences.edit().putBoolean(IS_FIRST_CAST_CONNECTION, isFirstCastConnection).commit();
    }

    //endregion
}
