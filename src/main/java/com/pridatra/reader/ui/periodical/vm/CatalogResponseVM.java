/*
 * Wraps a CatalogResponse, or any subtype of it, as a view model by passing the non-null model to
 * the VM base class.
 */
package com.pridatra.reader.ui.periodical.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;

public class CatalogResponseVM<T extends CatalogResponse> extends VM<T> {
    public CatalogResponseVM(@NonNull T model) {
        super(model);
    }
}
