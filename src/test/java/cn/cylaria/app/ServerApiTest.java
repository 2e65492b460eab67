/*
 * API tests: each one calls ServerApi through await and checks the Reply it gets, whose response,
 * text and failure fields hold a parsed response, a message from the server or a transport or
 * parse failure. They cover login, addresses, paging of the goods list and the failure path.
 */
package cn.cylaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.LoginData;
import cn.cylaria.stubserver.ShopServer;

/** The API round trip: ServerApi, ApiExecutor and the response types against the shop server stand-in. */
public class ServerApiTest extends ShopTestBase {

    static ServerApi api() {
        return ServerApi.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registeredUserLogsInAndIsKept() {
        LoginData user = registerAndLogin("amy");
        assertEquals("amy", user.getUser_nick());
        // Login also stores the user id and nickname in AppPreferences.
        assertEquals(user.getUser_id(), AppPreferences.peekInstance().getUserId2());
        assertEquals("amy", AppPreferences.peekInstance().getUserNick());
    }

    @Test
    public void wrongPasswordReachesOnTextWithTheServersMessage() {
        registerAndLogin("bob");
        // A rejected login yields no response, only text carrying the server's message, which must
        // mention the password.
        Reply reply = await(r -> api().loginWithPassword("bob", "wrong", "T", r));
        assertNull(reply.response);
        assertNotNull(reply.text);
        assertTrue(reply.text.toLowerCase().contains("password"));
    }

    @Test
    public void addressAddedComesBackAndDeletingRemovesIt() {
        registerAndLogin("cid");
        await(r -> api().addAddress("11", "Beijing", "1101", "Beijing", "110101", "Dongcheng", "Cid", "13800000000",
                "1 Main Street", r, "T"));
        // The address list comes back as a DataArrayResponse whose data holds AddressQueryData
        // items.
        List<?> addresses = ((DataArrayResponse<?>) await(r -> api().loadAddresses(r, "T")).response).getData();
        assertEquals(1, addresses.size());
        AddressQueryData address = (AddressQueryData) addresses.get(0);
        assertEquals("1 Main Street", address.getDetail_address());

        await(r -> api().deleteAddress(address.getId(), r, "T"));
        // With no addresses left, the data list comes back null, not empty.
        assertNull(((DataArrayResponse<?>) await(r -> api().loadAddresses(r, "T")).response).getData());
    }

    @Test
    public void goodsListPagesByOffsetAndLimit() {
        // Two items from offset 0 and two from offset 2; the first goods ids of the two pages must
        // differ.
        List<?> first = ((DataArrayResponse<?>) await(r -> api().loadGoodsList(null, 2, 0, true, r)).response).getData();
        List<?> second = ((DataArrayResponse<?>) await(r -> api().loadGoodsList(null, 2, 2, true, r)).response).getData();
        assertEquals(2, first.size());
        assertEquals(2, second.size());
        assertTrue(!((CheapGoods) first.get(0)).getGoods_id().equals(((CheapGoods) second.get(0)).getGoods_id()));
    }

    @Test
    public void replyThatDoesNotParseOrNoServerReachesOnFailure() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress().getPort() reads back for
        // BASE_URL.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "<html>not json</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        // Every response is an HTML body with status 200, so only parsing can fail, and that must
        // reach failure.
        AppConfig.BASE_URL = "http://127.0.0.1:" + garbage.getAddress().getPort() + "/index.php?";
        Reply reply = await(r -> api().loadGoodsList(null, 2, 0, true, r));
        garbage.stop(0);
        assertNotNull(reply.failure);

        // A server started and then stopped at once gives an address with no server running, so
        // the request itself fails.
        ShopServer stopped = ShopServer.start(0);
        stopped.stop();
        AppConfig.BASE_URL = stopped.baseUrl();
        assertNotNull(await(r -> api().loadGoodsList(null, 2, 0, true, r)).failure);
    }
}
