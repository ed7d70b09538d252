/*
 * Drives the exit-ad dialog layout. canBind wires the ad image, cancel and exit buttons to this
 * object as their click and key listener, and picks the first focus from the ad's clickable mode.
 * It then shows the bitmap inside a new AdLoadingDialog and registers an install observer for ads
 * that carry an app. Every click goes through handleClick: the image opens an H5 page or launches
 * or downloads the app with a toast, cancel closes, and exit raises the request flag and reports
 * "click exit". Each of these dismisses the dialog, as do Back and Escape on key down.
 */
package app.ad.exit;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.Advertisement;
import app.db.cursor.CursorReader;
import app.report.queue.EventReporter;
import ad.sdk.core.provider.display.state.view.AdViewHolder;
import ad.sdk.core.tracking.AdInstallObserver;
import app.util.device.DownloadTaskHelper;
import app.util.device.PackageChecker;
import app.util.device.StringUtils;
import sdk.ad.core.util.router.IntentRouter;
import ad.splash.image.byte_.case_.try_.AdImageData;
import app.ad.exit.widget.AdLoadingDialog;
import app.loading.byte_case_new.LoadingView;

public class AdPresenter extends AdViewHolder<ExitAdLayout,AdImageData> implements View.OnClickListener{

    public ImageView adImageView;
    public TextView exitButton;
    public TextView cancelButton;
    public AdLoadingDialog progressDialog;
    public int focusMode;
    public Context context;
    public Advertisement adEntry;
    public AppInfo appInfo;
    public EventReporter downloadTracker = new EventReporter();

    /**
     * Returns true when v is one of the three wired views; views it does not know fall through to
     * false.
     */
    private boolean handleClick(View v){
        // Requires adEntry, which canBind sets, so an image click before a successful bind does
        // nothing.
        if (v == adImageView && adEntry != null) {
            listener.onPrepare();
            if (focusMode == 1) {
                String params = adEntry.getClickParams();
                String url = StringUtils.getParaNames(params);
                LoadingView.getInstance().init().openH5Page(url, adEntry.getIsFullscreen() == 1);
            } else if (appInfo != null && AdInstallObserver.isSilentInstall()) {
                // appInfo is null when the ad has no app entity; such a click only dismisses the
                // loading dialog.
                if (PackageChecker.isPackageInstalled(context, appInfo.getPackageName())){
                    downloadTracker.reportWithParams(adEntry.getAdIdValue(), CursorReader.randomUuid(),0);
                    IntentRouter.dispatchIntent(context, appInfo.getState());
                    // Toast text is a fixed prefix followed by the app's description.
                    Toast.makeText(context, "正在为你跳转至"+appInfo.getDescription(),Toast.LENGTH_SHORT).show();
                } else{
                    DownloadTaskHelper.handleDownload(context, adEntry , appInfo);
                    Toast.makeText(context, "正在下载"+appInfo.getDescription(),Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after both branches, so any handled image click closes the dialog.
            AdLoadingDialog.dismissDialog(progressDialog);
            return true;
        } else if (v == cancelButton) {
            listener.onClose();
            AdLoadingDialog.dismissDialog(progressDialog);
            return true;
        } else if (v == exitButton) {
            // The request flag is set before the listener hears about the exit.
            DalsariaAdManager.setIsRequest(true);
            listener.onMessage("click exit");
             AdLoadingDialog.dismissDialog(progressDialog);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown while handling the click is caught and dropped, so it never leaves
        // onClick; the boolean result is also ignored.
        try{
            handleClick(v);
        }catch (Exception e){

        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        String message = "onKey: " + event + "clickable " + focusMode;
        boolean ret = false;
        // Only key-down events are handled here; other actions go to the superclass, and its
        // answer is returned.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            ret = super.onKey(v, keyCode, event);
        } else {
            // Back or Escape closes the ad and dismisses the dialog, but ret stays false, so the
            // key-down is still reported as not consumed.
            if (listener != null && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
                listener.onClose();
                AdLoadingDialog.dismissDialog(progressDialog);
            }
        }
        return ret;
    }

    @Override
    @Nullable
    public ExitAdLayout createView(@NonNull Context context) {
        return new ExitAdLayout(context);
    }

    @Override
    public boolean canBind(ExitAdLayout exitAdLayout, AdImageData adImageData) throws Throwable {
        adEntry = adImageData.getMedia().getRequiredAdvertisement();
        if (adEntry == null) {
            return false;
        }
        Bitmap bitmap = adImageData.getBitmap();
        adImageView = exitAdLayout.getAdImageView();

        // The image and both buttons each get this object as click and key listener, so Back works
        // whichever of them has focus.
        adImageView.setOnClickListener(this);
        adImageView.setOnKeyListener(this);

        cancelButton = exitAdLayout.getBtCancel();
        cancelButton.setOnClickListener(this);
        cancelButton.setOnKeyListener(this);
        exitButton = exitAdLayout.getBtExit();
        exitButton.setOnClickListener(this);
        cancelButton.setFocusable(true);
        exitButton.setFocusable(true);
        exitButton.setOnKeyListener(this);

        exitAdLayout.setSplashAdTipVisible(false);
        focusMode = adEntry.getClickable();
        // The OK tip follows the clickable mode.
        exitAdLayout.setOkTipVisible(focusMode);
        // Any non-zero mode makes the image focusable and gives it focus so OK can select it; mode
        // 0 puts focus on the exit button instead.
        if (focusMode != 0 ) {
            adImageView.setFocusable(true);
            adImageView.requestFocus();
        } else {
            exitButton.requestFocus();
        }

        // A missing show-ad value counts as 0, which leaves ad-tag hiding off.
        exitAdLayout.setAdTagHideEnable(adEntry.getShowAdOrDefault(0) == 1);

        // A missing or recycled bitmap returns false before the dialog is created, so no dialog
        // appears for an unusable image.
        if (adImageView == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        exitAdLayout.setAdImageBitmap(bitmap);
        // A new dialog is made on each successful bind; the dismiss calls in handleClick and onKey
        // act on this one.
        progressDialog = new AdLoadingDialog(exitAdLayout.getContext());
        progressDialog.show();
        progressDialog.attachLayout(exitAdLayout);

        context = exitAdLayout.getContext();
        // appInfo is read only on the success path, so clicks see whatever the last successful
        // bind stored.
        appInfo = adEntry.getAppEntity();
        if (adEntry != null && appInfo != null) {
            // A plain AdInstallObserver is registered here, with no progress forwarding to install
            // listeners.
            AdInstallObserver.register(new AdInstallObserver(adEntry.getAdIdValue(), adEntry,downloadTracker));
        }
        return true;
    }

    @Override
    public void onDetach(ExitAdLayout exitAdLayout) throws Throwable {
        // Releases the layout and drops its bitmap reference; a null layout is ignored.
        if (exitAdLayout != null) {
            exitAdLayout.release();
            exitAdLayout.setAdImageBitmap(null);
        }
    }

}
