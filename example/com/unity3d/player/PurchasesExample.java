/*
 * Calls TrackingManager's purchase methods one after another, using inputs from
 * purchases.properties and the catalog loaded into BillingClientImpl first. init's config starts
 * from a default PurchaseRecord written as JSON, with only the auto-renew key replaced by the
 * input. Every call after init is followed by Example.idle(0), and the readiness checks run
 * through Example.onGameThread.
 */
package com.unity3d.player;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import net.valmedex.BillingClientImpl;
import net.valmedex.PurchaseRecord;
import net.valmedex.TrackingManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;

/**
 * Purchases: gives the billing stand-in the store's catalog (example/purchases-catalog.json), then
 * makes the game's TrackingManager calls with the inputs of example/purchases.properties. Each
 * result reaches Unity as a message, which the UnityPlayer stand-in prints.
 */
class PurchasesExample {

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== purchases");
        Properties in = Example.input("purchases.properties");
        BillingClientImpl.setCatalog(new JSONArray(new String(Files.readAllBytes(Paths.get("example/purchases-catalog.json")))));
        JSONObject config = new JSONObject();
        // writeJson fills the config with a default record's keys; the next line then overwrites
        // the entry keyed by AUTO_RENEW_FIELD's name. A missing autoRenew property parses as
        // false.
        new PurchaseRecord().writeJson(config);
        config.put(PurchaseRecord.AUTO_RENEW_FIELD.getName(), Boolean.parseBoolean(in.getProperty("autoRenew")));
        System.out.println("init(" + config + ")");
        TrackingManager.init(game.get(), config);
        Example.idle(0);
        // The method reference is passed to Example.onGameThread, which returns the value that is
        // printed.
        System.out.println("isReady() -> " + Example.onGameThread(TrackingManager::isReady));
        System.out.println("isEnabled() -> " + Example.onGameThread(TrackingManager::isEnabled));
        String type = in.getProperty("type");
        // Split on bare commas with no trimming, so "a, b" gives "a" and " b".
        String[] products = in.getProperty("products").split(",");
        for (String id : products) {
            System.out.println("trackPair(" + type + ", " + id + ") -> " + TrackingManager.trackPair(type, id));
            Example.idle(0);
        }
        // A second pass over the same products, started only after every trackPair call has
        // finished.
        for (String id : products) {
            System.out.println("trackWithData(" + type + ", " + id + ") -> " + TrackingManager.trackWithData(type, id));
            Example.idle(0);
        }
        System.out.println("trackWithId(" + type + ") -> " + TrackingManager.trackWithId(type));
        Example.idle(0);
        System.out.println("trackSimple(" + type + ") -> " + TrackingManager.trackSimple(type));
        Example.idle(0);
        String token = in.getProperty("consumeToken");
        // Only the first product is consumed, with the consumeToken input.
        System.out.println("trackTriple(" + type + ", " + products[0] + ", " + token + ") -> "
                + TrackingManager.trackTriple(type, products[0], token));
        Example.idle(0);
    }
}
