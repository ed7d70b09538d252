package ad.sdk.core.tracking;

import android.support.annotation.VisibleForTesting;

import app.ad.model.AdContent;
import app.ad.callback.ErrorReporter;
import app.ad.request.AdRequest;
import ad.view.byte_.callback.PresenterBase;

/**
 * 广告错误上报.
 */
public class AdErrorReporter extends PresenterBase {

    public AdRequest session;
    public ErrorReporter notifier;

    @VisibleForTesting
    public AdErrorReporter(AdRequest session) {
        this.session = session;
    }

    public AdErrorReporter() {
        this.session = new AdRequest();
        this.notifier = new ErrorReporter();
    }

    /**
     * 重置上报会话
     */
    public void resetSession() {
        this.session.onRequest();
    }

    /**
     * HTML打开失败.
     */
    public void reportOpenHtmlError(String desc) {
        notifier.report(ErrorReporter.ErrorCode.OPENHTMLERROR.getCode(), desc);
    }

    /**
     * 校验失败
     */
    public void reportValidateError(String desc) {
        notifier.report(ErrorReporter.ErrorCode.VALIDATEERROR.getCode(), desc);
    }

    public void reportMediaPlayerError(AdContent error) {
        notifier.report(ErrorReporter.ErrorCode.MEDIAPLAYERERROR.getCode(), error.toString());
    }

    /**
     * 实时广告.
     *
     * @param desc 描述
     */
    public void reportRealtimeAdError(String desc) {
        this.notifier.report(ErrorReporter.ErrorCode.REALTIMEAD.getCode(), desc);
    }

}
