package com.nhn.android.navertv.base.network;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.base.statistics.log.NLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit 호출을 현재 스레드에서 동기로 실행한다.
 */
public class RetrofitUtils {

    private static final String TAG = RetrofitUtils.class.getSimpleName();

    /**
     * 응답 body를 돌려준다. 전송 실패, HTTP 오류 응답, 빈 body는 모두 null이다.
     */
    @Nullable
    @WorkerThread
    public static <T> T execute(Call<T> call) {
        try {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                NLogger.w(TAG, "execute", "unsuccessful response. code : " + response.code()
                        + ", url : " + call.request().url());
                return null;
            }
            return response.body();
        } catch (IOException e) {
            NLogger.w(TAG, "execute", "request failed. url : " + call.request().url(), e);
            return null;
        }
    }
}
