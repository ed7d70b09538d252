/*
 * Wraps a JokeResponse or a subtype as a view model; JokePresenter builds one for each fetched
 * response.
 */
package com.pridatra.reader.ui.joke.vm;

import android.support.annotation.NonNull;

import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.net.http.response.JokeResponse;

public class JokeResponseVM<T extends JokeResponse> extends VM<T> {

    /**
     * @param model 数据
     */
    public JokeResponseVM(@NonNull T model) {
        super(model);
    }
}
