package com.nhn.android.navertv.base.multimodule.contracts

/**
 * 모듈 별 계약 인터페이스의 공통 상위 타입. [com.nhn.android.navertv.base.multimodule.ModuleContractLocator]에 등록된다.
 */
interface ModuleContract
