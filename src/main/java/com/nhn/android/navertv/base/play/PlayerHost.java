/*
 * Starts playback in PlayerActivity, in MainActivity through a play-contents scheme, or hands a
 * key to a right validator bound to an activity lifecycle. Both play overloads stop a running
 * popup player first, and the data-source overload relaunches the popup's snapshot when the popup
 * plays the same purchase ID. Each private launch helper sets the static
 * PlayerActivity.pendingFullScreenMode before starting the activity.
 */
package com.nhn.android.navertv.base.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleKt;

import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.PlaybackInfoDataSource;
import com.nhn.android.navertv.base.player.PlayerActivity;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.ui.MainActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public enum PlayerHost {
    INSTANCE;

    private void startPlayerActivity(final @NonNull Context context, final @NonNull PlaybackInfo playbackInfo) {
        // NEW_TASK lets the launch work from a non-Activity context; CLEAR_TOP removes activities
        // above an existing PlayerActivity in its task.
        final Intent intent = new Intent(context, PlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("argsPlaybackInfo", playbackInfo);
        // This is a static field, so each launch overwrites the value left by the previous one.
        PlayerActivity.pendingFullScreenMode = playbackInfo.getFullScreenMode();
        context.startActivity(intent);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }

    private void startPlayerActivity(final @NonNull Context context, final @NonNull PlaybackInfoDataSource dataSource) {
        final Intent intent = new Intent(context, PlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("argsPlaybackInfoDataSource", dataSource);
        // The mode comes from the playable model's video type rather than from a PlaybackInfo.
        PlayerActivity.pendingFullScreenMode = FullScreenMode.from(dataSource.getPlayableModel().getVideoType());
        context.startActivity(intent);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 플레이어를 실행합니다. 대상 영상이 팝업플레이어의 대상과 같다면 팝업플레이어를 종료 후 플레이어액티비티에서 실행합니다.
     *
     * @param context context
     * @param dataSource {@link PlaybackInfoDataSource}
     */
    public void play(final @Nullable Context context, final @NonNull PlaybackInfoDataSource dataSource) {
        if (context == null) {
            return;
        }

        // 팝업 플레이어 종료
        if (PopupPlayerServiceManager.INSTANCE.isRunning(dataSource.getPurchaseId())) {
            // The snapshot is taken before stop(); a non-null one is launched in place of the data
            // source, while null falls through to the general path below.
            final PlaybackInfo snapShot = PopupPlayerServiceManager.INSTANCE.takePlayerSnapshot();
            PopupPlayerServiceManager.INSTANCE.stop();

            if (snapShot != null) {
                startPlayerActivity(context, snapShot);
                return;
            }
        }

        // Example: a popup playing another purchase ID skips the block above, is stopped here, and
        // the data source is launched.
        if (PopupPlayerServiceManager.INSTANCE.isRunning()) {
            PopupPlayerServiceManager.INSTANCE.stop();
        }

        startPlayerActivity(context, dataSource);
    }

    /**
     * A null context or info is a no-op; no snapshot is taken here, any popup is stopped and the
     * given info is launched.
     */
    public void play(final @Nullable Context context, final @Nullable PlaybackInfo playbackInfo) {
        if (context == null || playbackInfo == null) {
            return;
        }

        // 팝업 플레이어 종료
        if (PopupPlayerServiceManager.INSTANCE.isRunning()) {
            PopupPlayerServiceManager.INSTANCE.stop();
        }

        startPlayerActivity(context, playbackInfo);
    }

    public void playWithScheme(final Context context, final @NonNull ValidationKey validationKey) {
        // The key becomes scheme parameters, then a PLAY_CONTENTS URI, then a parsed NScheme for
        // MainActivity; context must be non-null since it is used unchecked, and the popup is not
        // stopped on this path.
        final Uri uri = SchemeCommander.INSTANCE.createUri(SchemeType.PLAY_CONTENTS, ValidationKey.getPlaySchemeParamMap(validationKey));
        final NScheme parsedScheme = SchemeCommander.INSTANCE.createScheme(uri);

        // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task receives
        // the intent through onNewIntent instead of being recreated.
        context.startActivity(
                new Intent(context, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("argsNvodScheme", parsedScheme)
        );
    }

    public void playWithValidationKey(
            final @NonNull AppCompatActivity fragmentActivity,
            final @NonNull ValidationKey validationKey,
            final @NonNull ValidationResultHandler resultHandler
    ) {
        // The scope is the activity lifecycle's coroutine scope, which androidx cancels when that
        // lifecycle is destroyed; the lambda returns Unit.INSTANCE because it implements a Kotlin
        // function type from Java.
        new RightValidator(LifecycleKt.getCoroutineScope(fragmentActivity.getLifecycle())).checkValidation(validationKey, result -> {
            resultHandler.handle(result);
            return Unit.INSTANCE;
        });
    }
}
