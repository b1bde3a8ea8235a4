package com.nhn.android.navertv.base.player.subtitle.parser;

import com.nhn.android.navertv.base.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.base.player.subtitle.format.Subtitle;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Implementations keep parse state, so use one instance per subtitle file. parse() returns a list,
 * never null.
 */
public interface SubtitleParser {

    /**자막 파싱을 완료하고 생성한 객체를 전달한다.*/
    @NonNull
    List<Subtitle> parse();

    /**별도 스레드에서 파싱하고 콜백으로 결과를 알려줌*/
    void parse(CallableCallback<List<Subtitle>> callback);

    /**파싱 완료 되었는 여부 판단*/
    boolean isParsed();
}
