package ad.sdk.core.provider.display.state;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.UUID;

/**
 * 广告状态模型.
 */
public class AdDisplayStatus implements Serializable {

    public static final String TAG = AdDisplayStatus.class.getSimpleName();

    /**
     * 初始化.
     */
    public static final int INITIALIZED = 13088;
    /**
     * 获取.
     */
    public static final int FETCHED = 13089;
    /**
     * 已转换.
     */
    public static final int CONVERTED = 13090;
    /**
     * 播放.
     */
    public static final int DISPLAYED = 13091;
    /**
     * 失败.
     */
    public static final int FAILED = 13092;
    /**
     * 结束.
     */
    public static final int FINISHED = 13093;
    /**
     * 关闭.
     */
    public static final int CLOSED = 13094;
    /**
     * 终止.
     */
    public static final int TERMINATED = 13095;
    /**
     * 跳过.
     */
    public static final int SKIPPED = 13096;
    /**
     * 被触发.
     */
    public static final int TRIGGERED = 13097;

    public String uuid;
    public int status;
    public long initializeTime;
    public long fetchTime;
    public long convertTime;
    public long displayTime;
    public long failedTime;
    public long finishTime;
    public long closedTime;
    public long terminatedTime;
    public long skippedTime;
    public long triggeredTime;

    public void initialize() {
        this.status = INITIALIZED;
        this.initializeTime = SystemClock.elapsedRealtime();
    }

    public boolean isClosed() {
        return CLOSED == this.status;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getInitializeTime() {
        return initializeTime;
    }

    public boolean isConverted() {
        return CONVERTED == this.status;
    }

    public Long getSkippedTime() {
        return skippedTime;
    }

    public boolean isDisplayed() {
        return DISPLAYED == this.status;
    }

    public boolean isFailed() {
        return FAILED == this.status;
    }

    public void skip() {
        this.status = SKIPPED;
        this.skippedTime = SystemClock.elapsedRealtime();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTerminated() {
        return TERMINATED == this.status;
    }

    public int getStatus() {
        return status;
    }

    public void terminate() {
        this.status = TERMINATED;
        this.terminatedTime = SystemClock.elapsedRealtime();
    }

    public boolean isFetched() {
        return FETCHED == this.status;
    }

    public void trigger() {
        this.status = TRIGGERED;
        this.triggeredTime = SystemClock.elapsedRealtime();
    }

    public boolean isFinished() {
        return FINISHED == this.status;
    }

    public int getElapsedSeconds() {
        int seconds = 0;
        try {
            long time = 0L;
            switch (status) {
                case CLOSED:
                    time = closedTime;
                    break;
                case FINISHED:
                    time = finishTime;
                    break;
                case TERMINATED:
                    time = terminatedTime;
                    break;
                case SKIPPED:
                    time = skippedTime;
                    break;
                case TRIGGERED:
                    time = triggeredTime;
                    break;
                default:
                    time = displayTime;
                    break;
            }
            seconds = (int) ((time - displayTime) / 1000);
            //如果过大，则异常
            if (seconds > 200) {
                seconds = 5;
            }
        } catch (Throwable ignored) {
        }
        return seconds;
    }

    public Long getTerminatedTime() {
        return terminatedTime;
    }

    public Long getConvertTime() {
        return convertTime;
    }

    public boolean isTriggered() {
        return TRIGGERED == this.status;
    }

    public Long getDisplayTime() {
        return displayTime;
    }

    public Long getTriggeredTime() {
        return triggeredTime;
    }

    public void close() {
        this.status = CLOSED;
        this.closedTime = SystemClock.elapsedRealtime();
    }

    public Long getFailedTime() {
        return failedTime;
    }

    public void convert() {
        this.status = CONVERTED;
        this.convertTime = SystemClock.elapsedRealtime();
    }

    public void display() {
        this.status = DISPLAYED;
        this.displayTime = SystemClock.elapsedRealtime();
    }

    public boolean isAfterDisplay() {
        return status > DISPLAYED;
    }

    public void fail() {
        this.status = FAILED;
        this.failedTime = SystemClock.elapsedRealtime();
    }

    public boolean isInitialized() {
        return INITIALIZED == this.status;
    }

    public void fetch() {
        this.status = FETCHED;
        this.fetchTime = SystemClock.elapsedRealtime();
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAtOrBeforeDisplay() {
        return status <= DISPLAYED;
    }

    public void finish() {
        this.status = FINISHED;
        this.finishTime = SystemClock.elapsedRealtime();
    }

    public Long getFetchTime() {
        return fetchTime;
    }

    public boolean isBeforeDisplay() {
        return status < DISPLAYED;
    }

    public boolean isSkipped() {
        return SKIPPED == this.status;
    }

    public Long getClosedTime() {
        return closedTime;
    }

    public AdDisplayStatus() {
        this.status = INITIALIZED;
        this.uuid = UUID.randomUUID().toString();
    }

    @Override
    public String toString() {
        return "AdDisplay{" +
                "uuid='" + uuid + '\'' +
                ", status=" + status +
                ", initializeTm=" + initializeTime +
                ", fetchTm=" + fetchTime +
                ", convertTm=" + convertTime +
                ", displayTm=" + displayTime +
                ", failedTm=" + failedTime +
                ", finishTm=" + finishTime +
                ", closedTm=" + closedTime +
                ", terminatedTm=" + terminatedTime +
                ", skippedTm=" + skippedTime +
                ", triggeredTm=" + triggeredTime +
                '}';
    }
}
