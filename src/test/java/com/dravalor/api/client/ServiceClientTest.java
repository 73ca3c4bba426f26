/*
 * Runs ServiceClient end to end against a local WalletServer through HttpPostClient. Each test
 * starts its own server and points wallet.server at it, so the client's real base URL is never
 * contacted. registered walks a device through activation, and the tests check that activation
 * outlives the client and that a dead server gives BadBlockException.
 */
package com.dravalor.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravalor.core.model.address.Attributes;
import com.dravalor.core.model.address.Endpoint;
import com.dravalor.crypto.params.PayloadSource;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.utils.HttpPostClient;
import com.dravalor.stub.server.WalletServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServiceClientTest {
    private WalletServer server;

    /**
     * In-memory PayloadSource; the token test relies on two clients sharing one instance.
     */
    static class Store implements PayloadSource {
        byte[] payload;

        public void setPayload(byte[] payload) {
            this.payload = payload;
        }

        public byte[] getPayload() {
            return payload;
        }
    }

    @Before
    public void start() throws Exception {
        server = new WalletServer();
        server.start(0);
        // Makes HttpPostClient post to this server instead of the base URL's host.
        System.setProperty("wallet.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so that later tests in the same JVM post to their own URLs.
        System.clearProperty("wallet.server");
    }

    private static ServiceClient client(String device, PayloadSource store) {
        Attributes identity = new Attributes();
        identity.imei = device;
        Endpoint platform = new Endpoint();
        platform.appVersion = "1.2";
        // wallet.server replaces this URL's host, so only the path /nix reaches the local server.
        return new ServiceClient("https://api-test.wallet.example/nix", "1", identity, store, new HttpPostClient(), "Android test", platform);
    }

    /** A client whose device registered +15550001 and entered the code the stand-in texted to it. */
    private ServiceClient registered(String device, PayloadSource store) throws Exception {
        ServiceClient client = client(device, store);
        try {
            // An unregistered device's handshake is expected to throw a ServerException naming the
            // number to text and a six-digit body.
            client.handshake();
            fail("a new device is not activated");
        } catch (ServerException e) {
            assertEquals("+15555550100", e.getRecipient());
            assertTrue(e.getSmsBody().matches("[0-9]{6}"));
        }
        assertEquals(2, client.registerMobile("+15550001").getStatus());
        List<String> sms = server.smsTo("+15550001");
        // Takes the latest text sent to the number and keeps what follows its last colon as the
        // code.
        assertEquals(2, client.validateSmsCode(sms.get(sms.size() - 1).replaceAll(".*:", "")));
        // After validation the same handshake is expected to succeed.
        client.handshake();
        return client;
    }

    @Test
    public void registeredDeviceKeepsItsTokenAcrossClients() throws Exception {
        Store store = new Store();
        registered("imei-1", store);
        // A new client with the same device and Store handshakes without registering again.
        client("imei-1", store).handshake();
    }

    @Test(expected = BadBlockException.class)
    public void stoppedServerGivesBadBlock() throws Exception {
        // With the server stopped nothing answers at the address, and the handshake is expected to
        // raise BadBlockException.
        server.stop();
        client("imei-3", new Store()).handshake();
    }
}
