/*
 * Declares a suspending removal of a list of MyContent items that resumes with an EditStatus.
 */
package com.nhn.android.navertv.edit;

import com.nhn.android.navertv.network.client.model.my.MyContent;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MyEditTask {

    Object removeItems(List<MyContent> items, Continuation<? super EditStatus> continuation);
}
