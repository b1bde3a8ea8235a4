/*
 * Extends BaseProduct with price, discount, ranking, push icon and poster fields, and works out
 * from them which offer to show. toContentsPrice(PurchaseType) maps salePrice to the PURCHASE side
 * and lendingPrice to the RENTAL side. purchaseType and toContentsPrice() both pick the side with
 * the lower or equal discount price. The DiffItem overrides match items by productNo alone and
 * compare contents on a chosen subset of fields. Parcel data holds BaseProduct's fields followed
 * by this class's, in the same order on write and read.
 */
package com.nhn.android.navertv.base.network.client.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.ui.model.ContentsPrice
import com.nhn.android.navertv.base.ui.model.DiffItem
import kotlin.jvm.JvmName

open class HomeProduct : BaseProduct, Parcelable, DiffItem<HomeProduct> {
	@Expose
	@SerializedName("salePrice")
	var salePrice: PriceInfo? = null
		private set

	@Expose
	@SerializedName("lendingPrice")
	var lendingPrice: PriceInfo? = null
		private set

	@Expose
	@SerializedName("saleSeasonDiscountRate")
	var saleSeasonDiscountRate: Int = 0
		private set

	@Expose
	@SerializedName("lendingSeasonDiscountRate")
	var lendingSeasonDiscountRate: Int = 0
		private set

	@Expose
	@SerializedName("pushIcon")
	var pushIcon: String? = null
		private set

	@Expose
	@SerializedName("pushIconInfo")
	var pushIconInfo: String? = null
		private set

	@Expose
	@SerializedName("rankingChanged")
	var rankingChanged: Int = 0
		private set

	@Expose
	@SerializedName("reservationPurchase")
	@get:JvmName("isReservationPurchase")
	var reservationPurchase: Boolean = false
		private set

	@Expose
	@SerializedName("posterColor")
	var posterColor: String? = null
		private set

	@Expose
	@SerializedName("newProduct")
	var isNewProduct = false
		private set

	/**
	 * As with productName, the getter turns null into "", so a null list and an empty list are
	 * written to the parcel and compared in areContentsTheSame the same way.
	 */
	@Expose
	@SerializedName("directorNameList")
	var directorNameList: String? = null
		get() = field.orEmpty()
		private set

	@Expose
	@SerializedName("personNameList")
	var personNameList: String? = null
		get() = field.orEmpty()
		private set

	/**
	 * Ties go to PURCHASE: discount prices of 3000 and 3000 give PURCHASE, while 5000 and 3000
	 * give RENTAL. With only one price that side is returned, and with neither the early return
	 * gives null.
	 */
	val purchaseType: PurchaseType?
		get() {
			var purchaseType = PurchaseType.PURCHASE
			val purchasePrice = toContentsPrice(purchaseType)
			val rentalType = PurchaseType.RENTAL
			val rentalPrice = toContentsPrice(rentalType)

			purchaseType = when {
				(purchasePrice != null) && (rentalPrice != null) -> {
					if (purchasePrice.discountPrice <= rentalPrice.discountPrice) {
						purchaseType
					} else {
						rentalType
					}
				}
				purchasePrice != null -> purchaseType
				rentalPrice != null -> rentalType
				else -> return null
			}

			return purchaseType
		}

	/**
	 * Returns the larger of the two season rates; for example, 10 and 30 give 30.
	 */
	val displayDiscountRate: Int
		get() {
			val saleDiscountRate = saleSeasonDiscountRate
			val lendingDiscountRate = lendingSeasonDiscountRate
			return if (saleDiscountRate < lendingDiscountRate) lendingDiscountRate else saleDiscountRate
		}

	/**
	 * Makes the same choice as purchaseType but returns the ContentsPrice itself. If only one side
	 * has a price, that one is returned, and if neither does, the result is null.
	 */
	fun toContentsPrice(): ContentsPrice? {
		val saleContentsPrice = toContentsPrice(PurchaseType.PURCHASE)
		val lendingContentsPrice = toContentsPrice(PurchaseType.RENTAL)
		return if (saleContentsPrice != null && lendingContentsPrice != null) {
			// 두개의 가격 정보가 존재하면, 할인가를 기준으로 하여 작은 가격을 노출한다.
			return if (saleContentsPrice.discountPrice <= lendingContentsPrice.discountPrice) {
				saleContentsPrice
			} else {
				lendingContentsPrice
			}
		} else (saleContentsPrice ?: lendingContentsPrice)
	}

	fun toContentsPrice(purchaseType: PurchaseType): ContentsPrice? {
		// Any type other than PURCHASE reads lendingPrice, so only PURCHASE maps to salePrice.
		val price = if (purchaseType == PurchaseType.PURCHASE) salePrice else lendingPrice
		return if (price == null) {
			null
		} else ContentsPrice(price, purchaseType, reservationPurchase)
	}

	/**
	 * Fields not listed here, such as posterUrl, starScore and the BaseProduct flags, do not count
	 * as a content change.
	 */
	override fun areContentsTheSame(target: HomeProduct): Boolean {
		return saleSeasonDiscountRate == target.saleSeasonDiscountRate &&
				lendingSeasonDiscountRate == target.lendingSeasonDiscountRate &&
				rankingChanged == target.rankingChanged &&
				reservationPurchase == target.reservationPurchase &&
				isNewProduct == target.isNewProduct &&
				salePrice == target.salePrice &&
				lendingPrice == target.lendingPrice &&
				pushIcon == target.pushIcon &&
				pushIconInfo == target.pushIconInfo &&
				posterColor == target.posterColor &&
				directorNameList == target.directorNameList &&
				personNameList == target.personNameList &&
				productName == target.productName
	}

	/**
	 * 대표적으로 상품번호 체크.
	 */
	override fun areItemsTheSame(target: HomeProduct): Boolean {
		return productNo == target.productNo
	}

	override fun toString(): String {
		return "HomeProduct(salePrice=$salePrice, lendingPrice=$lendingPrice, saleSeasonDiscountRate=$saleSeasonDiscountRate, lendingSeasonDiscountRate=$lendingSeasonDiscountRate, pushIcon=$pushIcon, pushIconInfo=$pushIconInfo, rankingChanged=$rankingChanged, reservationPurchase=$reservationPurchase, posterColor=$posterColor, isNewProduct=$isNewProduct, directorNameList=$directorNameList, personNameList=$personNameList) ${super.toString()}"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Base fields go first, so the constructor's super(parcel) call reads them before the reads
	 * below. PriceInfo values are written as nested parcelables and may be null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)

		dest.writeParcelable(this.salePrice, flags)
		dest.writeParcelable(this.lendingPrice, flags)
		dest.writeInt(this.saleSeasonDiscountRate)
		dest.writeInt(this.lendingSeasonDiscountRate)
		dest.writeString(this.pushIcon)
		dest.writeString(this.pushIconInfo)
		dest.writeInt(this.rankingChanged)
		ParcelCompat.writeBoolean(dest, this.reservationPurchase)
		dest.writeString(this.posterColor)
		ParcelCompat.writeBoolean(dest, this.isNewProduct)
		dest.writeString(this.directorNameList)
		dest.writeString(this.personNameList)
	}

	protected constructor(parcel: Parcel) : super(parcel) {
		// The PriceInfo class loader is passed so the nested parcelables can be created. From here
		// on, the order must match writeToParcel.
		this.salePrice = parcel.readParcelable<PriceInfo>(PriceInfo::class.java.classLoader)
		this.lendingPrice = parcel.readParcelable<PriceInfo>(PriceInfo::class.java.classLoader)
		this.saleSeasonDiscountRate = parcel.readInt()
		this.lendingSeasonDiscountRate = parcel.readInt()
		this.pushIcon = parcel.readString()
		this.pushIconInfo = parcel.readString()
		this.rankingChanged = parcel.readInt()
		this.reservationPurchase = ParcelCompat.readBoolean(parcel)
		this.posterColor = parcel.readString()
		this.isNewProduct = ParcelCompat.readBoolean(parcel)
		this.directorNameList = parcel.readString()
		this.personNameList = parcel.readString()
	}

	constructor()

	/**
	 * Parcel looks up this CREATOR for HomeProduct, so unparceling gives a HomeProduct rather than
	 * a BaseProduct.
	 */
	companion object CREATOR : Parcelable.Creator<HomeProduct> {
		override fun createFromParcel(parcel: Parcel): HomeProduct {
			return HomeProduct(parcel)
		}

		override fun newArray(size: Int): Array<HomeProduct?> {
			return arrayOfNulls(size)
		}
	}
}
