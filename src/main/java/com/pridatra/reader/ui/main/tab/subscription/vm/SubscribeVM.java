/*
 * Generic view-model that wraps a non-null Subscribe (or a subtype) and passes it straight to VM.
 */
package com.pridatra.reader.ui.main.tab.subscription.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.db.model.Subscribe;

public class SubscribeVM<T extends Subscribe> extends VM<T> {

    public SubscribeVM(@NonNull T model) {
        super(model);
    }
}
