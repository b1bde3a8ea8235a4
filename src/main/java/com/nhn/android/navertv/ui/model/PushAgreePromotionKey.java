package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.ui.model.end.ProductKey;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u000f\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005",
   d2 = {"Lcom/nhn/android/navertv/ui/model/PushAgreePromotionKey;", "", "Lcom/nhn/android/navertv/ui/model/end/ProductKey;", "getProductKey", "()Lcom/nhn/android/navertv/ui/model/end/ProductKey;", "app_realRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public interface PushAgreePromotionKey {
   @NotNull
   ProductKey getProductKey();
}
