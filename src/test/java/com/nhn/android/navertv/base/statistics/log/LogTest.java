package com.nhn.android.navertv.base.statistics.log;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.ui.DelegationActivity;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * Logs: opening the app from the launcher logs the launch screen's launch event (integrated log, kept in its file
 * queue) and what the app does meanwhile (MCMS logs); their loggers' schedulers send them to the server's log routes.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static boolean logged(Predicate<String> log) {
        return ContentServer.logs().stream().anyMatch(log);
    }

    @Test
    public void launchScreenLogsReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        grantPermissions(app);
        Robolectric.buildActivity(DelegationActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())).setup();
        Predicate<String> launch = log -> log.startsWith("/log/pushCommonLog ") && log.contains("\"LAUNCH_APP\"");
        Predicate<String> mcms = log -> log.startsWith("/mcmsLog?");
        runUntil(() -> logged(launch) && logged(mcms), 100);

        assertTrue(logged(launch));
        assertTrue(logged(mcms));
    }
}
