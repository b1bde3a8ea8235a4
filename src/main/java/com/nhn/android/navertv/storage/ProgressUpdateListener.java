package com.nhn.android.navertv.storage;

import com.nhn.android.navertv.asynctask.callback.CompletableCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/nhn/android/navertv/storage/ProgressUpdateListener;", "Lcom/nhn/android/navertv/asynctask/callback/CompletableCallback;", "", "text", "Lkotlin/t1;", "onTextUpdate", "(Ljava/lang/String;)V", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface ProgressUpdateListener extends CompletableCallback {
    void onTextUpdate(@NotNull String str);
}
