package com.nhn.android.navertv.ui.adapter;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 2,
   d1 = {"\0\u0014\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\"\u0016\u0010\u0001\u001a\u00020\08\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002*\u001a\u0010\u0005\"\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00032\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u0003\u00a8\u0006\u0006"},
   d2 = {"", "RESIZE_DIMENS", "I", "Lcom/facebook/drawee/controller/BaseControllerListener;", "Lcom/facebook/imagepipeline/image/ImageInfo;", "ThumbnailControlListener", "app_realRelease"}
)
public final class AttachedFileAdapterKt {
   private static final int RESIZE_DIMENS = 70;
}
