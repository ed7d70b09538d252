/*
 * Loads saved subscriptions and checks which ones have newer chapters, answering a weakly held
 * view. queryAllSubscribeData hands the stored list to onQuerySubscribeData, and the view then
 * passes that list back to requestNewestChapter. That method sends all ids in one request,
 * compares each subscription's chapter with the reply, and reports the updated ids. Both streams
 * deliver on the main thread and hand their Disposable to attachDisposable.
 */
package com.pridatra.reader.ui.main.tab.subscription;

import android.util.Log;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.zalratec.provider.bll.interactor.contract.SubscribeInteractor;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.http.response.NewestChapterResponse;
import com.zalratec.provider.dal.util.collection.CollectionUtil;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscribePresenter extends BasePresenter implements SubscribeContract.ISubscribePresenter {
    @Inject
    SubscribeInteractor subscribeInteractor;
    /**
     * Held weakly so the presenter does not keep the view alive; each callback reads it with get()
     * at delivery time.
     */
    private WeakReference<SubscribeContract.ISubscribeViewer> viewer;

    @Inject
    SubscribePresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((SubscribeContract.ISubscribeViewer) viewer);
    }

    @Override
    public void saveSubscribeData(Subscribe subscribe) {
        // Passes straight to the interactor with no stream or callback, so the view gets no
        // result.
        subscribeInteractor.saveSubscribeData(subscribe);
    }

    @Override
    public void queryAllSubscribeData() {
        // Deliveries switch to the main thread before the view is touched.
        subscribeInteractor
                .querySubscribeData()
                .compose(RxCompat.observableOnMain())
                .subscribe(
                        new RxCompatObserver<List<Subscribe>>() {
                            @Override
                            public void onSubscribeCompat(Disposable d) {
                                attachDisposable(d);
                            }

                            @Override
                            public void onNextCompat(List<Subscribe> subscribes) {
                                viewer.get().onQuerySubscribeData(subscribes);
                            }
                        });
    }

    @Override
    public void requestNewestChapter(final List<Subscribe> subscribes) {
        // When the list is empty, no request is made and the view gets no callback.
        if (!CollectionUtil.isEmpty(subscribes)) {
            // Builds a comma-joined id list that ends in a trailing comma; ids 12 and 34 give
            // "12,34,".
            String ids = "";
            for (Subscribe subscribe : subscribes) {
                ids += "" + subscribe.getId() + ",";
            }

            subscribeInteractor
                    .getNewestChapter(ids)
                    .map(
                            new Function<NewestChapterResponse, List<String>>() {
                                @Override
                                public List<String> apply(NewestChapterResponse newestChapterResponse)
                                        throws Exception {
                                    List<String> newestChapters = newestChapterResponse.getDetail();
                                    List<String> hasUpdatedList = new ArrayList<>();
                                    if (newestChapters.size() > 0) {
                                        Log.e("xcc","newestChapters:"+newestChapters.get(0));
                                    }
                                    // Relies on the reply's detail list matching the input by
                                    // position: entry i is the newest chapter for subscription i.
                                    // An exception here, such as a value that does not parse or a
                                    // shorter reply, ends the stream in an error instead of a
                                    // value.
                                    for (int i = 0; i < subscribes.size(); i++) {
                                        // Both sides are parsed to int so the test is numeric:
                                        // part "9" against newest "10" counts as updated, where a
                                        // text comparison would not.
                                        if (Integer.parseInt(subscribes.get(i).getGeneralPart())
                                                < Integer.parseInt(newestChapters.get(i))) {
                                            hasUpdatedList.add(subscribes.get(i).getId());
                                            Log.e("xcc","hasUpdatedList.add:"+subscribes.get(i).getId());
                                        }
                                    }
                                    return hasUpdatedList;
                                }
                            })
                    .compose(RxCompat.observableOnMain())
                    .subscribe(
                            new RxCompatObserver<List<String>>() {
                                @Override
                                public void onSubscribeCompat(Disposable d) {
                                    attachDisposable(d);
                                }

                                @Override
                                public void onNextCompat(List<String> strings) {
                                    viewer.get().onRequestNewestChapter(strings);
                                }

                                @Override
                                public void onErrorCompat(RxCompatException compatThrowable) {
                                    super.onErrorCompat(compatThrowable);
                                    // A failed check still lists the subscriptions, with no update marks.
                                    viewer.get().onRequestNewestChapter(new ArrayList<String>());
                                }
                            });
        }
    }
}
