/*
 * Checks that Codable structs survive both encodings that JsonMapper offers. Each struct is built
 * with fromJson. roundTrip then encodes it to bytes and to JSON, decodes each, and expects a value
 * equal to the original. The shipped ads.json asset is parsed the same way.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest {
    // PlacementConfig holds bool, i32, i64, string and a list of lists of AdUnitConfig structs; Article3
    // adds double, and AdSettings2 (the shipped ad settings) a map of placements. The keys are the
    // descriptors' own names.
    @Test
    public void structsWithEveryFieldKindRoundTripThroughBinaryAndJson() throws Exception {
        // A non-ASCII name and a timestamp of 1L << 40, which is past the int range, test string
        // encoding and 64-bit integers.
        JSONObject unit = new JSONObject()
                .put(AdUnitConfig.enabledField.getName(), false)
                .put(AdUnitConfig.nameField.getName(), "unit \u00e9")
                .put(AdUnitConfig.priorityField.getName(), 3)
                .put(AdUnitConfig.timestampField.getName(), 1L << 40);
        // DEADLINE is one above Long.MIN_VALUE and COUNT is negative. ITEMS holds a first inner
        // list with a full unit and an empty object, and a second inner list that is empty.
        JSONObject placement = new JSONObject()
                .put(PlacementConfig.ACTIVE_FIELD.name(), false)
                .put(PlacementConfig.COUNT_FIELD.name(), -7)
                .put(PlacementConfig.DEADLINE_FIELD.name(), Long.MIN_VALUE + 1)
                .put(PlacementConfig.NAME_FIELD.name(), "placement")
                .put(PlacementConfig.ITEMS_FIELD.name(), new JSONArray()
                        .put(new JSONArray().put(unit).put(new JSONObject()))
                        .put(new JSONArray()));
        PlacementConfig record = JsonMapper.fromJson(placement, PlacementConfig.class);
        // -7 coming back shows that the negative i32 survives fromJson before any round trip.
        assertEquals(-7, record.getCount());
        roundTrip(record, PlacementConfig.class);

        // Only the price comes from JSON; the title is set through its setter, so both routes to a
        // field are round-tripped.
        Article3 article = JsonMapper.fromJson(new JSONObject()
                .put(Article3.priceKey.getName(), -2.75), Article3.class);
        article.setTitle("title");
        roundTrip(article, Article3.class);

        // The path is relative to the working directory, so the test has to run from the module
        // root where src/main/assets lives.
        AdSettings2 settings = JsonMapper.fromJson(new JSONObject(
                new String(Files.readAllBytes(Paths.get("src/main/assets/ads.json")), "UTF-8")), AdSettings2.class);
        // The "banner" entry of the placements map is decoded into the same class as the
        // hand-built PlacementConfig.
        assertEquals(record.getClass(), settings.getPlacements().get("banner").getClass());
        roundTrip(settings, AdSettings2.class);
    }

    /**
     * Equality of the decoded value relies on the Codable type's equals, which compares field
     * contents.
     */
    private static <T extends Codable> void roundTrip(T value, Class<T> cls) {
        byte[] bytes = JsonMapper.toBytes(value);
        assertNotNull(bytes);
        assertEquals(value, JsonMapper.fromBytes(bytes, cls));
        assertEquals(value, JsonMapper.fromJson(JsonMapper.toJson(value), cls));
    }
}
