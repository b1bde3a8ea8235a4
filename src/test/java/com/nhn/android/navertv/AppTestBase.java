/*
 * Subclasses inherit the runner, the qualifiers and the per-test server lifecycle. JUnit runs a
 * base class's @Before method before a subclass's own.
 */
package com.nhn.android.navertv;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * What the app's tests of its screens share: they run on AppTestRunner's device at a phone's size, with the content
 * server started before each test and stopped after it.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    @Before
    public void startContentServer() throws Exception {
        ContentServer.start();
    }

    @After
    public void stopContentServer() {
        // Runs even when the test fails, so the next test starts a fresh server.
        ContentServer.stop();
    }
}
