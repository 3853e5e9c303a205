package net.valmedex;

/**
 * Parameters of a purchase flow: the product, as its details came from a product query.
 */
public class ProductHelper {
    private SampleItem product;

    public static ProductHelper newBuilder() {
        return new ProductHelper();
    }

    public ProductHelper setProduct(SampleItem product) {
        this.product = product;
        return this;
    }

    /**
     * Returns this same instance, not a copy, so a later setProduct call also changes what was
     * built.
     */
    public ProductHelper build() {
        return this;
    }
}
