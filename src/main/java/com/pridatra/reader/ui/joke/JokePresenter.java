/*
 * Connects the joke screen to JokeInteractor. Fetched responses are wrapped as JokeResponseVM,
 * moved to the main thread and handed to the viewer, while reading-progress reads and writes go
 * straight through. The interactor is set by field injection after construction, so no method may
 * run before that.
 */
package com.pridatra.reader.ui.joke;

import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.base.presenter.BasePresenter;
import com.pridatra.reader.ui.joke.vm.JokeResponseVM;
import com.zalratec.provider.bll.interactor.contract.JokeInteractor;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class JokePresenter extends BasePresenter implements JokeContract.IJokePresenter {

    /**
     * Held weakly so that the presenter does not keep the activity alive.
     */
    private WeakReference<JokeContract.IJokeViewer> viewer;

    @Inject
    JokeInteractor jokeInteractor;

    @Inject
    JokePresenter(Viewer viewer) {
        // The given Viewer must implement IJokeViewer, or this cast throws ClassCastException.
        this.viewer = new WeakReference<>((JokeContract.IJokeViewer) viewer);
    }

    @Override
    public void requestJoke(String id) {
        jokeInteractor
                .requestJoke(id)
                .map(JokeResponseVM::new)
                .compose(RxCompat.observableOnMain())
                .subscribe(new RxCompatObserver<JokeResponseVM>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        // Hands each subscription to the base presenter so that it is tracked
                        // there.
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(JokeResponseVM jokeResponseVM) {
                        viewer.get().onRequestJoke(jokeResponseVM);
                    }
                });
    }

    @Override
    public int requestReadingProgress() {
        return jokeInteractor.getReadingProgress();
    }

    @Override
    public void saveReadingProgress(int readingProgress) {
        jokeInteractor.saveReadingProgress(readingProgress);
    }
}
