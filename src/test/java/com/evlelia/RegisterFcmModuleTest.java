/*
 * Registers and then unregisters the token that FirebaseInstanceId gives. It checks each success
 * message, and that the registrar s.a returns for the application first gains and then loses that
 * token. The error callback must never fire.
 */
package com.evlelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.iid.FirebaseInstanceId;

import g.e.a.a.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterFcmModuleTest {
    @Test
    public void registersThenDeletesTheToken() {
        RegisterFcmModule module = Host.module("RegisterFcm");
        String token = FirebaseInstanceId.getInstance().getToken();
        Host.Answer error = new Host.Answer();
        Host.Answer success = new Host.Answer();

        module.registerPushToken(error, success);
        assertEquals("Token registered", success.args[0]);
        assertTrue(s.a(RuntimeEnvironment.getApplication()).tokens.contains(token));

        module.unregisterPushToken(error, success);
        assertEquals("Token deleted", success.args[0]);
        assertFalse(s.a(RuntimeEnvironment.getApplication()).tokens.contains(token));
        // args is still null only if error was never invoked during either call.
        assertEquals(null, error.args);
    }
}
