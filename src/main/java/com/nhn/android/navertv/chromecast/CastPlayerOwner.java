package com.nhn.android.navertv.chromecast;

import j.c.a.e_2;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0011\u0010\u0003\u001a\u0004\u0018\u00010\u0002H&\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005"},
   d2 = {"Lcom/nhn/android/navertv/chromecast/CastPlayerOwner;", "", "Lcom/nhn/android/navertv/chromecast/CastPlayerManager;", "getCastPlayer", "()Lcom/nhn/android/navertv/chromecast/CastPlayerManager;", "app_realRelease"}
)
public interface CastPlayerOwner {
   @e_2
   CastPlayerManager getCastPlayer();
}
