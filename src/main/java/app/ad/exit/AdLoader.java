/*
 * Binds an AdImageData to an AdItemView and handles taps on its prompt button. canBind takes the
 * required advertisement, wires the button to this listener, applies buttonColor, and hides the
 * button when the clickable mode is 0. It then shows the bitmap and, if the ad carries an app
 * entity, registers an install observer whose progress is forwarded to InstallListenerRegistry.
 * onClick either opens an H5 page (mode 1) or launches the installed app or starts its download.
 * setButtonColor has to run before canBind, because canBind reads buttonColor, which is 0 until
 * then.
 */
package app.ad.exit;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsaria.flames.phrike.entity.DownloadEntry;

import app.ad.model.Advertisement;
import app.db.cursor.CursorReader;
import app.report.queue.EventReporter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import app.installer.InstallListenerRegistry;
import ad.sdk.core.tracking.AdInstallObserver;
import app.util.device.DownloadTaskHelper;
import app.util.device.PackageChecker;
import app.util.device.StringUtils;
import sdk.ad.core.util.router.IntentRouter;
import ad.splash.image.byte_.case_.try_.AdImageData;
import app.ad.exit.widget.PlayPromptView;
import app.loading.byte_case_new.LoadingView;

public class AdLoader extends AdViewHolder<AdItemView,AdImageData> implements View.OnClickListener{
    public PlayPromptView exitDownloadView;
    public Context context;
    public AppInfo appInfo;
    public Advertisement adEntry;
    public int mode;
    /**
     * A single tracker is shared by the click report and by every observer this loader registers.
     */
    public EventReporter downloadTracker = new EventReporter();
    public int buttonColor;

    @Override
    public void onClick(View v) {
        // The listener is told to prepare on every click, before the mode decides what happens.
        listener.onPrepare();
        if (mode == 1) {
            String params = adEntry.getClickParams();
            String url = StringUtils.getParaNames(params);
            // The page opens fullscreen only when the ad's fullscreen value is exactly 1.
            LoadingView.getInstance().init().openH5Page(url, adEntry.getIsFullscreen() == 1);
        } else if (appInfo != null && AdInstallObserver.isSilentInstall()) {
            // Needs appInfo from canBind; a click on an ad without an app entity does
            // nothing here.
            if (PackageChecker.isPackageInstalled(context, appInfo.getPackageName())){
                // Reports the ad id with a fresh random UUID and 0 before sending the stored state
                // to the router.
                downloadTracker.reportWithParams(adEntry.getAdIdValue(), CursorReader.randomUuid(),0);
                IntentRouter.dispatchIntent(context, appInfo.getState());
            } else {
                DownloadTaskHelper.handleDownload(context, adEntry, appInfo);
            }
        }
    }

    @Override
    @Nullable
    public AdItemView createView(@NonNull Context context) {
        return new AdItemView(context);
    }

    @Override
    public boolean canBind(AdItemView adPresentView, AdImageData adImageData) throws Throwable {

        // With no data or no view, nothing is bound and the holder reports failure.
        if (adImageData == null || adPresentView == null) {
            return false;
        }

        adEntry = adImageData.getMedia().getRequiredAdvertisement();
        if (adEntry == null) {
            return false;
        }
        Bitmap bitmap = adImageData.getBitmap();
        ImageView adImg = adPresentView.getAdImageView();

        // The button is wired and coloured before the mode check, so a button hidden for mode 0
        // still keeps its listener and colour.
        exitDownloadView = adPresentView.getExitDownLoadwidget();
        exitDownloadView.setClickable(true);
        exitDownloadView.setOnClickListener(this);
        adPresentView.setButtonColor(buttonColor);

        mode = adEntry.getClickable();
        // Only 0 hides the button; any other value leaves it visible, and any value other than 1
        // takes the app branch in onClick.
        if (mode == 0) {
            exitDownloadView.setVisibility(View.GONE);
        }
        // Ad-tag hiding is on only when getShowAd() returns 1.
        adPresentView.setAdTagHideEnable(adEntry.getShowAd() == 1);

        // This runs after the button is wired, so a false return here still leaves the listener
        // and colour in place.
        if (adImg == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        adPresentView.setAdImageBitmap(bitmap);
        // appInfo and context are assigned only once the bitmap is shown; onClick relies on both.
        appInfo = adEntry.getAppEntity();
        context = adPresentView.getContext();
        if (adEntry != null && appInfo != null) {
            // Observers are registered only for ads with an app entity, because only those can be
            // downloaded.
            AdInstallObserver.register(new AdDownloadView(adEntry.getAdIdValue(), adEntry,downloadTracker));
        }
        return true;
    }

    /**
     * Gives the inner observer the holder's log tag.
     */
    public static String getTag() {
        return AdViewHolder.TAG;
    }

    /**
     * Install observer that also turns download progress into text and a percentage for the
     * registered install listeners.
     */
    public class AdDownloadView extends AdInstallObserver {

        public AdDownloadView(long adId, Advertisement advertisement,EventReporter tracker) {
            super(adId, advertisement,tracker);
        }

        @Override
        public void notifyUpdate(DownloadEntry data) {
            // The base observer handles the update first, then the progress is forwarded.
            super.notifyUpdate(data);
            Log.d(getTag(), "notifyUpdate: " + data.status + "下载进度" + (int)data.progress);
            switch (data.status) {
                case downloading:
                    // Progress is cast to int, so 42.7 becomes "42%" under the downloading label.
                    InstallListenerRegistry.getInstance().notifyListeners("正在下载\n" + (int)data.progress + "%",(int)data.progress);
                    break;
                case completed:
                    // On completion 100% is sent explicitly; any other status is handled only by
                    // the base class.
                    InstallListenerRegistry.getInstance().notifyListeners("正在下载\n" + 100 + "%",100);
                    break;
            }
        }
    }

    @Override
    public void onDetach(AdItemView adItemView) throws Throwable {
        // Releases the view, then the prompt widget, which is nulled so it is not released twice,
        // then drops the bitmap reference.
        if (adItemView != null) {
            adItemView.release();
            if (exitDownloadView != null) {
                exitDownloadView.release();
                exitDownloadView = null;
            }
            adItemView.setAdImageBitmap(null);
        }
    }

    public void setButtonColor(int buttonColor) {
        // Stored only; it takes effect at the next canBind.
        this.buttonColor = buttonColor;
    }
}
