package com.nhn.android.navertv.base.player.subtitle.format;

import com.nhn.android.navertv.base.player.subtitle.Cue;
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 자막 파일을 나타내는 interface
 */
public interface Subtitle {
	/**
	 * 자막 정보를 추가한다.
	 *
	 * @param cue 자막 정보
	 * @return List의 특성을 따른다. 정보가 추가되면 true, 아닌 경우 false
	 */
	boolean add(Cue cue);

	/**
	 * 지정된 시간의 자막 정보를 반환한다.
	 *
	 * @param timeInMilliseconds 보여지는 시간(ms)
	 * @return 자막 정보
	 */
	@Nullable
	Cue getCue(final long timeInMilliseconds);

	/**
	 * 자막에 설정된 자막 정보를 반환한다.
	 *
	 * @return 자막 정보 리스트
	 */
	@NonNull
	List<Cue> getCues();

	/**
	 * 자막 언어를 반환한다.
	 *
	 * @return 해당 자막의 언어
	 */
	SubtitleLanguage getLanguage();
}
