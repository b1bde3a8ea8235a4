/*
 * Holds a page's item list as LiveData, plus refresh and UI-blocking flags, for subclasses to
 * drive. Each edit copies the current list, changes the copy and publishes it with setValue, so
 * observers get a new list instance. The edits do nothing until setPageItems has stored a non-null
 * list. printLog writes one removal-result event per valid purchase id.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MyPageViewModel<T extends DiffItem<T>> extends ViewModel {
  private final MutableLiveData<List<T>> pageItems = new MutableLiveData<>();
  private final MutableLiveData<Boolean> observableUiBlocking = new MutableLiveData<>();
  private final ObservableBoolean observableRefreshing = new ObservableBoolean(false);

  public boolean isRefreshing() {
    return observableRefreshing.get();
  }

  public void setRefreshing(boolean refreshing) {
    observableRefreshing.set(refreshing);
  }

  public MutableLiveData<Boolean> getObservableUiBlocking() {
    return observableUiBlocking;
  }
  @MainThread
  public void setUiBlocking(boolean uiBlocking) {
    // postValue hands the value to the main thread, so observers see it after this call returns;
    // if several posts arrive before delivery, only the last is dispatched.
    observableUiBlocking.postValue(uiBlocking);
  }

  public MutableLiveData<List<T>> getPageItems() {
    return pageItems;
  }

  public void setPageItems(@Nullable List<T> items) {
    pageItems.setValue(items);
  }

  public void setPageItem(@Nullable T pageItem) {
    List<T> items = pageItems.getValue();
    if (items == null) {
      return;
    }

    if(pageItem == null) {
      return;
    }

    // indexOf matches by equals, so only the first equal item is replaced, and an item with no
    // match publishes nothing.
    List<T> finalItems = new ArrayList<>(items);
    int foundIdx = finalItems.indexOf(pageItem);
    if(foundIdx > -1) {
      finalItems.set(foundIdx, pageItem);
      pageItems.setValue(finalItems);
    }
  }

  /**
   * The parameter shadows the field, hence this.pageItems. New items go on the end, e.g. [a, b]
   * plus [c] publishes [a, b, c]; a null or empty argument changes nothing.
   */
  public void addPageItems(@Nullable List<T> pageItems) {
    List<T> items = this.pageItems.getValue();
    if (items == null) {
      return;
    }

    if (CollectionUtils.isNotEmpty(pageItems)) {
      List<T> finalItems = new ArrayList<>(items);
      finalItems.addAll(pageItems);
      this.pageItems.setValue(finalItems);
    }
  }

  public void removePageItem(@Nullable  T pageItem) {
    if(pageItem == null) {
      return;
    }
    removePageItems(Collections.singletonList(pageItem));
  }

  public void removePageItems(@Nullable List<T> pageItems) {
    List<T> items = this.pageItems.getValue();
    if (items == null) {
      return;
    }

    if (CollectionUtils.isNotEmpty(pageItems)) {
      List<T> finalItems = new ArrayList<>(items);
      for (T pageItem : pageItems) {
        // remove(Object) drops only the first equal element, so passing a twice against [a, a, b]
        // leaves [b], and an absent item is ignored; the copy is published even if nothing was
        // removed.
        finalItems.remove(pageItem);
      }
      this.pageItems.setValue(finalItems);
    }
  }

  protected void printLog(NLogLevel level, String category, List<Integer> purchaseIds, boolean success) {
    printLog(level, category, purchaseIds, success, null);
  }

  protected void printLog(NLogLevel level, String category, List<Integer> purchaseIds, boolean success, @Nullable Throwable throwable) {
    if (CollectionUtils.isEmpty(purchaseIds)) {
      return;
    }

    // Null, zero and negative ids are skipped, e.g. [3, 0, null] logs only for 3; the same
    // throwable, possibly null, goes on each event.
    for (Integer purchaseId : purchaseIds) {
      if (purchaseId != null && purchaseId > 0) {
        NLogger.print(McmsLogEvent2.newBuilder(level, category, "content_remove")
                                   .addBaseInfo("content remove result: " + success)
                                   .setPurchaseId(purchaseId)
                                   .setThrowable(throwable)
                                   .build());
      }
    }
  }

}
