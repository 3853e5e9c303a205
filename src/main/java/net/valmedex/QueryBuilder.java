package net.valmedex;

import java.util.List;

/**
 * Parameters of a product query: the product type and the product ids.
 */
public class QueryBuilder {
    private String type;
    private List<String> productIds;

    public static QueryBuilder newBuilder() {
        return new QueryBuilder();
    }

    public QueryBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public QueryBuilder setProductIds(List<String> productIds) {
        this.productIds = productIds;
        return this;
    }

    public QueryBuilder build() {
        return this;
    }

    public String getType() {
        return type;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
