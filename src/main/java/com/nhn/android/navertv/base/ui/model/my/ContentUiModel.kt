/*
 * Declares the read-only contract for one purchased content item as the UI sees it, joining the
 * UiModel, Downloadable and Persistable<ContentEntity> roles in one type. Implementations expose
 * purchase identity, display text, dates, enum-typed states and an optional DownloadEntity. They
 * answer expiry both as a property and for a DownloadState the caller passes in.
 */
package com.nhn.android.navertv.base.ui.model.my

import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.db.Persistable
import com.nhn.android.navertv.base.db.entity.ContentEntity
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.download.Downloadable
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation

import org.joda.time.DateTime

/**
 * Persistable is bound to ContentEntity, so every implementation is tied to that database entity
 * type.
 */
interface ContentUiModel : UiModel, Downloadable, Persistable<ContentEntity> {
    /**
     * purchaseId is a non-null Int, so every implementation must carry one; MyContentListUiModel
     * can be built from this value alone.
     */
    val purchaseId: Int
    val episodeNumber: Int
    val runtimeInSeconds: Int
    val title: String?
    val subTitle: String?
    val specialState: String?
    val posterUrl: String?
    val episodeInfo: String?
    val delivery: Delivery
    val videoType: VideoType

    /**
     * Of these three validity fields, only the days and hours pair is compared when list items are
     * diffed; tempDownloadHour plays no part in that comparison.
     */
    val temporaryDownloadDays: Int              // 다운로드 유효기간 (일)
    val temporaryDownloadHours: Int             // 다운로드 유효기간 (시간)
    val tempDownloadHour: Int                   // 다운로드 유효기간 (시간)

    /**
     * All dates are nullable Joda DateTime values, so a missing date is null rather than a
     * placeholder value.
     */
    val serviceStartDate: DateTime?
    val serviceEndDate: DateTime?
    val openDate: DateTime?
    val broadCastDate: DateTime?                // 방송일
    val movieOpenDate: DateTime?                // 개봉일(영화)

    val playState: PlayState                    //_________ Display 상태
    val acquisition: Acquisition                //V이용권
    val rating: Rating                          //V연령 등급
    val quality: Quality                        //V화질
    val serverDownloadState: ServerDownloadState    //__다운로드 표시 상태
    val product: Product                        //V상품 타입
    val category: Category
    val translation: Translation
    val isPreOrder: Boolean
    val isAdditional: Boolean
    val isExternalCaption: Boolean

    /**
     * Null when the item has no download record, so readers must use safe calls, as the list model
     * does when diffing.
     */
    val downloadEntity: DownloadEntity?         //_________다운로드 정보

    val seasonId: Int                           //___시즌 정보
    val episodeCount: Int
    val epNoExpression: String?

    val isSeason: Boolean                     //_________시즌 여부
    val isExpired: Boolean                    //_________다운로드 만료 여부

    val isOverseaPurchasable: Boolean         //_________해외 구매 가능 여부

    /**
     * Unlike the isExpired property, this overload takes a DownloadState, so the caller decides
     * which download state expiry is judged against.
     */
    fun isExpired(downloadState: DownloadState): Boolean

}
