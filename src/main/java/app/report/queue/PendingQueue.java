package app.report.queue;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import app.ad.cache.dao.TableFactory;
import app.ad.model.TransmitRequest;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of not-yet-triggered requests; each step sends one batch of up to batchSize requests
 * through listReporter.
 */
public class PendingQueue extends BaseQueue<TransmitRequest> {

    public static final String tag = PendingQueue.class.getSimpleName();

    public static final int batchSize = 3;

    public ListReporter listReporter = new ListReporter();

    public static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        public static PendingQueue instance = new PendingQueue();

        public static PendingQueue getInstance() {
            return instance;
        }
    }

    public PendingQueue() {
    }

    public static PendingQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    // Takes up to batchSize leading items that share the result URL of the first one taken
    private synchronized List<TransmitRequest> pollBatch() {
        List<TransmitRequest> list = new ArrayList<>();
        if (!isEmpty()) {
            // The "default" sentinel means no URL has been fixed yet, so an item whose result URL
            // is literally "default" also matches the very first pick.
            String resultUrl = "default";
            int itemSize = this.size();

            for (int index = 0; index < itemSize && list.size() < batchSize; ++index) {
                if ("default".equals(resultUrl) || resultUrl.equals(this.items.get(index).getResultUrl())) {
                    resultUrl = this.items.get(index).getResultUrl();
                    list.add(this.items.get(index));
                }
            }

            // removeAll uses equals, so any other queued item equal to a taken one is removed as
            // well.
            this.items.removeAll(list);
        }

        return list;
    }

    @Nullable
    @Override
    public List<TransmitRequest> queryItems() {
        List<TransmitRequest> list = null;

        try {
            // Expired rows are deleted before reading, so they are never loaded into the queue.
            TableFactory.getInstance().getTransmitRequestFactory().reset();
            // Only rows for this package with is_triggered 0; returns null if the query throws.
            list = TableFactory.getInstance().getTransmitRequestFactory().queryList(null, "package_name = ? and is_triggered = ?", new String[]{DalsariaAdManager.getInstance().getPackageName(), "0"}, null);
        } catch (Throwable ignored) {
        }

        return list;
    }

    @Override
    public void processItem(TransmitRequest item) throws Throwable {
        try {
            // The item is stored before being queued, so it can be reloaded from the table if the
            // worker stops before sending it.
            TableFactory.getInstance().getTransmitRequestFactory().insert(item);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void runStep() {
        // Sets a gap of 6000 ms before the next step of run.
        setTimeoutMillis(6000L);
        List<TransmitRequest> items = pollBatch();
        listReporter.report(items);
    }
}
