package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's store calls through TrackingManager, answered by the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    @Before
    public void setUp() throws Exception {
        UnityPlayer.messages.clear();
        // The catalog knows only the in-app product "coins"; the tests use "gems" as the unknown
        // product.
        BillingClientImpl.setCatalog(new JSONArray().put(new JSONObject().put("productId", "coins").put("type", "inapp")));
        // The game's order: its activity is up before its scripts call init from it.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityMessageQueue.markPaused(game);
        AnalyticsTracker.init(game, JsonMapper.toJson(new AnalyticsConfig()));
        // foregroundActivity is static, so a value left by an earlier test is cleared before init.
        TrackingManager.foregroundActivity = null;
        TrackingManager.init(game, JsonMapper.toJson(new PurchaseRecord()));
        // Idling delivers the messages that init posted, such as the send-status answer that the
        // first test reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game calls from its own thread; isReady/isEnabled wait for the main thread. */
    private static <T> T onGameThread(Callable<T> call) throws Exception {
        // The call runs on its own thread while this thread keeps idling the main looper every 5
        // ms. Without that, a call that waits for the main thread would never return, because
        // Robolectric's main looper only advances when idled.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    /** The last Unity message sent as this method (and for this request, when given). */
    private static JSONObject result(String method, String requestId) throws Exception {
        // Posted answers reach UnityPlayer.messages only once the main looper runs, so it is idled
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject found = null;
        // Each message is [object, method, JSON data]; the loop keeps the last match, so a later
        // answer for the same method wins.
        for (String[] m : UnityPlayer.messages) {
            JSONObject data = new JSONObject(m[2]);
            if (m[0].equals(ResponseKeys.UNITY_OBJECT) && m[1].equals(method)
                    && (requestId == null || requestId.equals(data.optString(ResponseKeys.KEY_REQUEST_ID)))) {
                found = data;
            }
        }
        assertNotNull("no " + method + " message", found);
        return found;
    }

    @Test
    public void initConnectsUnlessAutoRenewIsOff() throws Exception {
        // Code 0 in the send-status message means the connection set up by init succeeded.
        assertEquals(0, result(ResponseKeys.ACTION_SEND_STATUS, null).getInt(ResponseKeys.KEY_CODE));
        assertTrue(onGameThread(TrackingManager::isReady));
        assertTrue(onGameThread(TrackingManager::isEnabled));

        JSONObject off = JsonMapper.toJson(new PurchaseRecord());
        off.put(PurchaseRecord.AUTO_RENEW_FIELD.getName(), false);
        // Re-initialising with AUTO_RENEW false turns isEnabled off for later calls.
        TrackingManager.init(RuntimeEnvironment.getApplication(), off);
        assertFalse(onGameThread(TrackingManager::isEnabled));
    }

    @Test
    public void trackPairAnswersTheCatalogsDetails() throws Exception {
        // trackPair returns the request id, and its answer lists the catalog entry for "coins".
        JSONArray items = result(ResponseKeys.ACTION_SUBSCRIBE_OK, TrackingManager.trackPair("inapp", "coins"))
                .getJSONArray(ResponseKeys.KEY_ITEMS);
        assertEquals("coins", items.getJSONObject(0).getString("productId"));
        // An unknown product is answered with the same method but an empty item list, not an
        // error.
        JSONObject unknown = result(ResponseKeys.ACTION_SUBSCRIBE_OK, TrackingManager.trackPair("inapp", "gems"));
        assertEquals(0, unknown.getJSONArray(ResponseKeys.KEY_ITEMS).length());
    }

    @Test
    public void trackWithDataLaunchesAFlowThatEndsUnpaid() throws Exception {
        // The flow for a known product launches with code 0. The purchase update that follows has
        // code 1 and no items, so nothing was bought.
        assertEquals(0, result(ResponseKeys.ACTION_QUERY_OK, TrackingManager.trackWithData("inapp", "coins")).getInt(ResponseKeys.KEY_CODE));
        JSONObject update = result(ResponseKeys.EVENT_MESSAGES, null);
        assertEquals(1, update.getInt(ResponseKeys.KEY_CODE));
        assertFalse(update.has(ResponseKeys.KEY_ITEMS));
        // An unknown product fails to launch with code 101.
        assertEquals(101, result(ResponseKeys.ACTION_QUERY_ERROR, TrackingManager.trackWithData("inapp", "gems")).getInt(ResponseKeys.KEY_CODE));
    }

    @Test
    public void trackWithIdAnswersAnEmptyHistory() throws Exception {
        JSONObject history = result(ResponseKeys.ACTION_FETCH_RESULT, TrackingManager.trackWithId("inapp"));
        assertEquals(0, history.getInt(ResponseKeys.KEY_CODE));
        assertEquals(0, history.getJSONArray(ResponseKeys.KEY_ITEMS).length());
    }

    @Test
    public void trackSimpleListsAPurchaseThatTrackTripleConsumesOnce() throws Exception {
        String token = ((BillingClientImpl) TrackingManager.billingClient).addPurchase("inapp", "coins");
        JSONArray owned = result(ResponseKeys.ACTION_CACHE_RESULT, TrackingManager.trackSimple("inapp")).getJSONArray(ResponseKeys.KEY_ITEMS);
        assertEquals(token, owned.getJSONObject(0).getString("purchaseToken"));

        JSONObject done = result(ResponseKeys.EVENT_REPORT_DONE, TrackingManager.trackTriple("inapp", "coins", token));
        assertEquals(token, done.getString(ResponseKeys.KEY_TOKEN));
        // Consuming the same token a second time is reported as failed, with code 8.
        assertEquals(8, result(ResponseKeys.EVENT_REPORT_FAILED, TrackingManager.trackTriple("inapp", "coins", token)).getInt(ResponseKeys.KEY_CODE));
        // After the consume, the owned list for "inapp" is empty.
        JSONObject none = result(ResponseKeys.ACTION_CACHE_RESULT, TrackingManager.trackSimple("inapp"));
        assertEquals(0, none.getInt(ResponseKeys.KEY_CODE));
        assertEquals(0, none.getJSONArray(ResponseKeys.KEY_ITEMS).length());
    }
}
