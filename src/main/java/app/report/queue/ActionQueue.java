package app.report.queue;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import app.ad.cache.dao.TableFactory;
import app.ad.model.MonitorCache;
import app.db.dao.GenericDao;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import java.util.List;

/**
 * Queue of MonitorCache rows for this package, sent one at a time.
 */
public class ActionQueue extends BaseQueue<MonitorCache> {

    public static final String tag = ActionQueue.class.getSimpleName();
    public ItemReporter sender = new ItemReporter();

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static ActionQueue instance = new ActionQueue();

        public static ActionQueue getInstance() {
            return InstanceHolder.instance;
        }
    }

    public ActionQueue() {

    }

    public static ActionQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    @Nullable
    @Override
    public List<MonitorCache> queryItems() {
        List<MonitorCache> rlt = null;
        try {
            // Unlike the request queues, nothing expired is deleted before this query.
            rlt = TableFactory.getInstance().getMonitorCacheFactory().queryList(null, "package_name = ? ", new String[]{DalsariaAdManager.getInstance().getPackageName()}, null);
        } catch (Throwable ignored) {
        }

        return rlt;
    }

    @Override
    public void processItem(MonitorCache item) throws Throwable {
        GenericDao<MonitorCache> factory = TableFactory.getInstance().getMonitorCacheFactory();
        try {
            factory.insert(item);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void runStep() {
        // Takes the front item, which is the newest one added through enqueue.
        MonitorCache item = this.poll();
        if (item != null) {
            //上传
            this.setTimeoutMillis(100L);
            sender.report(item);

        }
    }
}
