/*
 * Immutable set of six boolean player switches, built through a Builder and written to Android
 * Parcels through Parceler. newBuilder starts from fixed defaults and buildUpon starts from an
 * existing instance. Each setter returns the Builder so calls can be chained before build creates
 * a new instance. Parceler rebuilds instances through the annotated constructor and reads values
 * through getters whose ParcelProperty names match the constructor's parameter names.
 */
package com.nhn.android.navertv.player;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class PlayerConfiguration {

    /**
     * Yields every switch on except allowedUsingMobileTemporarily, which is off.
     */
    public static PlayerConfiguration defaultPlayerConfiguration() {
        return newBuilder().build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * All fields are final, so a changed configuration is always a new instance, for example one
     * made through buildUpon.
     */
    private final boolean allowedUsingMobileTemporarily;
    private final boolean enabledQualitySelection;
    private final boolean enabledDisplayDetector;
    private final boolean enabledPlayerLog;
    private final boolean enabledContinueWatching;
    private final boolean enabledSimultaneousPlaybackLock;

    /**
     * Parameter order is shared with build and with the wrapper's read, which both pass values by
     * position, so reordering here means updating both.
     */
    @ParcelConstructor
    public PlayerConfiguration(
            boolean allowedUsingMobileTemporarily, boolean enabledQualitySelection, boolean enabledDisplayDetector,
            boolean enabledPlayerLog, boolean enabledContinueWatching, boolean enabledSimultaneousPlaybackLock) {
        this.allowedUsingMobileTemporarily = allowedUsingMobileTemporarily;
        this.enabledQualitySelection = enabledQualitySelection;
        this.enabledDisplayDetector = enabledDisplayDetector;
        this.enabledPlayerLog = enabledPlayerLog;
        this.enabledContinueWatching = enabledContinueWatching;
        this.enabledSimultaneousPlaybackLock = enabledSimultaneousPlaybackLock;
    }

    /**
     * Mutable, so one builder can make several independent instances, each holding the values set
     * at the time build was called.
     */
    public static class Builder {

        /**
         * Defaults: mobile use off, every other switch on.
         */
        private boolean allowedUsingMobileTemporarily = false;
        private boolean enabledQualitySelection = true;
        private boolean enabledDisplayDetector = true;
        private boolean enabledPlayerLog = true;
        private boolean enabledContinueWatching = true;
        private boolean enabledSimultaneousPlaybackLock = true;

        /**
         * Private, so builders come only from newBuilder or buildUpon.
         */
        private Builder() {
        }

        /**
         * Copies all six values, so calling build with no setter in between returns an equal copy
         * of the source.
         */
        private Builder(PlayerConfiguration configuration) {
            this.allowedUsingMobileTemporarily = configuration.allowedUsingMobileTemporarily;
            this.enabledQualitySelection = configuration.enabledQualitySelection;
            this.enabledDisplayDetector = configuration.enabledDisplayDetector;
            this.enabledPlayerLog = configuration.enabledPlayerLog;
            this.enabledContinueWatching = configuration.enabledContinueWatching;
            this.enabledSimultaneousPlaybackLock = configuration.enabledSimultaneousPlaybackLock;
        }

        public PlayerConfiguration build() {
            return new PlayerConfiguration(allowedUsingMobileTemporarily, enabledQualitySelection, enabledDisplayDetector,
                    enabledPlayerLog, enabledContinueWatching, enabledSimultaneousPlaybackLock);
        }

        /**
         * Returns the same builder for chaining, so
         * newBuilder().setAllowedUsingMobileTemporarily(true).build() differs from the default
         * only in this switch.
         */
        public Builder setAllowedUsingMobileTemporarily(boolean allowedUsingMobileTemporarily) {
            this.allowedUsingMobileTemporarily = allowedUsingMobileTemporarily;
            return this;
        }

        public Builder setEnabledContinueWatching(boolean enabledContinueWatching) {
            this.enabledContinueWatching = enabledContinueWatching;
            return this;
        }

        public Builder setEnabledDisplayDetector(boolean enabledDisplayDetector) {
            this.enabledDisplayDetector = enabledDisplayDetector;
            return this;
        }

        public Builder setEnabledPlayerLog(boolean enabledPlayerLog) {
            this.enabledPlayerLog = enabledPlayerLog;
            return this;
        }

        public Builder setEnabledQualitySelection(boolean enabledQualitySelection) {
            this.enabledQualitySelection = enabledQualitySelection;
            return this;
        }

        public Builder setEnabledSimultaneousPlaybackLock(boolean enabledSimultaneousPlaybackLock) {
            this.enabledSimultaneousPlaybackLock = enabledSimultaneousPlaybackLock;
            return this;
        }

    }

    /**
     * Setter calls on the returned builder leave this instance unchanged.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * The ParcelProperty name must match the constructor parameter name so Parceler can pair this
     * getter with its argument.
     */
    @ParcelProperty("allowedUsingMobileTemporarily")
    public boolean isAllowedUsingMobileTemporarily() {
        return allowedUsingMobileTemporarily;
    }

    @ParcelProperty("enabledContinueWatching")
    public boolean isEnabledContinueWatching() {
        return enabledContinueWatching;
    }

    @ParcelProperty("enabledDisplayDetector")
    public boolean isEnabledDisplayDetector() {
        return enabledDisplayDetector;
    }

    @ParcelProperty("enabledPlayerLog")
    public boolean isEnabledPlayerLog() {
        return enabledPlayerLog;
    }

    @ParcelProperty("enabledQualitySelection")
    public boolean isEnabledQualitySelection() {
        return enabledQualitySelection;
    }
    
    /**
     * Follows the same naming rule as the other getters.
     */
    @ParcelProperty("enabledSimultaneousPlaybackLock")
    public boolean isEnabledSimultaneousPlaybackLock() {
        return enabledSimultaneousPlaybackLock;
    }

}
