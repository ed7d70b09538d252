/*
 * Wraps a HotListResponse, or a subtype of it, as a view model by passing the given non-null model
 * straight to VM.
 */
package com.pridatra.reader.ui.hotSoundList.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.response.HotListResponse;

public class HotListResponseVM<T extends HotListResponse> extends VM<T> {


    /**
     * @param model 数据
     */
    public HotListResponseVM(@NonNull T model) {
        super(model);
    }
}
