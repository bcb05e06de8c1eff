/*
 * Drives PluginHandler through the identity clients in one binder round trip and checks both sides
 * of it. send builds a fresh IdentityService, TaskSource and PluginHandler for each call and picks
 * the client and service descriptor from the kind, so after a call, service and source describe
 * only that exchange. call checks the transaction code and the three values the service read. It
 * also checks that the callback's answer completed the task with the request's string. The other
 * tests cover a null request answered as an error, and a request type that fails its cast before
 * anything is transacted.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.IdentityService;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import identity.AuthorizationCallbacks;
import identity.AuthorizationClientImpl;
import identity.AuthorizationService;
import identity.IdentityClient;
import identity.SignInCallbacks;
import identity.SignInClientImpl;
import identity.SignInService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import requests.IntentRequest;
import requests.StartRequest;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class IdentityCallsTest {
    /**
     * Both fields are replaced by every send, so assertions see only the latest exchange; read
     * stays null until a transaction arrives.
     */
    private IdentityService service;
    private TaskSource source;

    // Kinds 19 to 21 go to the authorization service, the others to the sign-in service, each
    // reached through a client built over the stand-in's binder.
    private void send(int kind, Object request) {
        boolean auth = kind >= 19 && kind <= 21;
        service = new IdentityService(auth ? AuthorizationService.DESCRIPTOR : SignInService.DESCRIPTOR);
        source = new TaskSource();
        // The kind goes to the constructor, but primary and secondary are fields, so both must be
        // set before accept sends the request through the given client and completes source.
        PluginHandler handler = new PluginHandler(kind);
        handler.primary = new IdentityClient();
        handler.secondary = request;
        handler.accept(auth ? new AuthorizationClientImpl(service) : new SignInClientImpl(service), source);
    }

    /**
     * One content string is checked three times: the request carries it in, the service reads it
     * back, and its answer becomes the task result.
     */
    private void call(int kind, Object request, int code, Class<?> callbacks, String content) {
        send(kind, request);
        assertEquals(code, service.code);
        // Read in order: callback binder, request content, metadata presence marker.
        assertEquals(Arrays.asList(callbacks, content, 1),
                Arrays.asList(service.read.get(0).getClass(), service.read.get(1), service.read.get(2)));
        assertEquals(content, source.result);
        assertNull(source.exception);
    }

    @Test
    public void eachKindSendsItsRequestAndTheAnswerCompletesTheTask() {
        // Each line is a complete exchange; because send replaces service and source, the five
        // calls never see each other's state.
        call(19, new RevokeAccessRequest("ann@example.com"), 3, AuthorizationCallbacks.class, "ann@example.com");
        call(20, new ClearTokenRequest("tok-1"), 4, AuthorizationCallbacks.class, "tok-1");
        call(21, new AuthorizationRequest("email"), 1, SignInCallbacks.class, "email");
        call(22, new IntentRequest("client-22"), 3, SignInCallbacks.class, "client-22");
        call(0, new StartRequest("client-0"), 1, SignInCallbacks.class, "client-0");
    }

    @Test
    public void errorAnswerSetsTheException() {
        // A null request is written as marker 0, and the stand-in answers it with an error.
        send(20, null);
        // subList(1, 3) skips the callback binder and shows the request read as null while the
        // metadata marker 1 is still written.
        assertEquals(Arrays.asList(null, 1), service.read.subList(1, 3));
        // The service answers status 1 with its message, so the task gets an exception and no
        // result.
        assertEquals("no request", source.exception.getMessage());
        assertNull(source.result);
    }

    @Test
    public void mismatchedKindFailsBeforeSending() {
        assertThrows(ClassCastException.class, () -> send(19, new ClearTokenRequest("tok-1")));
        assertNull(service.read);
        assertNull(source.result);
        assertNull(source.exception);
    }
}
