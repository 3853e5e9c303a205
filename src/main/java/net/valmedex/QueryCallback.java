package net.valmedex;

import java.util.List;

/** Receives the product details of a product query. */
public interface QueryCallback {
    void onResult(int result, List<SampleItem> products);
}
