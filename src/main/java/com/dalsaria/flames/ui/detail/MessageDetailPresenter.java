/*
 * Presenter for a message detail screen. It turns a message, or for detail-type messages the
 * accompanying market entry, into an AppDownloadComb, and it starts the app operation for a comb
 * the message already carries. It also saves the message to local history and loads the stored
 * message list. The viewer is held only through a WeakReference, and the history and list results
 * reach it through its callbacks on the main thread.
 */
package com.dalsaria.flames.ui.detail;

import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;
import com.dalsaria.flames.provider.bll.interactor.comb.message.MessageDataComb;
import com.dalsaria.flames.provider.bll.interactor.contract.AppInteractor;
import com.dalsaria.flames.provider.bll.interactor.contract.MessageInteractor;
import com.dalsaria.flames.provider.bll.interactor.impl.AppInteractorImpl;
import com.dalsaria.flames.provider.bll.interactor.impl.MessageInteractorImpl;
import com.dalsaria.flames.provider.dal.db.model.MessageHistory;
import com.dalsaria.flames.provider.dal.net.http.entity.market.DalsariaMarket;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.zalratec.provider.dal.util.TextUtil;
import com.zalratec.provider.support.bridge.compat.RxCompat;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class MessageDetailPresenter implements MessageDetailContract.IMessageDetailPresenter {

    private WeakReference<MessageDetailContract.IMessageDetailViewer> viewer;
    AppInteractor appInteractor;
    MessageInteractor messageInteractor;

    /**
     * Holding the viewer weakly keeps the presenter from holding a closed screen in memory, so
     * callbacks must read viewer.get() each time.
     */
    public MessageDetailPresenter(MessageDetailContract.IMessageDetailViewer viewer) {
        this.viewer = new WeakReference<>(viewer);
        appInteractor = new AppInteractorImpl();
        messageInteractor = new MessageInteractorImpl();
    }

    /**
     * Types "1" and "7" build the download from the message itself, type "4" from dalsariaMarket;
     * any other type returns null.
     */
    @Override
    public AppDownloadComb requestFormatDownloadComb(MessageData messageData, DalsariaMarket dalsariaMarket) throws Exception {
        // Stays null when neither type branch matches.
        AppDownloadComb appDownloadComb = null;
        if (TextUtil.isEquals(messageData.getType(), MessageData.TYPE_APP) || TextUtil.isEquals(messageData.getType(), MessageData.TYPE_FORCE)) {
            // The app id and content length are parsed with new Integer and new Long, so a
            // non-numeric value throws NumberFormatException out of this method. The message's
            // primary and two fallback URLs, md5v, baoming and appcode go straight to the
            // interactor.
            appDownloadComb = appInteractor.requestFormatDownloadComb(new Integer(messageData.getAppid("-1")), messageData.getDownload_url(), messageData.getDownload_reurl(), messageData.getDownload_reurl2(), new Long(messageData.getContent_length()), messageData.getMd5v(), messageData.getBaoming(), messageData.getAppcode(0));
            // Both branches attach the message's openid to the built app entity as extra info.
            appDownloadComb.getAppEntity().setExtraInfo(messageData.getOpenid());
        }
        if (TextUtil.isEquals(messageData.getType(), MessageData.TYPE_DETAIL)) {
            // Delegates to the market builder, which checks the type again and reads every
            // download field from dalsariaMarket instead of messageData.
            appDownloadComb = requestDalsariaMarketDownloadComb(messageData, dalsariaMarket);
            appDownloadComb.getAppEntity().setExtraInfo(messageData.getOpenid());
        }
        return appDownloadComb;
    }

    @Override
    public AppDownloadComb requestDalsariaMarketDownloadComb(MessageData messageData, DalsariaMarket dalsariaMarket) throws Exception {
        AppDownloadComb appDownloadComb = null;
        // Unlike the message path, the last argument here is fixed at 1 and not read from the
        // data.
        if (TextUtil.isEquals(messageData.getType(), MessageData.TYPE_DETAIL)) {
            // dalsariaMarket must be non-null and its app id and length numeric.
            appDownloadComb = appInteractor.requestFormatDownloadComb(new Integer(dalsariaMarket.getAppid()), dalsariaMarket.getDownurl(), dalsariaMarket.getReurl(), dalsariaMarket.getReurl2(), new Long(dalsariaMarket.getContent_length()), dalsariaMarket.getMd5v(), dalsariaMarket.getBaoming(), 1);
        }
        // Null for any type other than TYPE_DETAIL.
        return appDownloadComb;
    }

    @Override
    public void operateApp(MessageDataComb messageDataComb) {
        // Nothing starts when the message carries no prepared comb.
        AppDownloadComb appDownloadComb = messageDataComb.getAppDownloadComb();
        if (appDownloadComb != null) {
            // The operate observable gets the viewer's context. Its emission is delayed by 700 ms,
            // which RxJava runs on the computation scheduler when no scheduler is given, before
            // the map step.
            appInteractor.autoNetAppOperateObservable(viewer.get().context(), appDownloadComb)
                    .delay(700, TimeUnit.MILLISECONDS)
                    .map(new Function<AppDownloadComb, AppDownloadComb>() {
                        @Override
                        public AppDownloadComb apply(AppDownloadComb appDownloadComb) throws Exception {
                            //消息未携带下载信息时，根据消息内容重新构建
                            if (messageDataComb.getAppDownloadComb() == null) {
                                MessageData baseInfo = messageDataComb.getMessageData();
                                // Here parseInt and parseLong are used inside the stream, so a
                                // NumberFormatException becomes a stream error that reaches
                                // onErrorCompat and is not thrown to the caller.
                                appDownloadComb = appInteractor.requestFormatDownloadComb(Integer.parseInt(baseInfo.getAppid("-1")), baseInfo.getDownload_url(), baseInfo.getDownload_reurl(), baseInfo.getDownload_reurl2(), Long.parseLong(baseInfo.getContent_length()), baseInfo.getMd5v(), baseInfo.getBaoming(), baseInfo.getAppcode(0));
                            }
                            // When the message still holds its comb, the emitted comb passes
                            // through unchanged.
                            return appDownloadComb;
                        }
                    })
                    .compose(RxCompat.<AppDownloadComb>observableOnMain())
                    .subscribe(new RxCompatObserver<AppDownloadComb>() {
                        @Override
                        public void onSubscribeCompat(Disposable d) {

                        }

                        // The emitted comb is ignored, so operateApp gives its caller no
                        // completion signal.
                        @Override
                        public void onNextCompat(AppDownloadComb appDownloadComb) {

                        }

                        @Override
                        public void onErrorCompat(RxCompatException compatThrowable) {
                            super.onErrorCompat(compatThrowable);
                        }
                    });
        }
    }

    @Override
    public void saveMessageHistory(final MessageData messageData) {
        // The history entry takes the message's openid, title and type and is stamped with the
        // current wall-clock time in milliseconds.
        MessageHistory messageHistory = new MessageHistory(messageData.getOpenid(), messageData.getTitle(), messageData.getType(), System.currentTimeMillis());
        // Saved on the io scheduler. The viewer is then told on the main thread whether it worked:
        // true from onNext, false from onError.
        messageInteractor.saveMessageHistory(messageHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatObserver<MessageHistory>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {

                    }

                    @Override
                    public void onNextCompat(MessageHistory messageHistory) {
                        // viewer.get() returns null after the screen is gone, so it is checked
                        // first.
                        MessageDetailContract.IMessageDetailViewer v = viewer.get();
                        if (v != null) {
                            v.onSaveMessageHistory(messageData, true);
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException compatThrowable) {
                        super.onErrorCompat(compatThrowable);
                        MessageDetailContract.IMessageDetailViewer v = viewer.get();
                        if (v != null) {
                            v.onSaveMessageHistory(messageData, false);
                        }
                    }
                });

    }

    @Override
    public void requestLocalMessageData() {
        // Loaded on io and delivered on main. No onErrorCompat override exists here, so failures
        // get only RxCompatObserver's own handling and the viewer hears nothing.
        messageInteractor.requestLocalMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatObserver<ALLMessagePageData>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {

                    }

                    @Override
                    public void onNextCompat(ALLMessagePageData allMessagePageData) {
                        MessageDetailContract.IMessageDetailViewer v = viewer.get();
                        if (v != null) {
                            v.onRequestLocalMessageData(allMessagePageData);
                        }
                    }
                });
    }

}
