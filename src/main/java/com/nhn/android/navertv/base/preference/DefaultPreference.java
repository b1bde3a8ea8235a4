/*
 * A single enum instance wraps one SharedPreferences file and stores app-wide settings and flags:
 * list sort and filter choices, the chosen storage location, per-volume migration status and
 * access URIs, push and promotion timing, dismissed-popup lists and recent search queries. Most
 * members are get/put pairs that fall back to a fixed default on read. Some writes use commit,
 * which writes to disk before returning, and others use apply, which writes in the background.
 * Three ObservableField mirrors (migration required, SD card tree URI, membership rights) are
 * refreshed only by the matching methods here, so reset or edits made outside this class leave
 * them stale. Lists are kept as JSON array strings.
 */
package com.nhn.android.navertv.base.preference;

import android.content.SharedPreferences;
import android.net.Uri;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.PurchaseHistoryFilter;
import com.nhn.android.navertv.base.listener.Observer;
import com.nhn.android.navertv.base.network.client.model.voucher.VoucherState;
import com.nhn.android.navertv.base.network.constants.Mcms;
import com.nhn.android.navertv.base.storage.MigrationStatus;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.storage.StorageUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ObservableField;
import com.nhn.android.navertv.base.utils.SearchUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 앱 전체에서 사용되는 preference 데이터를 저장한다.
 *
 */
public enum DefaultPreference {
    /**
     * The one instance. Enum initialization runs the field initializers and the constructor on
     * first access, so NGlobalApplication.getContext() must already return a context by then.
     */
    INSTANCE;

    /**
     * These keys are public, so code outside this enum can name them directly, for example to
     * compare against the key passed to a listener added through
     * registerOnSharedPreferenceChangeListener.
     */
    public static final String HAS_MEMBERSHIP_RIGHTS = "support_membership";
    public static final String USABLE_VOUCHER_NAME = "USABLE_VOUCHER_NAME";
    public static final String USABLE_VOUCHER_STATE = "USABLE_VOUCHER_STATE";

    /** push token */
    private static final String PUSH_TOKEN = "push_token";

    private static final String BOOTED_FIRST_USING = "booted_first_using";

    private static final String IS_FIRST_CAST_CONNECTION = "isFirstCastConnection";

    /** 데이터 통신 허용 여부  */
    private static final String ALLOW_MOBILE_TELECOMMUNICATION = "allow_mobile_telecommunication";

    private static final String SD_CARD_ROOT_TREE_URI = "sdCardRootTreeUri";

    /** 마이그레이션과 관련된 프리퍼런스  */
    private static final String SUFFIX_CONFIG_MIGRATION_STATUS = "_configMigrationStatus";
    /**
     * Per-volume keys are the volume name followed by a suffix. For a volume named "vol1" the
     * migration status key is "vol1_configMigrationStatus" and the access URI key is
     * "vol1_storageAccessUri".
     */
    private static final String SUFFIX_STORAGE_ACCESS_URI = "_storageAccessUri";

    private static final String MIGRATION_STATUS_REMOTE_SAVE_SUCCESS = "migrationStatusRemoteSaveSuccess";
    private static final String MIGRATION_START_DIALOG_EXPOSED = "migrationStartDialogExposed";
    private static final String FOLDER_GUIDE_DIALOG_EXPOSED = "folderGuideDialogExposed";

    private static final String USER_ID = "user_id";

    /** 결제 유도 팝업 노출 여부 */
    private static final String PAYMENT_GUIDE_EXPOSED_ONCE = "paymentGuideExposedOnce";

    /** 첫 플레이어 튜토리얼 여부 */
    private static final String IS_FIRST_PLAYER_TUTORIAL = "player_tutorial";

    /** 서버 응답을 받은 마지막 시간 */
    private static final String LAST_SERVER_RESPONSE_TIMESTAMP = "last_server_response_timestamp";

    /** 서버와의 마지막 업데이트 시간 */
    private static final String LAST_UPDATE_TIME = "last_update_time";

    /** 저장소 동기화 성공 여부 */
    private static final String STORAGE_SYNC_SUCCESS = "DatabaseSyncSuccess";

    /** 선택된 저장 위치 */
    private static final String STORAGE_LOCATION = "storage_location";

    private static final String PURCHASE_HISTORY_FILTER_ORDER_TYPE = "purchaseHistoryFilterOrderType";
    private static final String PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE = "purchaseHistoryFilterSaleLendingType";

    /** CustomerInquiry 등록 요청 아이디 */
    private static final String CUSTOMER_INQUIRY_REGISTER_REQUEST_ID = "customerInquiryRegisterRequestId";

    /** 마지막으로 저장한 mount point 경로 */
    private static final String LATEST_MOUNT_POINT = "latestMountPoint";

    /**  Push 알림 동의 promotion 관련 key */
    private static final String PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME = "pushPromotionLastExposeTime";

    /**
     * Holds the raw JSON array text handed to setPushAgreePromotionDismissList; this class stores
     * and returns it without parsing.
     */
    private static final String PUSH_AGREE_PROMOTION_DISMISS_LIST = "pushAgreePromotionDismissList";

    /**  회원혜택 온보딩 화면 관련 key*/
    public static final String LIMITED_TIME_MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE = "limitedTimeMembershipOnboarding";
    public static final String MEMBERSHIP_ON_BOARDING_VISIBLE_ONCE = "membershipOnBoardingVisibleOnce";

    /**  앱 리뷰 노출 이력 key*/
    private static final String APP_REVIEW_LAST_EXPOSE_TIME = "appReviewLastExposeTime";

    /**  알림 권한 확인 여부 key*/
    private static final String POST_NOTIFICATION_CHECKED = "postNotificationChecked";

    /** push 푸시 광고 동의 리마인드 노출 주기 key */
    private static final String SHOWN_AD_PUSH_REMIND_DURATION = "shownAdPushReAgree";

    /** 새 다운로드 완료 플래그*/
    public static final String NEW_DOWNLOAD_COMPLETE = "newDownloadComplete";

    /** 홈 팝업 닫기 목록 (영화 / 방송)*/
    private static final String EXPOSED_MOVIE_HOME_POPUP_DISMISS_LIST = "homePopupMovieDismissList";
    private static final String EXPOSED_BROADCASTING_POPUP_DISMISS_LIST = "homePopupBroadcastingDismissList";

    /** 홈 팝업 다시 보지 않기 목록*/
    private static final String HOME_POPUP_DISMISS_FOREVER_LIST = "homePopupDismissForeverList";

    /** 앱 설치 후 첫 실행 여부*/
    private static final String FIRST_EXECUTION_AFTER_APP_INSTALL = "firstExecutionAfterAppInstall";

    /** 다크모드 / 라이트모드 /선택 시스템*/
    public static final String DARK_MODE_FLAG = "darkModeFlag";

    /** 마지막 홈 메뉴*/
    private static final String LATEST_HOME_MENU = "latestHomeMenu";

    private static final String DOWNLOAD_POLICY_GUIDE_EXPOSED = "downloadPolicyGuidePopupExposed";

    /**
     * Like the other dismiss lists, this holds a JSON array string that callers build and parse
     * themselves.
     */
    private static final String DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS = "downloadCouponWeeksDismiss";

    /**
     * Holds a JSON array of query strings in whatever order SearchUtils.toLRU leaves them;
     * getRecentQueryList hands it back reversed.
     */
    private static final String SEARCH_RECENTLY_LIST = "searchRecentlyList";

    /**
     * Field initializers run in declaration order, so this must stay above the observable fields:
     * the initializer of observableSdCardRootTreeUri already reads through it.
     */
    private final SharedPreferences preferences = PreferenceManager.getSharedPreference(NGlobalApplication.getContext(), PreferenceManager.DEFAULT);

    /**
     * Starts with no computed value. isMigrationRequired treats a null value as "not computed yet"
     * and fills it on first use.
     */
    private final ObservableField<Boolean> observableIsMigrationRequired = new ObservableField<>();
    /**
     * Seeded from the stored string, which is "" when no tree URI has been saved. After that, only
     * setSdCardRootTreeUri updates it.
     */
    private final ObservableField<String> observableSdCardRootTreeUri = new ObservableField<>(getSdCardRootTreeUriString());
    /**
     * Assigned in the constructor rather than inline, after the storage-location default has been
     * written.
     */
    private final ObservableField<Boolean> observableHasMembershipRights;

    /**
     * Runs once per process. When no secondary storage exists, it overwrites any stored location
     * with INTERNAL. For example, a saved EXTERNAL choice becomes INTERNAL if no secondary volume
     * is present at startup. Because setStorageLocation uses commit, this disk write runs on
     * whichever thread first touches INSTANCE.
     */
    DefaultPreference() {
        //보조 저장소가 없으면 Internal로 저장하게 설정한다.
        if(!StorageType.hasSecondary()){
            setStorageLocation(StorageType.INTERNAL);
        }
        observableHasMembershipRights = new ObservableField<>(hasMembershipRights());
    }

    public void setSeriesOrder(String order) {
        // commit returns a success flag that is ignored here; the value is on disk when this
        // returns.
        preferences.edit().putString(Mcms.Parameter.SERIES_ORDER, order).commit();
    }

    public String getSeriesOrder(){
        return preferences.getString(Mcms.Parameter.SERIES_ORDER, Mcms.Parameter.SERIES_ORDER_DESC);
    }

    public void setOrder(int order) {
        preferences.edit().putInt(Mcms.Parameter.ORDER, order).commit();
    }

    public int getOrder(){
        return preferences.getInt(Mcms.Parameter.ORDER, Mcms.Parameter.ORDER_PURCHASE_DATE);
    }

    public void setGrouping(int order) {
        preferences.edit().putInt(Mcms.Parameter.GROUPING, order).commit();
    }

    public int getGrouping(){
        return preferences.getInt(Mcms.Parameter.GROUPING, Mcms.Parameter.GROUPING_SERIES);
    }

    public PurchaseHistoryFilter.OrderType getPurchaseHistoryFilterOrderType() {
        // Stored as the int code of the enum and mapped back through OrderType.of. When nothing is
        // stored, the code of CREATE is used.
        return PurchaseHistoryFilter.OrderType.of(preferences.getInt(PURCHASE_HISTORY_FILTER_ORDER_TYPE,
                PurchaseHistoryFilter.OrderType.CREATE.getCode()));
    }

    public void setPurchaseHistoryFilterOrderType(PurchaseHistoryFilter.OrderType orderType) {
        preferences.edit().putInt(PURCHASE_HISTORY_FILTER_ORDER_TYPE, orderType.getCode()).commit();
    }

    public PurchaseHistoryFilter.SaleLendingType getPurchaseHistoryFilterSaleLendingType() {
        // Same int-code round trip as the order type. The default is the code of ALL.
        return PurchaseHistoryFilter.SaleLendingType.of(preferences.getInt(PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE,
                PurchaseHistoryFilter.SaleLendingType.ALL.getCode()));
    }

    public void setPurchaseHistoryFilterSaleLendingType(PurchaseHistoryFilter.SaleLendingType saleLendingType) {
        preferences.edit().putInt(PURCHASE_HISTORY_FILTER_SALE_LENDING_TYPE, saleLendingType.getCode()).commit();
    }

    /**
     * Reads straight from storage. The observable copy is seeded from this in the constructor and
     * kept in step by setHasMembershipRights.
     */
    public boolean hasMembershipRights(){
        return preferences.getBoolean(HAS_MEMBERSHIP_RIGHTS, false);
    }

    private String getSdCardRootTreeUriString(){
        return preferences.getString(SD_CARD_ROOT_TREE_URI, "");
    }

    @Nullable
    public Uri getSdCardRootTreeUri(){
        // Unset maps to "", which the blank check below turns into null rather than an empty Uri.
        String uri = getSdCardRootTreeUriString();
        if(StringUtils.isBlank(uri)) return null;
        return Uri.parse(uri);
    }

    /**
     * Persists the string form first, then pushes the same string to observers. Observers
     * therefore see only URIs that are already committed.
     */
    public void setSdCardRootTreeUri(@NonNull Uri downloadTreeUri){
        preferences.edit().putString(SD_CARD_ROOT_TREE_URI, downloadTreeUri.toString()).commit();
        observableSdCardRootTreeUri.setValue((downloadTreeUri.toString()));
    }

    public ObservableField<String> getObservableSdCardRootTreeUri(){
        return observableSdCardRootTreeUri;
    }

    public boolean isMigrationStatusRemoteSaveSuccess(){
        return preferences.getBoolean(MIGRATION_STATUS_REMOTE_SAVE_SUCCESS, false);
    }

    @RequiresApi(api = 30)
    public void setMigrationStatusRemoteSaveSuccess(boolean success){
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(MIGRATION_STATUS_REMOTE_SAVE_SUCCESS ,success).apply();
    }

    public boolean isFolderGuideDialogExposed() {
        return preferences.getBoolean(FOLDER_GUIDE_DIALOG_EXPOSED, false);
    }

    public void markFolderGuideDialogExposed() {
        preferences.edit().putBoolean(FOLDER_GUIDE_DIALOG_EXPOSED, true).apply();
    }

    public boolean isMigrationStartDialogExposed() {
        return preferences.getBoolean(MIGRATION_START_DIALOG_EXPOSED, false);
    }

    public void markMigrationStartDialogExposed() {
        preferences.edit().putBoolean(MIGRATION_START_DIALOG_EXPOSED, true).apply();
    }

    /**
     * Looks up the internal and external volume names and reads the stored status for each. A
     * blank name gives a null status instead of looking up a key made from an empty name. The
     * result is true if either status requires migration. For example, a blank internal name
     * combined with an external status that requires migration gives true. The result is cached in
     * the observable, which also notifies its observers, and is then returned.
     */
    @RequiresApi(api = 30)
    private boolean invalidateMigrationRequiredField() {
        String internalName = StorageUtils.getStorageVolumeName(StorageType.INTERNAL);
        String externalName = StorageUtils.getStorageVolumeName(StorageType.EXTERNAL);

        MigrationStatus internalStatus = StringUtils.isBlank(internalName) ? null : getMigrationStatus(internalName);
        MigrationStatus externalStatus = StringUtils.isBlank(externalName) ? null : getMigrationStatus(externalName);

        boolean value = MigrationStatus.isMigrationRequired(internalStatus) || MigrationStatus.isMigrationRequired(externalStatus);
        observableIsMigrationRequired.setValue(value);
        return value;
    }

    /**
     * Answers from the cached observable value. Only the first call, while it is still null, reads
     * storage; later calls rely on setMigrationStatus to refresh the cache.
     */
    @RequiresApi(api = 30)
    public boolean isMigrationRequired() {
        Boolean value = observableIsMigrationRequired.getValue();
        if (value == null) {
            return invalidateMigrationRequiredField();
        }
        return value;
    }

    @NonNull
    public MigrationStatus getMigrationStatus(String volumeName) {
        // An unset key reads as "", and MigrationStatus.find maps the stored config text back to a
        // status.
        return MigrationStatus.find(preferences.getString(volumeName + SUFFIX_CONFIG_MIGRATION_STATUS, ""));
    }

    @RequiresApi(api = 30)
    public void setMigrationStatus(String volumeName, MigrationStatus status) {
        preferences.edit().putString(volumeName + SUFFIX_CONFIG_MIGRATION_STATUS, status.getConfigValue()).apply();
        invalidateMigrationRequiredField(); // 관찰 중인 마이그레이션 필요 여부를 갱신한다.
    }

    @Nullable
    public Uri getStorageAccessUri(String volumeName) {
        // Defaults to null, and the blank check below also turns a stored blank string into null.
        String uri = preferences.getString(volumeName + SUFFIX_STORAGE_ACCESS_URI, null);
        if (StringUtils.isBlank(uri)) {
            return null;
        }
        return Uri.parse(uri);
    }

    /**
     * The uri must be non-null, since its toString() is called. The write is asynchronous through
     * apply.
     */
    public void setStorageAccessUri(String volumeName, Uri uri) {
        preferences.edit().putString(volumeName + SUFFIX_STORAGE_ACCESS_URI, uri.toString()).apply();
    }

    public ObservableField<Boolean> getObservableHasMembershipRights(){
        return this.observableHasMembershipRights;
    }

    /**
     * Commits to disk first, then notifies observers of the membership flag.
     */
    public void setHasMembershipRights(boolean b){
        this.preferences.edit().putBoolean(HAS_MEMBERSHIP_RIGHTS, b).commit();
        observableHasMembershipRights.setValue(b);
    }

    public void setPushToken(String pushToken) {
        preferences.edit().putString(PUSH_TOKEN, pushToken).commit();
    }

    public String getPushToken() {
        return preferences.getString(PUSH_TOKEN, "");
    }

    public boolean isBootedFirstUsing() {
        return preferences.getBoolean(BOOTED_FIRST_USING, false);
    }

    public void setBootedFirstUsing(boolean firstUse) {
        preferences.edit().putBoolean(BOOTED_FIRST_USING, firstUse).commit();
    }

    public boolean isAllowableMobileTelecommunication() {
        return preferences.getBoolean(ALLOW_MOBILE_TELECOMMUNICATION, false);
    }

    public void setAllowableMobileTelecommunication(boolean isAllowMobileSwitch) {
        preferences.edit().putBoolean(ALLOW_MOBILE_TELECOMMUNICATION, isAllowMobileSwitch).commit();
    }

    /**
     * Reads true until setFirstCastConnection stores a value.
     */
    public boolean isFirstCastConnection() {
        return preferences.getBoolean(IS_FIRST_CAST_CONNECTION, true);
    }

    public void setFirstCastConnection(boolean firstCast) {
        preferences.edit().putBoolean(IS_FIRST_CAST_CONNECTION, firstCast).commit();
    }

    public void setLatestMountPointPath(@NonNull String value) {
        preferences.edit().putString(LATEST_MOUNT_POINT, value).commit();
    }

    public String getLatestMountPointPath() {
        return preferences.getString(LATEST_MOUNT_POINT, "");
    }

    public String getExposedHomePopupDismissList(MediaType mediaType){
        // MOVIE uses the movie key; every other media type, including null, shares the
        // broadcasting key. Returns "" when nothing is stored.
        return preferences.getString(mediaType == MediaType.MOVIE ? EXPOSED_MOVIE_HOME_POPUP_DISMISS_LIST : EXPOSED_BROADCASTING_POPUP_DISMISS_LIST, "");
    }

    public void setExposedHomePopupDismissList(MediaType mediaType, @Nullable JSONArray homePopupDismissArray){
        // A null array is ignored, so the previously stored list stays as it was.
        if(homePopupDismissArray == null) return;
        preferences.edit().putString(mediaType == MediaType.MOVIE ? EXPOSED_MOVIE_HOME_POPUP_DISMISS_LIST : EXPOSED_BROADCASTING_POPUP_DISMISS_LIST, homePopupDismissArray.toString()).commit();
    }

    /**
     * Observers receive the values pushed by invalidateMigrationRequiredField, that is, on the
     * first isMigrationRequired call and on every setMigrationStatus.
     */
    public void addObserverMigrationRequired(Observer<Boolean> observer) {
        observableIsMigrationRequired.addObserver(observer);
    }

    public void removeObserverMigrationRequired(Observer<Boolean> observer) {
        observableIsMigrationRequired.removeObserver(observer);
    }

    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        preferences.edit().putString(USER_ID, userId).commit();
    }

    @NonNull
    public StorageType getStorageLocation() {
        // The stored int is a StorageType index, with INTERNAL's index as the default.
        // requireNonNull throws a NullPointerException if StorageType.of returns null for the
        // stored index.
        StorageType type = StorageType.of(preferences.getInt(STORAGE_LOCATION, StorageType.INTERNAL.getIndex()));
        return Objects.requireNonNull(type);
    }

    public void setStorageLocation(@NonNull StorageType storageLocation) {
        preferences.edit().putInt(STORAGE_LOCATION, storageLocation.getIndex()).commit();
    }

    public boolean isPaymentGuideExposedOnce() {
        return preferences.getBoolean(PAYMENT_GUIDE_EXPOSED_ONCE, false);
    }

    public void markPaymentGuideExposedOnce() {
        preferences.edit().putBoolean(PAYMENT_GUIDE_EXPOSED_ONCE, true).apply();
    }

    /**
     * Package-private. Reads true until markFirstPlayerTutorial stores false.
     */
    boolean isFirstPlayerTutorial() {
        return preferences.getBoolean(IS_FIRST_PLAYER_TUTORIAL, true);
    }

    void markFirstPlayerTutorial() {
        preferences.edit().putBoolean(IS_FIRST_PLAYER_TUTORIAL, false).apply();
    }

    public long getLastServerResponseTimestamp() {
        // When nothing is stored, the default is the current time. Each call then returns a fresh
        // "now" until a timestamp is saved.
        return preferences.getLong(LAST_SERVER_RESPONSE_TIMESTAMP, DateTime.now().getMillis());
    }

    public void setLastServerResponseTimestamp(long time) {
        preferences.edit().putLong(LAST_SERVER_RESPONSE_TIMESTAMP, time).apply();
    }

    public long getLastUpdateTimeWithServer() {
        // Same fallback as above: the current time in epoch millis until a value is stored.
        return preferences.getLong(LAST_UPDATE_TIME, DateTime.now().getMillis());
    }

    public void setLastUpdateTimeWithServer(long lastUpdateTimeWithServer) {
        preferences.edit().putLong(LAST_UPDATE_TIME, lastUpdateTimeWithServer).apply();
    }

    public boolean isStorageSyncSuccess() {
        return preferences.getBoolean(STORAGE_SYNC_SUCCESS, false);
    }

    public void setStorageSyncSuccess(boolean isSuccess) {
        preferences.edit().putBoolean(STORAGE_SYNC_SUCCESS, isSuccess).commit();
    }

    public String getCustomerInquiryRegisterRequestId() {
        return preferences.getString(CUSTOMER_INQUIRY_REGISTER_REQUEST_ID, "");
    }

    public void setCustomerInquiryRegisterRequestId(String requestId) {
        preferences.edit().putString(CUSTOMER_INQUIRY_REGISTER_REQUEST_ID, requestId).apply();
    }

    public String getUsableVoucherName() {
        return preferences.getString(USABLE_VOUCHER_NAME, "");
    }

    public void setUsableVoucherName(@NonNull String grantName) {
        preferences.edit().putString(USABLE_VOUCHER_NAME, grantName).commit();
    }

    public VoucherState getUsableVoucherState() {
        // The state is stored by its name() and read back through valueOf. INACTIVE's name is the
        // default when unset.
        return VoucherState.valueOf(preferences.getString(USABLE_VOUCHER_STATE, VoucherState.INACTIVE.name()));
    }

    public void setUsableVoucherState(@NonNull VoucherState state) {
        preferences.edit().putString(USABLE_VOUCHER_STATE, state.name()).commit();
    }

    @NonNull
    public List<String> getRecentQueryList() {
        // getStringList builds a new list on every call, so reversing it here, or any change a
        // caller makes, never touches the stored data.
        List<String> queryList = getStringList(SEARCH_RECENTLY_LIST);
        Collections.reverse(queryList);
        return queryList;
    }

    public void clearNewDownloadComplete(){
        // Removing the key makes isNewDownloadComplete fall back to false.
        preferences.edit().remove(NEW_DOWNLOAD_COMPLETE).apply();
    }

    public boolean isNewDownloadComplete() {
        return preferences.getBoolean(NEW_DOWNLOAD_COMPLETE, false);
    }

    public void setNewDownloadComplete(boolean isNewDownloadComplete){
        preferences.edit().putBoolean(NEW_DOWNLOAD_COMPLETE, isNewDownloadComplete).apply();
    }

    public void addRecentSearchQuery(String recentQuery) {
        // This read-modify-write is not atomic. Two concurrent calls can each read the same list,
        // and the later write drops the earlier query.
        List<String> list = getStringList(SEARCH_RECENTLY_LIST);
        SearchUtils.toLRU(list, recentQuery);
        setStringList(SEARCH_RECENTLY_LIST, list);
    }

    public void clearRecentQueryList(){
        // An empty list makes setStringList store null, which removes the key; later reads then
        // return an empty list.
        setStringList(SEARCH_RECENTLY_LIST, new ArrayList<>());
    }

    /**
     * Copies the elements into a JSON array. An empty list, for which CollectionUtils.isEmpty
     * holds, writes null instead of "[]"; on SharedPreferences that removes the key. Always uses
     * commit.
     */
    private void setStringList(String key, List<String> list){
        JSONArray array = new JSONArray();
        for(int i = 0;i < list.size();i++) array.put(list.get(i));

        SharedPreferences.Editor editor = preferences.edit();
        if(CollectionUtils.isEmpty(list)) editor.putString(key, null);
        else editor.putString(key, array.toString());

        editor.commit();
    }

    @NonNull
    private List<String> getStringList(String key){
        // A missing key gives null and therefore an empty list.
        String json = preferences.getString(key, null);
        List<String> list = new ArrayList<>();
        if(json == null) return list;

        try{
            // The JSONArray constructor parses the whole string before any element is added, so
            // malformed text throws here and leaves the list empty. optString never throws; for
            // example, ["a","b"] yields [a, b].
            JSONArray array = new JSONArray(json);
            for(int i = 0;i < array.length();i++) list.add(array.optString(i));
        }catch(JSONException ignore){}
        return list;
    }

    public boolean isPostNotificationChecked(){
        return preferences.getBoolean(POST_NOTIFICATION_CHECKED, false);
    }

    public void markPostNotificationChecked(){
        preferences.edit().putBoolean(POST_NOTIFICATION_CHECKED, true).apply();
    }

    public void setPushAgreePromotionLastExposeTime(DateTime dateTime) {
        // Stored as epoch milliseconds from the given DateTime.
        preferences.edit().putLong(PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME, dateTime.getMillis()).commit();
    }

    public long getPushAgreePromotionLastExposeTime() {
        // 0 means the promotion has never been recorded as shown.
        return preferences.getLong(PUSH_AGREE_PROMOTION_LAST_EXPOSE_TIME, 0);
    }

    public void setAppReviewLastExposeTime(DateTime dateTime) {
        preferences.edit().putLong(APP_REVIEW_LAST_EXPOSE_TIME, dateTime.getMillis()).commit();
    }

    public long getAppReviewLastExposeTime() {
        // 0 means no review prompt has been recorded.
        return preferences.getLong(APP_REVIEW_LAST_EXPOSE_TIME, 0);
    }

    public void setPushAgreePromotionDismissList(@Nullable JSONArray dismissArray){
        // A null array is ignored, keeping the previous value.
        if(dismissArray == null) return;
        preferences.edit().putString(PUSH_AGREE_PROMOTION_DISMISS_LIST, dismissArray.toString()).commit();
    }

    public String getPushAgreePromotionDismissList(){
        return preferences.getString(PUSH_AGREE_PROMOTION_DISMISS_LIST, "");
    }

    public void setDownloadCouponWeeksDismiss(@Nullable JSONArray dismissArray){
        // A null array is ignored, keeping the previous value; reads return "" when unset.
        if(dismissArray == null) return;
        preferences.edit().putString(DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS, dismissArray.toString()).commit();
    }

    public String getDownloadCouponPopupWeeksDismiss(){
        return preferences.getString(DOWNLOAD_COUPON_POPUP_WEEKS_DISMISS, "");
    }

    public int getShownAdPushRemindDuration() {
        // Reads 0 until a value is stored by initShownAdPushDuration or updateShownAdPushDuration.
        return preferences.getInt(SHOWN_AD_PUSH_REMIND_DURATION, 0);
    }

    @VisibleForTesting
    public void initShownAdPushDuration() {
        preferences.edit().putInt(SHOWN_AD_PUSH_REMIND_DURATION, 0).commit();
    }

    public void updateShownAdPushDuration(DateTime now) {
        // Counts whole months from the given time up to the current time, then rounds down to a
        // multiple of 23 using integer division. For example, 30 months gives 30/23=1, so 23 is
        // stored; 22 months gives 0; 46 months gives 46. If the given time lies after the current
        // time, the count is negative and division truncates toward zero, so -30 becomes -23.
        int monthDuration = Months.monthsBetween(now, DateTime.now()).getMonths();
        monthDuration = (monthDuration / 23) * 23;
        preferences.edit().putInt(SHOWN_AD_PUSH_REMIND_DURATION, monthDuration).commit();
    }

    public boolean getMembershipOnBoardingVisibleOnce() {
        // Reads false until markMembershipOnBoardingVisibleOnce stores true.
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

    public boolean isFirstExecutionAfterAppInstall() {
        // Reads true until setFirstExecutionAfterAppInstall stores false; there is no way here to
        // set it back to true.
        return preferences.getBoolean(FIRST_EXECUTION_AFTER_APP_INSTALL, true);
    }

    public void setFirstExecutionAfterAppInstall() {
        preferences.edit().putBoolean(FIRST_EXECUTION_AFTER_APP_INSTALL, false).commit();
    }

    @NonNull
    private List<Integer> getIntegerList(String key){
        // Same storage format as getStringList, but each element is converted to an Integer.
        String json = preferences.getString(key, null);
        List<Integer> list = new ArrayList<>();
        if(json == null) return list;

        try{
            JSONArray array = new JSONArray(json);
            for(int i = 0;i < array.length();i++){
                // Each element is read as text and parsed on its own, so entries that cannot be
                // parsed are skipped one by one. For example, [3,"x",5] yields [3, 5].
                try{
                    list.add(Integer.parseInt(array.optString(i)));
                }catch (Exception ignore){}
            }
        }catch(JSONException ignore){}
        return list;
    }

    /**
     * Same JSON encoding as setStringList. An empty list writes null, which removes the key, and
     * the write uses commit.
     */
    private void setIntegerList(String key, List<Integer> list){
        JSONArray array = new JSONArray();
        for(int i = 0;i < list.size();i++) array.put(list.get(i));

        SharedPreferences.Editor editor = preferences.edit();
        if(CollectionUtils.isEmpty(list)) editor.putString(key, null);
        else editor.putString(key, array.toString());

        editor.commit();
    }

    public void addHomePopupDismissForever(int popupSeq) {
        // Appends without checking for duplicates, so adding the same popupSeq twice stores it
        // twice.
        List<Integer> list = getIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST);
        list.add(popupSeq);
        setIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST, list);
    }

    public List<Integer> getHomePopupDismissForeverList(){
        // Returns a newly parsed list on each call; an empty list means nothing has been dismissed
        // forever.
        return getIntegerList(HOME_POPUP_DISMISS_FOREVER_LIST);
    }

    @VisibleForTesting
    public Map<String, ?> getAll() {
        // Exposes the whole stored map, for tests.
        return preferences.getAll();
    }

    @VisibleForTesting
    public void reset(String key) {
        // Removes the key with apply. The observable mirrors are not refreshed, so they can keep
        // showing the value that was removed.
        preferences.edit().remove(key).apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        // SharedPreferences holds listeners only weakly, so the caller must keep its own strong
        // reference or the listener may stop firing.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
