package com.nhn.android.navertv.base.repository

/**
 * 데이터 소스로의 접근을 나타내는 최상단 인터페이스입니다.
 *
 * 네트워크 api, db, pref, memory cache등의 모든 데이터 핸들러 클래스들은 해당
 * 인터페이스를 구현해야 합니다.
 */
interface Repository
