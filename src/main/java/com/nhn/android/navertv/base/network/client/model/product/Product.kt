/*
 * Models a purchasable video title filled by Gson, with one optional Service for sale and one for
 * lending, and answers purchase questions by picking one of them. getService and toContentsPrice
 * choose by the requested PurchaseType. getSuitableService and the download, DRM and streaming
 * checks use sale when the inherited isSale flag is set and lending otherwise. Parceling writes
 * BaseProduct's fields first through super, then this class's fields, and the private parcel
 * constructor must read them back in exactly that order.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.BaseProduct
import com.nhn.android.navertv.base.ui.model.ContentsPrice

import java.util.EnumMap

class Product : BaseProduct, Parcelable {

	/**
	 * Setters are private, so after construction only Gson's reflection and the parcel constructor
	 * assign these fields.
	 */
	@Expose @SerializedName("synopsis") var synopsis: String? = null
		private set
	@Expose @SerializedName("screenQualityTypeCode") var screenQualityTypeCode: String? = null
		private set
	@Expose @SerializedName("overseaPurchase") var isOverseaPurchase = false
		private set
	@Expose @SerializedName("pcPossible") var isPcPossible = false
		private set
	@Expose @SerializedName("mobilePossible") var isMobilePossible = false
		private set
	@Expose @SerializedName("pcHd") var isPcHd = false
		private set
	@Expose @SerializedName("pcFullHd") var isPcFullHd = false
		private set
	@Expose @SerializedName("mobileHd") var isMobileHd = false
		private set
	@Expose @SerializedName("mobileFullHd") var isMobileFullHd = false
		private set
	@Expose @SerializedName("representNationName") var representNationName: String? = null
		private set
	@Expose @SerializedName("directors") var directors: List<String>? = null
		private set
	@Expose @SerializedName("actors") var actors: List<String>? = null
		private set
	@Expose @SerializedName("screeningTimeMinute") var screeningTimeMinute = 0
		private set
	@Expose @SerializedName("detailPageUrl") var detailPageUrl: String? = null
		private set
	@Expose @SerializedName("preview") var preview: Preview? = null
		private set
	@Expose @SerializedName("movieInfo") var movieInfo: MovieInfo? = null
		private set
	@Expose @SerializedName("tvInfo") var tvInfo: TvInfo? = null
		private set
	@Expose @SerializedName("saleService") var saleService: Service? = null
		private set
	@Expose @SerializedName("lendingService") var lendingService: Service? = null
		private set

	/**
	 * Yields 0 when the chosen service or its purchaseInfo is absent, so callers cannot tell that
	 * case from a stored 0.
	 */
	fun getLiquidSeq(purchaseType: PurchaseType): Int = getService(purchaseType)?.purchaseInfo?.liqidSeq ?: 0

	fun getService(purchaseType: PurchaseType): Service? {
		// Every type other than PURCHASE, not only RENTAL, maps to lendingService.
		return if (purchaseType == PurchaseType.PURCHASE) saleService else lendingService
	}

	/**
	 * A key appears only when its sale or lending flag is set, yet its value can still be null;
	 * EnumMap iterates keys in enum declaration order.
	 */
	fun getServiceMap(): Map<PurchaseType, Service?> {
		val map = EnumMap<PurchaseType, Service?>(PurchaseType::class.java)
		if (isSale) {
			map[PurchaseType.PURCHASE] = saleService
		}
		if (isLending) {
			map[PurchaseType.RENTAL] = lendingService
		}
		return map
	}

	/**
	 * Falls back to lendingService without checking isLending, so the result is null when neither
	 * flag is set and no lending service was sent.
	 */
	fun getSuitableService(): Service? = if (isSale) saleService else lendingService

	fun hasKmrb(): Boolean {
		// False when movieInfo is null as well as when its kmrbList is null or empty.
		return !movieInfo?.kmrbList.isNullOrEmpty()
	}

	fun isAvailableMobileOnly(): Boolean = !isPcPossible && isMobilePossible

	fun isAvailablePcOnly(): Boolean = isPcPossible && !isMobilePossible

	fun isAvailablePcOnlyHd(): Boolean = isPcHd && !isMobileHd

	// 다운로드 전용여부 정보
	fun isDownloadOnly(): Boolean = getSuitableService()?.isDownloadOnly == true

	// DRM 여부
	fun isDrm(): Boolean = getSuitableService()?.isDrmFree == false

	/**
	 * True only when the chosen service exists and its flag is explicitly true; a missing service
	 * gives false.
	 */
	fun isReservation(purchaseType: PurchaseType): Boolean = getService(purchaseType)?.isReservationPurchase == true

	fun isStreamingOnly(): Boolean = getSuitableService()?.isStreamingOnly == true

	fun toContentsPrice(mediaType: MediaType, purchaseType: PurchaseType): ContentsPrice? {
		val service = if (purchaseType == PurchaseType.PURCHASE) {
			saleService
		} else {
			lendingService
		}
		if (service == null) {
			return null
		}
		// Movies take service.price and every other media type takes seasonPrice; for example, a
		// TV title with a null seasonPrice returns null even if price is set.
		val price = if (mediaType == MediaType.MOVIE) {
			service.price
		} else {
			service.seasonPrice
		}
		return if (price != null) {
			ContentsPrice(price, purchaseType, service.isReservationPurchase)
		} else {
			null
		}
	}

	override fun toString(): String = "Product(synopsis=$synopsis, screenQualityTypeCode=$screenQualityTypeCode, isOverseaPurchase=$isOverseaPurchase, isPcPossible=$isPcPossible, isMobilePossible=$isMobilePossible, isPcHd=$isPcHd, isPcFullHd=$isPcFullHd, isMobileHd=$isMobileHd, isMobileFullHd=$isMobileFullHd, representNationName=$representNationName, directors=$directors, actors=$actors, screeningTimeMinute=$screeningTimeMinute, detailPageUrl=$detailPageUrl, preview=$preview, movieInfo=$movieInfo, tvInfo=$tvInfo, saleService=$saleService, lendingService=$lendingService) ${super.toString()}"

	/**
	 * Gives Gson a no-argument constructor to create an empty instance before it fills the fields.
	 */
	constructor()

	/**
	 * super(parcel) consumes BaseProduct's fields first, and the reads below mirror writeToParcel
	 * one for one; any reordering would shift every later value.
	 */
	private constructor(parcel: Parcel) : super(parcel) {
		synopsis = parcel.readString()
		screenQualityTypeCode = parcel.readString()
		isOverseaPurchase = ParcelCompat.readBoolean(parcel)
		isPcPossible = ParcelCompat.readBoolean(parcel)
		isMobilePossible = ParcelCompat.readBoolean(parcel)
		isPcHd = ParcelCompat.readBoolean(parcel)
		isPcFullHd = ParcelCompat.readBoolean(parcel)
		isMobileHd = ParcelCompat.readBoolean(parcel)
		isMobileFullHd = ParcelCompat.readBoolean(parcel)
		representNationName = parcel.readString()
		// createStringArrayList returns null for a list written as null, so null directors or
		// actors survive the round trip.
		directors = parcel.createStringArrayList()
		actors = parcel.createStringArrayList()
		screeningTimeMinute = parcel.readInt()
		detailPageUrl = parcel.readString()
		// Each nested Parcelable is read with its own class's loader so that its CREATOR can be
		// found.
		preview = parcel.readParcelable(Preview::class.java.classLoader)
		movieInfo = parcel.readParcelable(MovieInfo::class.java.classLoader)
		tvInfo = parcel.readParcelable(TvInfo::class.java.classLoader)
		saleService = parcel.readParcelable(Service::class.java.classLoader)
		lendingService = parcel.readParcelable(Service::class.java.classLoader)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Base fields go first to match the super(parcel) call in the reading constructor.
		super.writeToParcel(dest, flags)
		dest.writeString(synopsis)
		dest.writeString(screenQualityTypeCode)
		ParcelCompat.writeBoolean(dest, isOverseaPurchase)
		ParcelCompat.writeBoolean(dest, isPcPossible)
		ParcelCompat.writeBoolean(dest, isMobilePossible)
		ParcelCompat.writeBoolean(dest, isPcHd)
		ParcelCompat.writeBoolean(dest, isPcFullHd)
		ParcelCompat.writeBoolean(dest, isMobileHd)
		ParcelCompat.writeBoolean(dest, isMobileFullHd)
		dest.writeString(representNationName)
		dest.writeStringList(directors)
		dest.writeStringList(actors)
		dest.writeInt(screeningTimeMinute)
		dest.writeString(detailPageUrl)
		dest.writeParcelable(preview, flags)
		dest.writeParcelable(movieInfo, flags)
		dest.writeParcelable(tvInfo, flags)
		dest.writeParcelable(saleService, flags)
		dest.writeParcelable(lendingService, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR makes Kotlin emit the static CREATOR field on Product that
	 * Parcelable requires.
	 */
	companion object CREATOR : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			return Product(parcel)
		}

		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}
}
