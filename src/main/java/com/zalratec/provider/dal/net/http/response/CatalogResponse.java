package com.zalratec.provider.dal.net.http.response;

import com.zalratec.provider.dal.net.http.entity.Category;
import java.util.List;

/**
 * The categories of topics, or the parts of a periodical.
 */
public class CatalogResponse extends BaseHttpResponse {
    private List<Category> items;

    public List<Category> getItems() {
        return items;
    }
}
