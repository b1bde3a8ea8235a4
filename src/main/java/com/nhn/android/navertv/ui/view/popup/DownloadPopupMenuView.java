/*
 * Popup menu of download actions whose entries are chosen from the current DownloadState.
 * Menu.create and createUsingContentsPurchasedView build the ordered entry list that is passed to
 * PopupMenuView.setMenus. getMenuText turns each entry into the text of its string resource.
 * haveMenus tells callers beforehand whether a state yields any entries.
 */
package com.nhn.android.navertv.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.download.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class DownloadPopupMenuView extends PopupMenuView<DownloadPopupMenuView.Menu> {

    public DownloadPopupMenuView(Context context) {
        this(context, null);
    }

    public DownloadPopupMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadPopupMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Selection highlighting is turned off here, before any menus are set, so entries use the
        // unselected text colour and none is marked selected.
        setSelectMode(false);
    }

    @Override
    public String getMenuText(Menu menu) {
        // Resolves the label through the view's context, so the text follows that context's
        // resources.
        return this.getContext().getString(menu.menuStringResId);
    }

    public enum Menu {
        INSTANT_PLAY(R.string.instant_play),
        DOWNLOAD_PAUSE(R.string.download_pause),
        DOWNLOAD_CANCEL(R.string.download_cancel),
        DOWNLOAD_RESTART(R.string.download_restart),
        DOWNLOAD_RETRY(R.string.download_retry),
        DOWNLOAD_DELETE(R.string.download_delete),
        ;

        @StringRes
        private final int menuStringResId;

        Menu(@StringRes int menuStringResId) {
            this.menuStringResId = menuStringResId;
        }

        /**
         * List order is display order, top to bottom; for example PAUSED gives INSTANT_PLAY,
         * DOWNLOAD_RESTART, DOWNLOAD_CANCEL. States other than the four listed produce an empty
         * list.
         */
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

        /**
         * 콘텐츠 이용권을 구매한 후 사용자 동작에 의해 노출되는 PopupView 컨텐츠 반환
         */
        @NonNull
        public static List<Menu> createUsingContentsPurchasedView(@NonNull DownloadState downloadState) {
            // Unlike create, this never offers INSTANT_PLAY or DOWNLOAD_DELETE, and ERROR is
            // handled like PAUSED with a restart entry.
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

    /**
     * Returns true exactly for the four states that both create methods fill with entries, so it
     * must change together with them; any other state gives an empty menu.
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
}
