/*
 * Keeps provider setup in a lazily created singleton. initialize copies the caller's options map
 * and instantiates by reflection every ProviderConfiguration named in
 * AvailableProviderConfiguration. It then sorts each configuration's banner, video, native and
 * combined adapter classes into separate sets, keeping only classes annotated with Provider. The
 * configurations must be loaded before the adapter passes, since each pass iterates them. Provider
 * initialization itself waits for a listener that AdManager calls once the ad id is initialized.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.provider.ProviderConfiguration;
import com.naver.gfpsdk.provider.ProviderType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

/**
 * AdProviderManager holds the provider options and the adapter classes of each provider,
 * and initializes each provider.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdProviderManager {

    private static final String LOG_TAG = "AdProviderManager";

    /**
     * Created on the first getInstance call; package-visible so tests can set it.
     */
    @VisibleForTesting
    static AdProviderManager instance;

    /**
     * Cleared and refilled from the caller's map on each initialize, so options from an earlier
     * call do not linger.
     */
    @VisibleForTesting
    final EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap =
            new EnumMap<>(ProviderType.class);
    @VisibleForTesting
    final Set<ProviderConfiguration> providerConfigurations =
            new HashSet<>();

    /**
     * Unlike the options map and configurations, the adapter sets are never cleared, so a repeated
     * initialize adds to them; being sets, they hold each class once.
     */
    @VisibleForTesting
    final Set<Class<? extends GfpAdAdapter>> bannerAdapterClasses =
            new HashSet<>();
    @VisibleForTesting
    final Set<Class<? extends GfpVideoAdAdapter>> videoAdapterClasses =
            new HashSet<>();
    @VisibleForTesting
    final Set<Class<? extends GfpNativeAdAdapter>> nativeAdapterClasses =
            new HashSet<>();
    @VisibleForTesting
    final Set<Class<? extends GfpCombinedAdAdapter>> combinedAdapterClasses =
            new HashSet<>();

    @VisibleForTesting
    AdProviderManager() {
    }

    /**
     * Lazily creates the single instance on the first call and returns that instance afterward.
     */
    public static AdProviderManager getInstance() {
        if (instance == null) {
            instance = new AdProviderManager();
        }
        return instance;
    }

    /**
     * Returns null when initialize supplied no options for that type.
     */
    public final @Nullable GfpProviderOptions findProviderOptionsByProviderType(@NonNull ProviderType providerType) {
        return providerOptionsMap.get(providerType);
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    Set<Class<? extends GfpAdAdapter>> getBannerAdAdapters() {
        return bannerAdapterClasses;
    }

    /**
     * Builds a new union of banner, native and combined adapter classes on each call, so changes
     * to the result do not touch the stored sets.
     */
    Set<Class<? extends GfpAdAdapter>> getBannerNativeAdAdapters() {
        Set<Class<? extends GfpAdAdapter>> adapters = new HashSet<>();
        adapters.addAll(bannerAdapterClasses);
        adapters.addAll(nativeAdapterClasses);
        adapters.addAll(combinedAdapterClasses);
        return adapters;
    }

    Set<Class<? extends GfpNativeAdAdapter>> getNativeAdAdapters() {
        return nativeAdapterClasses;
    }

    Set<Class<? extends GfpVideoAdAdapter>> getVideoAdAdapters() {
        return videoAdapterClasses;
    }

    /**
     * Order matters: the four adapter passes iterate providerConfigurations and would find nothing
     * before it is filled. The context is captured by the listener and used only when AdManager
     * signals that the ad id is ready.
     */
    void initialize(@NonNull Context context, @NonNull EnumMap<ProviderType, GfpProviderOptions> optionsMap) {
        setProviderOptionsMap(optionsMap);
        setProviderConfigurations();
        setBannerAdAdapters();
        setVideoAdAdapters();
        setNativeAdAdapters();
        setCombinedAdAdapters();
        AdManager.getInstance().setAdIdInitializedListener(() -> initializeProvider(context));
    }

    @VisibleForTesting
    void initializeProvider(@NonNull Context context) {
        // Each loaded configuration receives the same context; configurations that failed to load
        // in setProviderConfigurations are absent and so skipped.
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            providerConfiguration.initialize(context);
        }
    }

    /**
     * Adds a configuration's banner adapter only when it is non-null and carries the Provider
     * annotation. A missing annotation, or an IncompatibleClassChangeError or AssertionError while
     * reading it, is logged and the class left out, so one bad adapter does not stop the rest. The
     * other three adapter passes follow the same pattern.
     */
    @VisibleForTesting
    void setBannerAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpAdAdapter> bannerAdAdapter = providerConfiguration.getBannerAdAdapter();
            if (bannerAdAdapter != null) {
                try {
                    Provider providerAnnotation = bannerAdAdapter.getAnnotation(Provider.class);
                    if (providerAnnotation == null) {
                        GfpLogger.w(LOG_TAG, bannerAdAdapter.getSimpleName() + "(Banner adapter) has no provider annotation.");
                        continue;
                    }
                    bannerAdapterClasses.add(bannerAdAdapter);
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    void setCombinedAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpCombinedAdAdapter> combinedAdAdapter = providerConfiguration.getCombinedAdAdapter();
            if (combinedAdAdapter != null) {
                try {
                    Provider providerAnnotation = combinedAdAdapter.getAnnotation(Provider.class);
                    if (providerAnnotation == null) {
                        GfpLogger.w(LOG_TAG, combinedAdAdapter.getSimpleName() + "(CombinedAdapter) has no provider annotation.");
                        continue;
                    }
                    combinedAdapterClasses.add(combinedAdAdapter);
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    void setNativeAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpNativeAdAdapter> nativeAdAdapter = providerConfiguration.getNativeAdAdapter();
            if (nativeAdAdapter != null) {
                try {
                    Provider providerAnnotation = nativeAdAdapter.getAnnotation(Provider.class);
                    if (providerAnnotation == null) {
                        GfpLogger.w(LOG_TAG, nativeAdAdapter.getSimpleName() + "(NativeAdapter) has no provider annotation.");
                        continue;
                    }
                    nativeAdapterClasses.add(nativeAdAdapter);
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    void setProviderConfigurations() {
        // Clearing first makes repeated calls reload the configurations rather than accumulate
        // them.
        this.providerConfigurations.clear();
        for (String className : AvailableProviderConfiguration.getClassNamesSet()) {
            try {
                // Any class that cannot be found, instantiated through its no-argument
                // constructor, or cast to ProviderConfiguration is logged and skipped, so only
                // configurations present at runtime are used.
                Class<?> clazz = Class.forName(className);
                ProviderConfiguration providerConfiguration = (ProviderConfiguration) clazz.newInstance();
                this.providerConfigurations.add(providerConfiguration);
            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration.");
            }
        }
    }

    @VisibleForTesting
    void setProviderOptionsMap(@NonNull EnumMap<ProviderType, GfpProviderOptions> optionsMap) {
        providerOptionsMap.clear();
        providerOptionsMap.putAll(optionsMap);
    }

    @VisibleForTesting
    void setVideoAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class<? extends GfpVideoAdAdapter> videoAdAdapter = providerConfiguration.getVideoAdAdapter();
            if (videoAdAdapter != null) {
                try {
                    Provider providerAnnotation = videoAdAdapter.getAnnotation(Provider.class);
                    if (providerAnnotation == null) {
                        GfpLogger.w(LOG_TAG, videoAdAdapter.getSimpleName() + "(VideoAdapter) has no provider annotation.");
                        continue;
                    }
                    videoAdapterClasses.add(providerConfiguration.getVideoAdAdapter());
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }
}
