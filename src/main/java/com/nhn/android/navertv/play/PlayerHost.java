/*
 * Single entry point for starting playback. It stops or takes over the popup player and opens the
 * full-screen player activity with either a resolved PlaybackInfo or a data source to resolve. It
 * can also route playback through the main screen as a play scheme, or run a rights check and hand
 * its result to a handler.
 */
package com.nhn.android.navertv.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.e_2;
import androidx.fragment.app.k;
import androidx.lifecycle.p;

import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.PlaybackInfoDataSource;
import com.nhn.android.navertv.player.PlayerActivity;
import com.nhn.android.navertv.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.ui.MainActivity;

import kotlin.Unit;

import org.parceler.Parcels;

public enum PlayerHost {
	INSTANCE;

	private void startPlayerActivity(@NonNull Context context, @NonNull PlaybackInfo playbackInfo) {
		// NEW_TASK lets a non-activity context start the activity, and CLEAR_TOP brings an
		// existing player instance forward instead of stacking another one.
		Intent intent = new Intent(context, PlayerActivity.class)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
			.putExtra("argsPlaybackInfo", playbackInfo);
		context.startActivity(intent);
		// Only an Activity can suppress the transition animation, so other contexts keep the
		// default.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(0, 0);
		}
	}

	public void play(@Nullable final Context context, @NonNull final PlaybackInfoDataSource source) {
		if (null == context) return;
		PopupPlayerServiceManager manager = PopupPlayerServiceManager.INSTANCE;
		// If the popup is already playing this purchase, its current state is captured before it
		// is stopped, so the full player can continue from there. If no snapshot is available,
		// control falls through and playback starts from the source.
		if (PopupPlayerServiceManager.INSTANCE.isRunning(source.getPurchaseId())) {
			PlaybackInfo playbackInfo = manager.takePlayerSnapshot();
			manager.stop();
			if (null != playbackInfo) {
				startPlayerActivity(context, playbackInfo);
				return;
			}
		}
		// Any other popup playback is stopped before the full player opens.
		if (manager.isRunning()) manager.stop();
		startPlayerActivity(context, source);
	}

	private void startPlayerActivity(@NonNull Context context, @NonNull PlaybackInfoDataSource source) {
		Intent intent = new Intent(context, PlayerActivity.class)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
			.putExtra("argsPlaybackInfoDataSource", source);
		context.startActivity(intent);
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(0, 0);
		}
	}

	public void play(@Nullable final Context context, @Nullable final PlaybackInfo info) {
		if (null == context || null == info) return;
		PopupPlayerServiceManager manager = PopupPlayerServiceManager.INSTANCE;
		if (manager.isRunning()) manager.stop();
		startPlayerActivity(context, info);
	}

	public void playWithScheme(Context context, ValidationKey data) {
		SchemeCommander commander = SchemeCommander.INSTANCE;
		NScheme scheme = SchemeCommander.INSTANCE.createScheme(
			commander.createUri(SchemeType.PLAY_CONTENTS, ValidationKey.getPlaySchemeParamMap(data)));
		Intent mainIntent = new Intent(context, MainActivity.class)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
			.putExtra("argsNvodScheme", Parcels.wrap(scheme));
		context.startActivity(mainIntent);
	}

	public void playWithValidationKey(@NonNull e_2 activity,
									  k fragmentManager,
									  @NonNull ValidationKey validationKey) {
		RightValidationResultHandler handler = new RightValidationResultHandler(activity, fragmentManager);
		RightValidator validator = new RightValidator(p.a(activity.getLifecycle()));
		// The Kotlin callback must return Unit, so Unit.INSTANCE is returned after the handler
		// runs.
		validator.checkValidation(validationKey, result -> {
			handler.handle(result);
			return Unit.INSTANCE;
		});
	}
}
