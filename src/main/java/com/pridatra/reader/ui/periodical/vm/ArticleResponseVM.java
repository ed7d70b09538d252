/*
 * Wraps an ArticleResponse, or any subtype of it, as a view model by passing the non-null model to
 * the VM base class.
 */
package com.pridatra.reader.ui.periodical.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.response.ArticleResponse;

public class ArticleResponseVM<T extends ArticleResponse> extends VM<T> {
    public ArticleResponseVM(@NonNull T model) {
        super(model);
    }
}
