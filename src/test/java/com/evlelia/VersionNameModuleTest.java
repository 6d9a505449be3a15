/*
 * Checks that getAppVersion answers one JSON string holding the version code as a number and the
 * name as a string, code first.
 */
package com.evlelia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionNameModuleTest {
    @Test
    public void getAppVersionReportsTheManifestsVersion() {
        Host.Answer answer = new Host.Answer();
        Host.<VersionNameModule>module("VersionNameModule").getAppVersion(answer);
        assertEquals("{\"code\":1,\"version\":\"1.0\"}", answer.args[0]);
    }
}
