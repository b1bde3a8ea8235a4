package com.nhn.android.navertv.feature.cs.work
