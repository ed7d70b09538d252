/*
 * Builds a fixed-size, focusable tile for one advertised app and drives that app's
 * download-and-install cycle from it. setData binds an AppInfo and shows either the installed
 * badge or, for a paused download, the paused button. onClick then either launches the installed
 * app or adds, pauses, resumes or installs its download, depending on the entry the
 * DownloadManager holds for the app's download id. Progress comes back through the inner
 * DownloadWatcher, which is registered on attach, matches updates by package name and repaints the
 * button and text. Focus toggles a white border and swaps the short title for the full
 * description.
 */
package app.ad.exit.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaria.flames.phrike.core.DataChanger;
import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.phrike.entity.DownloadEntry;
import com.dalsaria.flames.phrike.entity.DownloadStatus;
import com.dalsaria.flames.phrike.core.DataWatcher;
import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.exit.AppInfo;
import app.installer.ApkInstaller;
import app.util.device.DrawableFactory;
import app.util.device.PackageChecker;
import app.util.device.ScreenAdapter;

import java.io.File;

public class AppDownloadView extends FrameLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set by setData. onClick, buildDownloadEntry and the watcher do nothing while it is null, but
     * onFocusChange reads it unchecked, so setData must run before the tile can take focus.
     */
    public AppInfo adItem;
    /**
     * Sits at the same margins as statusView, and the code keeps only one of the two visible at a
     * time.
     */
    public TextView progressText;
    public ImageView iconView;
    /**
     * Holds titleText, or the full description while the tile is focused.
     */
    public TextView statusView;
    public DownloadButtonView progressView;
    /**
     * The description cut to five characters plus an ellipsis; onFocusChange restores it when
     * focus leaves.
     */
    public String titleText;
    /**
     * The last entry this tile queued for an app that had no stored download.
     */
    public DownloadEntry pendingEntry;

    public AppDownloadView(Context context) {
        this(context, null);
    }

    public AppDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Created once in initViews but only attached as a child while the tile has focus.
     */
    public View focusBorder;

    /**
     * Both shorter constructors delegate here, so initViews runs exactly once per tile.
     */
    public AppDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * With no stored entry the button keeps whatever visibility it had. A paused entry brings the
     * button back in its paused look after a rebind.
     */
    private void refreshInstalledState() {
        if (PackageChecker.isPackageInstalled(getContext(), adItem.getPackageName())) {
            installedLabel.setVisibility(VISIBLE);
        } else {
            installedLabel.setVisibility(GONE);
            DownloadEntry downloadInfo = DownloadManager.getInstance(this.getContext()).queryDownloadEntry(adItem.getDownloadId());
            if (downloadInfo != null) {
                String statusInfo = downloadInfo.title + "当前下载状态" + downloadInfo.status;

                if (downloadInfo.status == DownloadStatus.paused) {
                    progressView.setVisibility(VISIBLE);
                    progressView.showPaused();
                } else {
                    progressView.setVisibility(GONE);
                }

            }

        }
    }

    /**
     * Every child sits in this FrameLayout placed only by margins scaled through ScreenAdapter.
     * Children added later draw over earlier ones, so the badge ends up above the texts.
     */
    private void initViews() {
        setFocusable(true);
        setOnClickListener(this);

        //初始化应用的图标
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(119), ScreenAdapter.getInstance().scaleHeight(119));

        iconLp.setMargins(ScreenAdapter.getInstance().scaleWidth(36), ScreenAdapter.getInstance().scaleHeight(21), ScreenAdapter.getInstance().scaleWidth(36), ScreenAdapter.getInstance().scaleHeight(59));
        iconView = new ImageView(getContext());
        iconView.setLayoutParams(iconLp);
        addView(iconView);


        // 初始化自定义的控件。
        FrameLayout.LayoutParams btnLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(120), ScreenAdapter.getInstance().scaleHeight(120));
        // The button covers the icon. The icon spans 36 to 155 across and 21 to 140 down, and the
        // button spans 35 to 155 and 20 to 140.
        btnLp.setMargins(ScreenAdapter.getInstance().scaleWidth(35), ScreenAdapter.getInstance().scaleHeight(20), ScreenAdapter.getInstance().scaleWidth(35), ScreenAdapter.getInstance().scaleHeight(60));

        progressView = new DownloadButtonView(getContext());

        progressView.setLayoutParams(btnLp);
        addView(progressView);


        /**
         *  初始化进度控件.
         */
        FrameLayout.LayoutParams progressLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(150), LayoutParams.WRAP_CONTENT);
        // A top margin of 154 puts the text line below the icon's bottom edge at 140.
        progressLp.setMargins(ScreenAdapter.getInstance().scaleWidth(20), ScreenAdapter.getInstance().scaleHeight(154), ScreenAdapter.getInstance().scaleWidth(20), 0);
        progressText = new TextView(getContext());
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextSize(ScreenAdapter.getInstance().toDp(30));
        progressText.setMaxLines(1);
        // Up to five ems on one line, with an end ellipsis for anything longer.
        progressText.setMaxEms(5);
        progressText.setEllipsize(TextUtils.TruncateAt.END);
        progressText.setTextColor(Color.WHITE);

        progressText.setLayoutParams(progressLp);
        addView(progressText);


        /**
         * 初始化字符的描述.
         */
        FrameLayout.LayoutParams statusLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(150), LayoutParams.WRAP_CONTENT);
        statusLp.setMargins(ScreenAdapter.getInstance().scaleWidth(20), ScreenAdapter.getInstance().scaleHeight(154), ScreenAdapter.getInstance().scaleWidth(20), 0);

        statusView = new TextView(getContext());
        statusView.setTextSize(ScreenAdapter.getInstance().toDp(30));
        statusView.setSingleLine(true);

        statusView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 scrolls indefinitely. A marquee only moves while the view is
        // selected, which onFocusChange toggles.
        statusView.setMarqueeRepeatLimit(-1);
        statusView.setGravity(Gravity.CENTER);
        statusView.setLayoutParams(statusLp);
        statusView.setTextColor(Color.WHITE);


        addView(statusView);


        /**
         * 已安装的控件.
         */
        FrameLayout.LayoutParams installedLp = new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(80), ScreenAdapter.getInstance().scaleHeight(34));
        // Eighty wide with a left margin of 110, the badge's right edge lands at 190, flush with
        // the tile's right edge at the top.
        installedLp.setMargins(ScreenAdapter.getInstance().scaleWidth(110), ScreenAdapter.getInstance().scaleHeight(0), ScreenAdapter.getInstance().scaleWidth(0), ScreenAdapter.getInstance().scaleHeight(166));

        installedLabel = new TextView(getContext());
        installedLabel.setTextSize(ScreenAdapter.getInstance().toDp(22));
        installedLabel.setText("已安装");
        installedLabel.setTextColor(Color.WHITE);
        installedLabel.setGravity(Gravity.CENTER);
        installedLabel.setBackgroundDrawable(DrawableFactory.createRoundedCornersDrawable(Color.parseColor("#FF4EA5AD"), 0, 6, 0, 6));
        installedLabel.setLayoutParams(installedLp);

        addView(installedLabel);


        // The tile presets its own 190 by 200 size, which a parent adding it without params will
        // keep.
        setLayoutParams(new FrameLayout.LayoutParams(ScreenAdapter.getInstance().scaleWidth(190), ScreenAdapter.getInstance().scaleHeight(200)));

        setBackgroundDrawable(DrawableFactory.createRoundedDrawable(Color.parseColor("#33FFFFFF"), 6));

        // This runs on every construction, so each tile registers the same ApkInstaller instance.
        DownloadManager.getInstance(getContext()).addObserver(ApkInstaller.getInstance());
        // Hidden until a download starts or a paused one is found.
        progressView.setVisibility(GONE);

        this.setOnFocusChangeListener(this);


        // 设置边框
        focusBorder = new View(getContext());
        // The border matches the tile size. Because onFocusChange adds it last, it draws over all
        // other children.
        focusBorder.setLayoutParams(new LayoutParams(ScreenAdapter.getInstance().scaleWidth(190), ScreenAdapter.getInstance().scaleHeight(200)));
        focusBorder.setBackgroundDrawable(DrawableFactory.createStrokeLayerDrawable(getContext(), Color.WHITE, 4, Color.WHITE, 4, 0, 6));

    }

    public TextView installedLabel;

    /**
     * One watcher per tile, so unregistering it affects only this tile.
     */
    private final DownloadWatcher downloadWatcher = new DownloadWatcher();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a tile that is detached and reattached registers
        // again.
        DownloadManager.getInstance(getContext()).addObserver(downloadWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        DataChanger.getInstance().deleteObserver(downloadWatcher);
        super.onDetachedFromWindow();
    }


    @Override
    public void onClick(View v) {
        if (adItem != null) {
            if (PackageChecker.isPackageInstalled(DalsariaAdManager.getInstance().getApplicationContext(), adItem.getPackageName())) {

                // getLaunchIntentForPackage returns null for a package with no launcher activity,
                // and the click then does nothing.
                Intent resolveIntent = DalsariaAdManager.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage(adItem.getPackageName());
                if (resolveIntent != null) {
                    getContext().startActivity(resolveIntent);

                }

            } else {
                // For an uninstalled app, the action depends on the stored entry's status.
                DownloadEntry downloadInfo = DownloadManager.getInstance(this.getContext()).queryDownloadEntry(adItem.getDownloadId());
                if (downloadInfo != null) {

                    // downloading and pauseding both pause, while idle and paused both show the
                    // button and resume. Statuses without a case, such as waiting, pass through
                    // the switch with no effect.
                    switch (downloadInfo.status) {
                        case idle:
                            progressView.setVisibility(VISIBLE);
                            DownloadManager.getInstance(AppDownloadView.this.getContext()).resume(downloadInfo);
                            break;
                        case downloading:
                        case pauseding:
                            DownloadManager.getInstance(AppDownloadView.this.getContext()).pause(downloadInfo);

                            break;

                        case completed:

                            // An empty path does nothing. A path to a missing file drops the
                            // stored entry and queues a new one built from adItem.
                            String filePath = downloadInfo.filePath;
                            if (!TextUtils.isEmpty(filePath)) {

                                File file = new File(filePath);
                                if (file.exists()) {
                                    ApkInstaller.getInstance().installApk(filePath, downloadInfo.packName);
                                } else {
                                    DownloadManager.getInstance(this.getContext()).deleteDownloadEntry(true, downloadInfo.url1, downloadInfo.id);
                                    DownloadManager.getInstance(AppDownloadView.this.getContext()).add(buildDownloadEntry());
                                }
                            }
                            break;

                        case paused:
                            AppDownloadView.this.progressView.setVisibility(VISIBLE);
                            DownloadManager.getInstance(AppDownloadView.this.getContext()).resume(downloadInfo);
                            break;

                    }
                } else {
                    // With no stored entry, a new download is queued and the waiting label
                    // replaces the title line.
                    pendingEntry = buildDownloadEntry();
                    DownloadManager.getInstance(AppDownloadView.this.getContext()).add(pendingEntry);
                    progressView.setVisibility(VISIBLE);
                    progressText.setText("等待下载");
                    progressText.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The parent checks matter because addView throws IllegalStateException for a child
            // that already has a parent; they also keep removeView from running on a detached
            // border.
            if (focusBorder.getParent() == null) {
                addView(focusBorder);
            }
        } else if (focusBorder.getParent() != null) {
            removeView(focusBorder);
        }

        statusView.setText(hasFocus ? adItem.getDescription() : titleText);
        statusView.setSelected(hasFocus);
    }


    /**
     * Visibilities are reset to the idle layout first, so a reused tile does not keep the previous
     * app's progress.
     */
    public void setData(AppInfo adItem) {
        this.progressView.setVisibility(GONE);
        this.progressText.setVisibility(GONE);
        this.statusView.setVisibility(View.VISIBLE);

        this.adItem = adItem;
        // Example: a seven-character description "ABCDEFG" becomes "ABCDE...", while "ABCDE" stays
        // unchanged.
        if (this.adItem.getDescription().length() > 5) {
            titleText = this.adItem.getDescription().substring(0, 5) + "...";

        } else {
            titleText = this.adItem.getDescription();
        }

        statusView.setText(titleText);
        // A null icon leaves the previous bitmap in place on a reused tile.
        Bitmap bitmap = this.adItem.getIcon();
        if (bitmap != null) {
            iconView.setImageBitmap(bitmap);

        }

        refreshInstalledState();
    }

    /**
     * Always swaps the title line for the progress line. idle shows the full description, while
     * completed and any unlisted status leave the text empty.
     */
    private void updateStatusText(DownloadStatus status) {
        String statusInfo = "修改状态文字" + status.name();

        statusView.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);

        String message = "";
        switch (status) {
            case idle:
                message = this.adItem.getDescription();
                break;
            case waiting:
                message = "等待下载";
                break;
            case paused:
            case pauseding:
                message = "暂停下载";
                break;
            case downloading:
                message = "下载中";
                break;
        }
        progressText.setText(message);
    }


    /**
     * Returns null when no app is bound. Integer.parseInt throws NumberFormatException unless
     * getIconUrl holds a decimal integer.
     */
    public DownloadEntry buildDownloadEntry() {
        DownloadEntry downloadEntry = null;
        if (this.adItem != null) {
            downloadEntry = new DownloadEntry(this.adItem.getDownloadId(), this.adItem.getFileName(), this.adItem.getDescription(), this.adItem.getAppId(), this.adItem.getPackageName(),
                    Integer.parseInt(this.adItem.getIconUrl()), this.adItem.getApkPath(), this.adItem.getDownloadPath(), this.adItem.getDownloadUrl()
            );
        }
        return downloadEntry;
    }


    /**
     * Updates for other packages are skipped, so many tiles can watch the same manager with each
     * one reacting only to its own app.
     */
    public class DownloadWatcher extends DataWatcher {

        @Override
        public void notifyUpdate(DownloadEntry downloadInfo) {

            if (downloadInfo == null || AppDownloadView.this.adItem == null) {
                return;
            }

            if (!downloadInfo.packName.equals(AppDownloadView.this.adItem.getPackageName()))
                return;

            String sta = "下载进度" + (int) downloadInfo.progress;
            switch (downloadInfo.status) {
                case idle:
                    break;
                case waiting:
                    break;
                // With no break, paused also runs the pauseding branch; both set the paused label.
                case paused:
                    AppDownloadView.this.progressView.showPaused();
                    AppDownloadView.this.updateStatusText(downloadInfo.status);
                case pauseding:
                    AppDownloadView.this.updateStatusText(downloadInfo.status);
                    break;
                case downloading:
                    // The progress value is passed to the button as a float without scaling.
                    AppDownloadView.this.progressView.setVisibility(VISIBLE);
                    AppDownloadView.this.progressView.resumeProgress();
                    AppDownloadView.this.progressView.setDownloadProgress((float) downloadInfo.progress);
                    AppDownloadView.this.updateStatusText(downloadInfo.status);

                    break;
                case completed:
                    // updateStatusText hides the title line, and the next two lines reverse that,
                    // so a finished download returns the tile to its title.
                    AppDownloadView.this.updateStatusText(downloadInfo.status);
                    AppDownloadView.this.progressText.setVisibility(View.GONE);
                    AppDownloadView.this.statusView.setVisibility(View.VISIBLE);
                    AppDownloadView.this.progressView.onComplete();
                    break;
            }

        }
    }
}
