/*
 * Holds one product record read from JSON through Gson field annotations and passed between
 * Android components as a Parcelable. The setters are private, so values come only from Gson, the
 * parcel constructor or this class's own code. The derived getters turn the adult, caption,
 * dubbing and sale flags into drawable ids and localized labels. equals and hashCode cover the
 * same fields, and both leave out isSupportVoucher. HomeProduct extends the parcel layout by
 * adding its own fields after these.
 */
package com.nhn.android.navertv.base.network.client.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.utils.ResourceUtils
import androidx.annotation.DrawableRes
import java.util.Objects

open class BaseProduct : Parcelable {

	@Expose
	@SerializedName("productNo")
	var productNo = -1
		private set

	@Expose
	@SerializedName("productType")
	var productType: String? = null
		private set

	/**
	 * The getter turns a stored null into "", so readers, equals, hashCode and writeToParcel all
	 * see an empty string rather than null.
	 */
	@Expose
	@SerializedName("productName")
	var productName: String? = null
		get() = field.orEmpty()
		private set

	@Expose
	@SerializedName("posterUrl")
	var posterUrl: String? = null
		private set

	@Expose
	@SerializedName("sale")
	var isSale = false
		private set

	@Expose
	@SerializedName("lending")
	var isLending = false
		private set

	@Expose
	@SerializedName("caption")
	var isCaption = false
		private set

	@Expose
	@SerializedName("dubbing")
	var isDubbing = false
		private set

	@Expose
	@SerializedName("adults")
	var isAdults = false
		private set

	@Expose
	@SerializedName("specialState")
	var specialState: String? = null
		private set

	@Expose
	@SerializedName("supportVoucher")
	var isSupportVoucher = false
		private set

	@Expose
	@SerializedName("seeingGradeCode")
	var seeingGradeCode: String? = null
		private set

	@Expose
	@SerializedName("repThumbnailUrl")
	var repThumbnailUrl: String? = null
		private set

	@Expose
	@SerializedName("starScore")
	var starScore = 0f
		private set

	/**
	 * Returns 0, which is never a valid resource id, when isAdults is false. A GRADE_18 result
	 * from SeeingGradeCodeType.of picks the adult poster bullet, and any other result picks the 19
	 * bullet.
	 */
	@get:DrawableRes
	open val adultResForPosterBadge: Int
		get() = if (!isAdults) 0 else if (SeeingGradeCodeType.of(seeingGradeCode) == SeeingGradeCodeType.GRADE_18) {
			R.drawable.aos_bullet_poster_adult
		} else {
			R.drawable.aos_bullet_poster_19
		}

	/**
	 * Makes the same choice as adultResForPosterBadge but returns the list-bullet drawables.
	 */
	@get:DrawableRes
	open val adultResForTitleHeadDrawable: Int
		get() = if (!isAdults) 0 else if (SeeingGradeCodeType.of(seeingGradeCode) == SeeingGradeCodeType.GRADE_18) {
			R.drawable.aos_bullet_list_adult
		} else {
			R.drawable.aos_bullet_list_19
		}

	/**
	 * Caption takes priority, so a product flagged for both caption and dubbing gets only the
	 * caption badge; returns 0 when neither flag is set.
	 */
	@get:DrawableRes
	open val captionOrDubbingResForPosterBadge: Int
		get() = if (isCaption) {
			R.drawable.aos_bullet_poster_caption
		} else {
			if (isDubbing) {
				R.drawable.aos_bullet_poster_dubbing
			} else {
				0
			}
		}

	@get:DrawableRes
	open val captionOrDubbingResForTitleHeadDrawable: Int
		get() = if (isCaption) {
			R.drawable.aos_bullet_list_caption
		} else {
			if (isDubbing) {
				R.drawable.aos_bullet_list_dubbing
			} else {
				0
			}
		}

	/**
	 * Only isSale decides the label, so a product with isSale false gets the rental text whether
	 * or not isLending is set.
	 */
	open val purchaseRentalToText: String?
		get() = if (isSale) {
			ResourceUtils.getString(R.string.purchase)
		} else {
			ResourceUtils.getString(R.string.rental)
		}

	/**
	 * Returns the dubbing label whenever isCaption is false, even if isDubbing is false too.
	 */
	open val subtitleDubbingToText: String?
		get() = if (isCaption) {
			ResourceUtils.getString(R.string.subtitle)
		} else {
			ResourceUtils.getString(R.string.dubbing)
		}

	/**
	 * The javaClass check means a BaseProduct never equals an instance of a subclass such as
	 * HomeProduct.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other == null || javaClass != other.javaClass) {
			return false
		}

		val baseProduct = other as BaseProduct
		return if (productNo != baseProduct.productNo) {
			false
		} else if (isSale != baseProduct.isSale) {
			false
		} else if (isLending != baseProduct.isLending) {
			false
		} else if (isCaption != baseProduct.isCaption) {
			false
		} else if (isDubbing != baseProduct.isDubbing) {
			false
		} else if (isAdults != baseProduct.isAdults) {
			false
		} else if (starScore.compareTo(baseProduct.starScore) != 0) {
			false
		} else if (if (productType != null) {
				productType != baseProduct.productType
			} else {
				baseProduct.productType != null
			}
		) {
			false
		} else if (if (productName != null) {
				productName != baseProduct.productName
			} else {
				baseProduct.productName != null
			}
		) {
			false
		} else if (if (posterUrl != null) {
				posterUrl != baseProduct.posterUrl
			} else {
				baseProduct.posterUrl != null
			}
		) {
			false
		} else if (if (specialState != null) {
				specialState != baseProduct.specialState
			} else {
				baseProduct.specialState != null
			}
		) {
			false
		} else if (if (seeingGradeCode != null) {
				seeingGradeCode != baseProduct.seeingGradeCode
			} else {
				baseProduct.seeingGradeCode != null
			}
		) {
			false
		} else if (repThumbnailUrl != null) {
			repThumbnailUrl == baseProduct.repThumbnailUrl
		} else {
			baseProduct.repThumbnailUrl == null
		}
	}

	override fun hashCode(): Int {
		return Objects.hash(
			productNo,
			productType,
			productName,
			posterUrl,
			isSale,
			isLending,
			isCaption,
			isDubbing,
			isAdults,
			specialState,
			seeingGradeCode,
			repThumbnailUrl,
			starScore
		)
	}

	override fun toString(): String {
		return "BaseProduct(productNo=$productNo, productType=$productType, productName=$productName, posterUrl=$posterUrl, isSale=$isSale, isLending=$isLending, isCaption=$isCaption, isDubbing=$isDubbing, isAdults=$isAdults, specialState=$specialState, isSupportVoucher=$isSupportVoucher, seeingGradeCode=$seeingGradeCode, repThumbnailUrl=$repThumbnailUrl, starScore=$starScore)"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Write order must match the read order of the parcel constructor; adding or moving a field on
	 * one side only shifts every later read. An unset productName is written as "".
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(productNo)
		dest.writeString(productType)
		dest.writeString(productName)
		dest.writeString(posterUrl)
		ParcelCompat.writeBoolean(dest, isSale)
		ParcelCompat.writeBoolean(dest, isLending)
		ParcelCompat.writeBoolean(dest, isCaption)
		ParcelCompat.writeBoolean(dest, isDubbing)
		ParcelCompat.writeBoolean(dest, isAdults)
		dest.writeString(specialState)
		ParcelCompat.writeBoolean(dest, isSupportVoucher)
		dest.writeString(seeingGradeCode)
		dest.writeString(repThumbnailUrl)
		dest.writeFloat(starScore)
	}

	/**
	 * Reads the values back in writeToParcel order. HomeProduct calls this first and then reads
	 * its own fields from where this constructor stops.
	 */
	protected constructor(parcel: Parcel) {
		productNo = parcel.readInt()
		productType = parcel.readString()
		productName = parcel.readString()
		posterUrl = parcel.readString()
		isSale = ParcelCompat.readBoolean(parcel)
		isLending = ParcelCompat.readBoolean(parcel)
		isCaption = ParcelCompat.readBoolean(parcel)
		isDubbing = ParcelCompat.readBoolean(parcel)
		isAdults = ParcelCompat.readBoolean(parcel)
		specialState = parcel.readString()
		isSupportVoucher = ParcelCompat.readBoolean(parcel)
		seeingGradeCode = parcel.readString()
		repThumbnailUrl = parcel.readString()
		starScore = parcel.readFloat()
	}

	/**
	 * Gson builds instances through this constructor, so fields missing from the JSON keep their
	 * initial values, such as productNo = -1.
	 */
	constructor()

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up to
	 * rebuild BaseProduct instances.
	 */
	companion object CREATOR : Parcelable.Creator<BaseProduct> {
		override fun createFromParcel(parcel: Parcel): BaseProduct {
			return BaseProduct(parcel)
		}

		override fun newArray(size: Int): Array<BaseProduct?> {
			return arrayOfNulls(size)
		}
	}
}
