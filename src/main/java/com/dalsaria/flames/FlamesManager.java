/*
 * Singleton entry point for the message feature. Callers set the context, channel and device id
 * through chained setters and then call initProvider, which hands those three values to
 * ProviderApplication. The order matters because initProvider reads the fields as they are at that
 * moment. Message lists come from MessageInteractorImpl: getMessageDataList fetches on an io
 * thread and reports to a listener on the main thread. Static methods delegate to the detail and
 * list activities, and a listener for main-screen message changes is stored for callers to set and
 * read.
 */
package com.dalsaria.flames;

import android.app.Activity;
import android.content.Context;

import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.bll.application.configuration.message.IFlamesMessageListener;
import com.dalsaria.flames.provider.bll.application.configuration.message.IMainMessageShowChangeListener;
import com.dalsaria.flames.provider.bll.interactor.impl.MessageInteractorImpl;
import com.dalsaria.flames.provider.dal.net.http.entity.message.ALLMessagePageData;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;
import com.dalsaria.flames.ui.detail.MessageDetailActivity;
import com.dalsaria.flames.ui.list.MessageListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlamesManager {
    private Context context;
    private String channel;
    private String deviceEid;

    private MessageInteractorImpl interactor;
    public static final int RESULT_DETAIL = 6;
    public static final int REQUEST_DETAIL = 5;
    private IMainMessageShowChangeListener mainMessageShowChangeListener;

    private FlamesManager() {

    }

    public static FlamesManager getInstance() {
        return FlamesManagerHolder.instance;
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call, and the JVM makes that initialization thread-safe.
     */
    public static class FlamesManagerHolder {
        public static FlamesManager instance = new FlamesManager();
    }

    /**
     * 初始化provider
     */
    public FlamesManager initProvider() {
        // Fields not yet set are passed as null, so the setters must run before this call.
        ProviderApplication.getInstance().initialize(context, channel, deviceEid);
        return this;
    }

    /**
     * 设置顶层 context
     */
    public FlamesManager setApplicationContext(Context context) {
        this.context = context;
        return this;
    }

    public FlamesManager setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public FlamesManager setDeviceId(String deviceEid) {
        this.deviceEid = deviceEid;
        return this;
    }

    /**
     * Throws if the context was never set or was set to null.
     */
    public Context getApplicationContext() {
        if (context == null) {
            throw new RuntimeException("you must call the method setApplicationContext() first");
        }
        return context;
    }


    public Observable<ALLMessagePageData> getMessageData() {
        // Uses a new interactor each call and applies no schedulers, so the subscriber decides
        // which threads the request runs and reports on.
        return new MessageInteractorImpl().requestNetMessageList();
    }

    public void getMessageDataList(final IFlamesMessageListener listener) {
        // Created lazily on the first call and reused afterwards; the check is not synchronized.
        if (interactor == null) {
            interactor = new MessageInteractorImpl();
        }
        interactor.requestNetMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatObserver<ALLMessagePageData>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {

                    }

                    @Override
                    public void onNextCompat(ALLMessagePageData allMessagePageData) {
                        // A null listener is allowed; the result is then discarded.
                        if (listener != null) {
                            listener.onRequestAllMessage(allMessagePageData);
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException throwable) {
                        super.onErrorCompat(throwable);
                        if (listener != null) {
                            listener.onRequestAllMessageError();
                        }
                    }
                });
    }

    @Deprecated
    public static void startMessageDetailActivity(Context context, MessageData sMessageData, List<MessageData> messageList) {
        // The list is passed through to the detail screen along with the selected message.
        MessageDetailActivity.startMessageDetailActivity(context, sMessageData, messageList);
    }

    public static void startMessageDetailActivity(Context context, MessageData sMessageData) {
        MessageDetailActivity.startMessageDetailActivity(context, sMessageData);
    }

    public static void startMessageDetailActivityForResult(Activity context, MessageData sMessageData) {
        // Needs an Activity because the detail screen is started for a result.
        MessageDetailActivity.startMessageDetailActivityForResult(context, sMessageData);
    }


    @Deprecated
    public static void startMessageListActivity(Context mContext, List<MessageData> mEntityList) {
        MessageListActivity.startMessageListActivity(mContext, mEntityList);
    }

    public static void startMessageListActivity(Context mContext) {
        MessageListActivity.startMessageListActivity(mContext);
    }




    public void setMainMessageShowChangeListener(IMainMessageShowChangeListener mainMessageShowChangeListener) {
        this.mainMessageShowChangeListener = mainMessageShowChangeListener;
    }

    public IMainMessageShowChangeListener getMainMessageShowChangeListener() {
        return mainMessageShowChangeListener;
    }
}
