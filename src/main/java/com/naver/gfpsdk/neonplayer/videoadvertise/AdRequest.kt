package com.naver.gfpsdk.neonplayer.videoadvertise

/**
  @property adResponse VastAdResponse XML 포맷의 문자열
 */
data class AdRequest(var adResponse: String? = null)
