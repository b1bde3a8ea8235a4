/*
 * Holds six on/off player feature flags as an immutable value that can be passed through Parcel.
 * New instances come from Builder, either fresh through newBuilder with its defaults or seeded
 * from an existing configuration through buildUpon, so a caller can change one flag and keep the
 * rest. writeToParcel and CREATOR encode each flag as an Int, 1 or 0, and must write and read them
 * in the same order.
 */
package com.nhn.android.navertv.base.player

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class PlayerConfiguration(
    val isAllowedUsingMobileTemporarily: Boolean,
    val isEnabledQualitySelection: Boolean,
    val isEnabledDisplayDetector: Boolean,
    val isEnabledPlayerLog: Boolean,
    val isEnabledContinueWatching: Boolean,
    val isEnabledSimultaneousPlaybackLock: Boolean
) : Parcelable {

    /**
     * Returns a Builder preloaded with this instance's six values; this instance stays unchanged
     * because all its properties are read-only vals.
     */
    fun buildUpon(): Builder = Builder(this)

    override fun describeContents(): Int = 0

    /**
     * Order here must match createFromParcel field for field; since every value is a bare Int,
     * swapping two lines would silently swap two flags rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (isAllowedUsingMobileTemporarily) 1 else 0)
            writeInt(if (isEnabledQualitySelection) 1 else 0)
            writeInt(if (isEnabledDisplayDetector) 1 else 0)
            writeInt(if (isEnabledPlayerLog) 1 else 0)
            writeInt(if (isEnabledContinueWatching) 1 else 0)
            writeInt(if (isEnabledSimultaneousPlaybackLock) 1 else 0)
        }
    }

    companion object {

        /**
         * Same as building with no setter calls: temporary mobile use not allowed, every other
         * flag true.
         */
        @JvmStatic
        fun defaultPlayerConfiguration(): PlayerConfiguration = newBuilder().build()

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerConfiguration> = object : Parcelable.Creator<PlayerConfiguration> {
            // Any non-zero Int reads as true, so a stray value such as 2 still comes back enabled.
            override fun createFromParcel(input: Parcel): PlayerConfiguration = input.run {
                PlayerConfiguration(
                    isAllowedUsingMobileTemporarily = readInt() != 0,
                    isEnabledQualitySelection = readInt() != 0,
                    isEnabledDisplayDetector = readInt() != 0,
                    isEnabledPlayerLog = readInt() != 0,
                    isEnabledContinueWatching = readInt() != 0,
                    isEnabledSimultaneousPlaybackLock = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlayerConfiguration?> = arrayOfNulls(size)
        }

        fun newBuilder(): Builder = Builder()
    }

    /**
     * Mutable accumulator for the six flags; each setter returns this same Builder so calls chain,
     * and build can be called repeatedly to get separate snapshots.
     */
    class Builder {

        /**
         * Defaults: only this flag starts false, the other five start true.
         */
        private var allowedUsingMobileTemporarily = false
        private var enabledQualitySelection = true
        private var enabledDisplayDetector = true
        private var enabledPlayerLog = true
        private var enabledContinueWatching = true
        private var enabledSimultaneousPlaybackLock = true

        /**
         * Copies every flag, so build() with no setter calls gives the same flag values as the
         * source.
         */
        constructor(playerConfiguration: PlayerConfiguration) {
            allowedUsingMobileTemporarily = playerConfiguration.isAllowedUsingMobileTemporarily
            enabledQualitySelection = playerConfiguration.isEnabledQualitySelection
            enabledDisplayDetector = playerConfiguration.isEnabledDisplayDetector
            enabledPlayerLog = playerConfiguration.isEnabledPlayerLog
            enabledContinueWatching = playerConfiguration.isEnabledContinueWatching
            enabledSimultaneousPlaybackLock = playerConfiguration.isEnabledSimultaneousPlaybackLock
        }

        /**
         * Keeps the field initializer defaults above.
         */
        constructor()

        fun setAllowedUsingMobileTemporarily(allowedUsingMobileTemporarily: Boolean): Builder {
            this.allowedUsingMobileTemporarily = allowedUsingMobileTemporarily
            return this
        }

        fun setEnabledQualitySelection(enabledQualitySelection: Boolean): Builder {
            this.enabledQualitySelection = enabledQualitySelection
            return this
        }

        fun setEnabledDisplayDetector(enabledDisplayDetector: Boolean): Builder {
            this.enabledDisplayDetector = enabledDisplayDetector
            return this
        }

        fun setEnabledPlayerLog(enabledPlayerLog: Boolean): Builder {
            this.enabledPlayerLog = enabledPlayerLog
            return this
        }

        fun setEnabledContinueWatching(enabledContinueWatching: Boolean): Builder {
            this.enabledContinueWatching = enabledContinueWatching
            return this
        }

        fun setEnabledSimultaneousPlaybackLock(enabledSimultaneousPlaybackLock: Boolean): Builder {
            this.enabledSimultaneousPlaybackLock = enabledSimultaneousPlaybackLock
            return this
        }

        /**
         * Values are copied into a new instance, so later setter calls don't change configurations
         * already built.
         */
        fun build(): PlayerConfiguration = PlayerConfiguration(
            isAllowedUsingMobileTemporarily = allowedUsingMobileTemporarily,
            isEnabledQualitySelection = enabledQualitySelection,
            isEnabledDisplayDetector = enabledDisplayDetector,
            isEnabledPlayerLog = enabledPlayerLog,
            isEnabledContinueWatching = enabledContinueWatching,
            isEnabledSimultaneousPlaybackLock = enabledSimultaneousPlaybackLock
        )
    }
}
