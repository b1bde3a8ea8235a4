/*
 * Supplies the popup menu entries offered for a download. The Menu enum pairs each action with its
 * label resource, and its two factories map a DownloadState to an ordered list of actions that a
 * caller can pass to the inherited setMenus. The view turns off selection highlighting and renders
 * each entry's label from its resource.
 */
package com.nhn.android.navertv.base.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.download.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class DownloadPopupMenuView extends PopupMenuView<DownloadPopupMenuView.Menu> {

    /**
     * Returns true for exactly the four states for which both Menu factories build a non-empty
     * list; every other state yields an empty list.
     */
    public static boolean haveMenus(@NonNull DownloadState downloadState) {
        switch (downloadState) {
            case DOWNLOADING:
            case WAITING:
            case PAUSED:
            case ERROR:
                return true;
            default:
                return false;
        }
    }

    public DownloadPopupMenuView(Context context) {
        this(context, null);
    }

    public DownloadPopupMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadPopupMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Selection mode is switched off in the constructor, so every later setMenus builds
        // entries with the unselected text colour.
        setSelectMode(false);
    }

    @Override
    public String getMenuText(Menu menu) {
        return getContext().getString(menu.menuStringResId);
    }

    /**
     * 다운로드 관련 메뉴들
     * Text Resource ID는 메뉴가 담고 있음.
     */
    public enum Menu {

        INSTANT_PLAY(R.string.instant_play),
        DOWNLOAD_PAUSE(R.string.download_pause),
        DOWNLOAD_CANCEL(R.string.download_cancel),
        DOWNLOAD_RESTART(R.string.download_restart),
        DOWNLOAD_RETRY(R.string.download_retry),
        DOWNLOAD_DELETE(R.string.download_delete);

        @StringRes
        private final int menuStringResId;

        Menu(@StringRes int menuStringResId) {
            this.menuStringResId = menuStringResId;
        }

        @NonNull
        public static List<Menu> create(@NonNull DownloadState downloadState) {
            List<Menu> menus = new ArrayList<>();
            switch (downloadState) {
                case DOWNLOADING:
                    menus.add(INSTANT_PLAY);
                    menus.add(DOWNLOAD_PAUSE);
                    menus.add(DOWNLOAD_CANCEL);
                    break;
                case WAITING:
                    menus.add(INSTANT_PLAY);
                    menus.add(DOWNLOAD_CANCEL);
                    break;
                case PAUSED:
                    menus.add(INSTANT_PLAY);
                    menus.add(DOWNLOAD_RESTART);
                    menus.add(DOWNLOAD_CANCEL);
                    break;
                case ERROR:
                    menus.add(DOWNLOAD_RETRY);
                    menus.add(DOWNLOAD_DELETE);
                    break;
                default:
                    break;
            }
            return menus;
        }

        @NonNull
        public static List<Menu> createUsingContentsPurchasedView(@NonNull DownloadState downloadState) {
            List<Menu> menus = new ArrayList<>();
            switch (downloadState) {
                case DOWNLOADING:
                case WAITING:
                    menus.add(DOWNLOAD_PAUSE);
                    menus.add(DOWNLOAD_CANCEL);
                    break;
                case PAUSED:
                case ERROR:
                    menus.add(DOWNLOAD_RESTART);
                    menus.add(DOWNLOAD_CANCEL);
                    break;
                default:
                    break;
            }
            return menus;
        }
    }

}
