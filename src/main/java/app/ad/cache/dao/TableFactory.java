/*
 * Holds one lazily built DAO per cache table behind a process-wide singleton. Each public field
 * wraps a LazyValue whose supplier creates the concrete table class, and each getter calls get()
 * on its field. Callers receive each DAO only through an interface type such as LongKeyDao or
 * BatchDao, not through the concrete class.
 */
package app.ad.cache.dao;

import app.callback.LazyValue;
import app.callback.ResultSupplier;
import app.db.dao.AdPositionDao;
import app.db.dao.ColumnDao;
import app.db.dao.CounterDao;
import app.db.dao.BatchDao;
import app.db.dao.KeyLoaderDao;
import app.db.dao.KeyedDao;
import app.db.dao.LongKeyDao;
import app.db.dao.ReadDao;
import app.db.dao.TransmitRequestDaoApi;
import app.db.dao.WriteDao;

public final class TableFactory {

    /**
     * 广告缓存
     */
    public LazyValue<ColumnDao> adEntityFactory = new LazyValue<>(true, new ResultSupplier<ColumnDao>() {

        @Override
        public ColumnDao get() {
            return new AdContentDao();
        }
    });

    /**
     * 广告位缓存
     */
    public LazyValue<AdPositionDao> adPlacementFactory = new LazyValue<>(true, new ResultSupplier<AdPositionDao>() {

        @Override
        public AdPositionDao get() {
            return new AdPlacementDao();
        }
    });

    /**
     * 投放记录
     */
    public LazyValue<CounterDao> advertisementFactory = new LazyValue<>(true, new ResultSupplier<CounterDao>() {

        @Override
        public CounterDao get() {
            return new AdvertisementDao();
        }
    });

    /**
     * 同频控制
     */
    public LazyValue<LongKeyDao> freqControlFactory = new LazyValue<>(true, new ResultSupplier<LongKeyDao>() {

        // FreqControlTable is exposed as a LongKeyDao, so the frequency check is reached by
        // calling deleteById with a placement id on that interface.
        @Override
        public LongKeyDao get() {
            return new FreqControlTable();
        }
    });

    /**
     * 调用缓存 本地缓存
     */
    public LazyValue<ReadDao> monitorCacheFactory = new LazyValue<>(true, new ResultSupplier<ReadDao>() {

        @Override
        public ReadDao get() {
            return new MonitorCacheDao();
        }
    });

    /**
     * 调用缓存 本地缓存
     */
    public LazyValue<KeyLoaderDao> monitorFactory = new LazyValue<KeyLoaderDao>(true, new ResultSupplier<KeyLoaderDao>() {

        @Override
        public KeyLoaderDao get() {
            return new MonitorDao();
        }
    });

    /**
     * 传输请求
     */
    public LazyValue<TransmitRequestDaoApi> transmitRequestFactory = new LazyValue<TransmitRequestDaoApi>(true, new ResultSupplier<TransmitRequestDaoApi>() {

        @Override
        public TransmitRequestDaoApi get() {
            return new TransmitRequestDao();
        }
    });

    /**
     * 应用icon
     */
    public LazyValue<BatchDao> appIconTableFactory = new LazyValue<BatchDao>(true, new ResultSupplier<BatchDao>() {

        // AppIconTable is exposed as a BatchDao, and getBatchFactory is the getter that returns
        // it.
        @Override
        public BatchDao get() {
            return new AppIconTable();
        }
    });

    /**
     * 位置
     */
    public LazyValue<KeyedDao> locationFactory = new LazyValue<KeyedDao>(true, new ResultSupplier<KeyedDao>() {

        @Override
        public KeyedDao get() {
            return new LocationDao();
        }
    });

    /**
     * 跳转路径
     */
    public LazyValue<WriteDao> pushAppFactory = new LazyValue<WriteDao>(true, new ResultSupplier<WriteDao>() {

        @Override
        public WriteDao get() {
            return new PushAppDao();
        }
    });

    /**
     * Delegates to the nested holder, whose instance is created when the JVM initializes
     * SingletonHolder on its first use.
     */
    public static TableFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {

        /**
         * Built during the holder's class initialization, which the JVM performs once, so every
         * caller of getInstance shares this object as long as the field is not reassigned.
         */
        public static TableFactory instance = new TableFactory();

        public static TableFactory getInstance() {
            return instance;
        }
    }

    /**
     * Like the other getters, this returns whatever LazyValue.get yields, so the DAO is built on
     * the first call rather than when the factory is constructed.
     */
    public CounterDao getAdvertisementFactory() {
        return advertisementFactory.get();
    }

    public LongKeyDao getFreqControlFactory() {
        return freqControlFactory.get();
    }

    /**
     * The getter name differs from the field name; it returns the app icon table DAO.
     */
    public BatchDao getBatchFactory() {
        return appIconTableFactory.get();
    }

    public ColumnDao getEntityFactory() {
        return adEntityFactory.get();
    }

    public AdPositionDao getAdPlacementFactory() {
        return adPlacementFactory.get();
    }

    public ReadDao getMonitorCacheFactory() {
        return monitorCacheFactory.get();
    }

    public KeyedDao getLocationFactory() {
        return locationFactory.get();
    }

    public KeyLoaderDao getMonitorFactory() {
        return monitorFactory.get();
    }

    /**
     * Returns the TransmitRequestDao instance typed as TransmitRequestDaoApi.
     */
    public TransmitRequestDaoApi getTransmitRequestFactory() {
        return transmitRequestFactory.get();

    }

    /**
     * Returns the PushAppDao instance, which callers can reach only through WriteDao.
     */
    public WriteDao getPushAppFactory() {
        return pushAppFactory.get();
    }

}
