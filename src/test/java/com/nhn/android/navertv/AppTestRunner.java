/*
 * Extends the Robolectric runner. The constructor marks the VM as Dalvik. Before each test, the
 * sandbox is told to install content providers, the application is set up, and then DeviceHost
 * installs the other apps.
 */
package com.nhn.android.navertv;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the device, creating the manifest's content providers before Application.onCreate as Android
 * does (the app's base.Initializer provider sets up what NGlobalApplication uses), with the device's other apps
 * installed (DeviceHost).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // the device's VM: libraries that ask (Retrofit: callbacks on the main thread) act as they do on Android
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Called by reflection because the environment comes from the sandbox's own class loader.
        // This must come before super.beforeTest, which creates the Application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Loaded through the sandbox so DeviceHost sees the sandbox's Android classes;
        // invoke(null) calls a static method.
        sandbox.bootstrappedClass(DeviceHost.class).getMethod("installApps").invoke(null);
    }
}
