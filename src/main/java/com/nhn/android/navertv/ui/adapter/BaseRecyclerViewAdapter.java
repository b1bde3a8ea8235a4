package com.nhn.android.navertv.ui.adapter;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.model.DiffItem;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0*\u000e\b\0\u0010\u0002*\b\u0012\u0004\u0012\u00028\u00000\u0001*\b\b\u0001\u0010\u0004*\u00020\u00032\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0005B\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"},
   d2 = {"Lcom/nhn/android/navertv/ui/adapter/BaseRecyclerViewAdapter;", "Lcom/nhn/android/navertv/ui/model/DiffItem;", "T", "Landroidx/recyclerview/widget/RecyclerView$e0;", "VH", "Landroidx/recyclerview/widget/s;", "<init>", "()V", "app_realRelease"}
)
public abstract class BaseRecyclerViewAdapter<T extends DiffItem<T>, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
   public BaseRecyclerViewAdapter() {
      super(new SimpleDiffItemCallback());
   }
}
