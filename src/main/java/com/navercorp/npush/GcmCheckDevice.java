/*
 * Checks whether the device and the app manifest are set up for cloud push messaging, and reports
 * the outcome as an integer code rather than by throwing. gcmCheckDevice only confirms that the
 * Google services framework package is installed. gcmCheckManifest runs a fixed sequence of checks
 * and returns at the first failure. The sequence is the C2D_MESSAGE permission, then receivers
 * guarded by the SEND permission, then the npush services, and last the intent service named by
 * GcmSettings.
 */
package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GcmCheckDevice {
    /**
     * Result codes shared by every check; zero means success, and callers compare against
     * CHECK_SUCCESS.
     */
    protected static final int CHECK_SUCCESS = 0;
    protected static final int MANIFEST_EXCEPTION_PERMISSION = 1;
    protected static final int MANIFEST_EXCEPTION_RECEIVER = 2;
    protected static final int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
    protected static final int MANIFEST_EXCEPTION_SERVICE = 4;
    protected static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;
    /**
     * The package looked up by gcmCheckDevice; if it is not installed, the device check fails with
     * UNSUPPORTED_OPERATION_EXCEPTION.
     */
    private static final String GSF_PACKAGE = "com.google.android.gsf";

    /**
     * Resolves an explicit intent for the class name that GcmSettings gives, within this app's own
     * package; an empty result means the manifest declares no such service.
     */
    private static int checkIntentService(Context context) {
        String receiverName = GcmSettings.getIntentServiceClassName(context);
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setClassName(context.getPackageName(), receiverName);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
        if (infos.isEmpty()) {
            return MANIFEST_EXCEPTION_INTENTSERVICE;
        }

        return CHECK_SUCCESS;
    }

    /**
     * Passes only when at least one in-package receiver handles the action and every such receiver
     * is in allowedReceivers; for example, allowed {A} with receivers A and B fails on B.
     */
    private static int checkReceiver(Context context, Set<String> allowedReceivers, String action) {
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();

        Intent intent = new Intent(action);
        // Limiting the query to this package keeps other apps' receivers out of the comparison.
        intent.setPackage(pkgName);
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

        if (receivers.isEmpty()) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        GcmLogger.verbose("[GCMRegistrar] Found " + receivers.size() + " receivers for action " + action);

        // make sure receivers match
        for (ResolveInfo receiver : receivers) {
            String name = receiver.activityInfo.name;
            if (!allowedReceivers.contains(name)) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }
        }

        return CHECK_SUCCESS;
    }

    /**
     * Applies the same all-must-be-allowed rule as checkReceiver to services, reading serviceInfo
     * because queryIntentServices fills that field instead of activityInfo.
     */
    private static int checkService(Context context, Set<String> allowedReceivers, String action) {
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();

        Intent intent = new Intent(action);
        intent.setPackage(pkgName);
        List<ResolveInfo> receivers = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);

        if (receivers.isEmpty()) {
            return MANIFEST_EXCEPTION_SERVICE;
        }

        GcmLogger.verbose("[GCMRegistrar] Found " + receivers.size() + " services for action " + action);

        // make sure receivers match
        for (ResolveInfo receiver : receivers) {
            String name = receiver.serviceInfo.name;
            GcmLogger.verbose("[GCMRegistrar] Found service name : " + name);

            if (!allowedReceivers.contains(name)) {
                return MANIFEST_EXCEPTION_SERVICE;
            }
        }

        return CHECK_SUCCESS;
    }

    public static int gcmCheckDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only presence matters; flag 0 asks for no extra details, and NameNotFoundException
            // signals that the package is absent.
            packageManager.getPackageInfo(GSF_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return UNSUPPORTED_OPERATION_EXCEPTION;
        }

        return CHECK_SUCCESS;
    }

    /**
     * Checks if the application manifest is correctly configured.
     */
    public static int gcmCheckManifest(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // The name is built from the package name, so com.example.app needs
        // com.example.app.permission.C2D_MESSAGE.
        String permissionName = packageName + ".permission.C2D_MESSAGE";

        // check permission
        try {
            // The returned info is discarded; reaching the next step means the permission exists.
            pm.getPermissionInfo(permissionName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return MANIFEST_EXCEPTION_PERMISSION;
        }

        // check receiver
        PackageInfo receiversInfo;
        try {
            // GET_RECEIVERS is needed so that the receivers array is filled in.
            receiversInfo = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        ActivityInfo[] receivers = receiversInfo.receivers;
        // The array can be null when the package declares no receivers, so both null and empty
        // fail.
        if (receivers == null || receivers.length == 0) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        GcmLogger.verbose("[GCMRegistrar] number of receivers for " + packageName + ": " + receivers.length);
        Set<String> allowedReceivers = new HashSet<>();

        // Only receivers protected by the SEND permission become allowed; checkReceiver later
        // rejects any other receiver that handles the actions.
        for (ActivityInfo receiver : receivers) {
            if ("com.google.android.c2dm.permission.SEND".equals(receiver.permission)) {
                allowedReceivers.add(receiver.name);
            }
        }

        if (allowedReceivers.isEmpty()) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        // Both the registration and the receive actions must resolve only to allowed receivers.
        if (checkReceiver(context, allowedReceivers, "com.google.android.c2dm.intent.REGISTRATION") != CHECK_SUCCESS) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        if (checkReceiver(context, allowedReceivers, "com.google.android.c2dm.intent.RECEIVE") != CHECK_SUCCESS) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        // check service
        PackageInfo servicesInfo;
        try {
            // A separate lookup with GET_SERVICES, because the earlier result was requested only
            // with receivers.
            servicesInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return MANIFEST_EXCEPTION_SERVICE;
        }

        ServiceInfo[] services = servicesInfo.services;
        if (services == null || services.length == 0) {
            return MANIFEST_EXCEPTION_SERVICE;
        }

        GcmLogger.verbose("[GCMRegistrar] number of services for " + packageName + ": " + services.length);
        Set<String> allowedService = new HashSet<>();

        // The allowed set holds at most these two class names, whatever other services the
        // manifest declares.
        for (ServiceInfo service : services) {
            if ("com.navercorp.npush.gcm.GcmService".equals(service.name) || "com.navercorp.npush.gcm.GcmInstanceIDService".equals(service.name)) {
                allowedService.add(service.name);
            }
        }

        if (allowedService.isEmpty()) {
            return MANIFEST_EXCEPTION_SERVICE;
        }

        // Every in-package service that handles these actions must be one of the allowed npush
        // services.
        if (checkService(context, allowedService, "com.google.android.c2dm.intent.RECEIVE") != CHECK_SUCCESS) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        if (checkService(context, allowedService, "com.google.android.gms.iid.InstanceID") != CHECK_SUCCESS) {
            return MANIFEST_EXCEPTION_RECEIVER;
        }

        // This is the last step, and its code is returned as is.
        return checkIntentService(context);
    }
}
