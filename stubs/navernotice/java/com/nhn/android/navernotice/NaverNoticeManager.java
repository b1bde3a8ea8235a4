// Stand-in for the maker's notice SDK class com.nhn.android.navernotice.NaverNoticeManager, which is not in this tree.
// Written from its caller (base/ui/fragment/SettingFragment): one shared instance that keeps the values it is set up with.
package com.nhn.android.navernotice;

public class NaverNoticeManager {
    private static final NaverNoticeManager INSTANCE = new NaverNoticeManager();

    private int noticeType;
    private String serviceId;
    private String userAgent;
    private String clientScheme;

    public static NaverNoticeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only records the four values. Nothing is read back or fetched in this stub.
     */
    public void init(int noticeType, String serviceId, String userAgent, String clientScheme) {
        this.noticeType = noticeType;
        this.serviceId = serviceId;
        this.userAgent = userAgent;
        this.clientScheme = clientScheme;
    }
}
