package app.report.queue;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import app.ad.cache.dao.TableFactory;
import app.ad.model.TransmitRequest;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.util.List;

/**
 * Queue of triggered requests; each step takes one and reports it as a click.
 */
public class TriggeredQueue extends BaseQueue<TransmitRequest> {

    public static final String tag = TriggeredQueue.class.getSimpleName();
    public EventReporter reporter = new EventReporter();

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static TriggeredQueue instance = new TriggeredQueue();

        public static TriggeredQueue getInstance() {
            return InstanceHolder.instance;
        }
    }

    public TriggeredQueue() {
    }

    public static TriggeredQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    @Nullable
    @Override
    public List queryItems() {
        List<TransmitRequest> list = null;

        try {
            TableFactory.getInstance().getTransmitRequestFactory().reset();
            list = TableFactory.getInstance().getTransmitRequestFactory().queryList(null, "package_name = ? and is_triggered = ?", new String[]{DalsariaAdManager.getInstance().getPackageName(), "1"}, null);
        } catch (Throwable ignored) {
        }

        return list;
    }

    @Override
    public void processItem(TransmitRequest item) throws Throwable {
        try {
            TableFactory.getInstance().getTransmitRequestFactory().insert(item);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void runStep() {

        setTimeoutMillis(6000L);//设置时延

        // Queries storage once per step; if queryItems returns null the size call throws, which
        // ends the worker loop in run.
        TransmitRequest transmitRequest = poll();
        if (transmitRequest != null && queryItems().size() > 0) {//队列不为空，并查出的数据有
            reporter.report(transmitRequest);
        }
    }
}
