/*
 * Shows a message detail overlay with an icon, title, body text and one action: either a download
 * button that doubles as a progress bar, or a detail button. The view starts hidden. showTypeView
 * decides from the message type, and for detail messages from the app's install status, whether
 * the overlay shows and which button is visible and focused. setAppDownStatus updates the download
 * button's label and progress from the same AppDownloadComb, and clicks on either button are
 * passed to the listener.
 */
package com.dalsaria.flames.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsaria.flames.R;
import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.AppDownloadComb;
import com.dalsaria.flames.provider.dal.net.http.entity.message.MessageData;
import com.dalsaria.flames.provider.bll.interactor.comb.appcomb.EmAppStatusType;
import com.zalratec.provider.dal.util.TextUtil;
import com.dalsaria.flames.ui.base.view.FlaImageView;
import com.dalsaria.flames.ui.base.view.FlaRelativeLayout;
import com.dalsaria.flames.ui.base.view.FlaTextView;
import com.dalsaria.flames.ui.util.GlideUtil;
import com.dalsaria.flames.ui.util.ViewUtil;

/**
 * 描述： 消息详情
 */

public class MessageDetailItemView extends FlaRelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {

    private FlaImageView iconIv;//图标
    private FlaTextView contentTitleTv;
    private FlaTextView contentTv;//详情
    private FlaRelativeLayout downloadRl;
    private FlaPureColorRoundRectProgressBar downloadBtn;//下载
    private FlaTextView detailBtn;//详情

    private OnMessageDetailItemViewListener listener;


    public void setListener(OnMessageDetailItemViewListener listener) {
        this.listener = listener;
    }

    public MessageDetailItemView(Context context) {
        super(context);
        initView();
    }

    public MessageDetailItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public MessageDetailItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }


    private void initView() {
        // The overlay is hidden at creation and only becomes visible when showTypeView is called
        // with a type it handles.
        setBackgroundColor(0x7D000000);
        ViewUtil.hideView(this);

        LayoutInflater.from(getContext()).inflate(R.layout.fla_item_message_detail, this);
        iconIv = findViewById(R.id.fla_item_message_detail_img_view);
        contentTitleTv = findViewById(R.id.fla_item_message_detail_content_Title);
        contentTv = findViewById(R.id.fla_item_message_detail_content);
        downloadRl = findViewById(R.id.fla_item_message_detail_download_rl);
        downloadBtn = findViewById(R.id.fla_item_message_detail_download_button);
        detailBtn = findViewById(R.id.fla_item_message_detail_launch_detail_button);

        // The progress bar gets three colors: the background track, an initial color used when
        // progress is 0 or complete, and the progress fill. Its text size 34 is an unscaled value
        // that the bar scales when drawing.
        downloadBtn.setBackColor(0x7F43D887);
        downloadBtn.setInitColor(0xFF368FF1);
        downloadBtn.setFrontColor(0xFF43D887);
        downloadBtn.setTextColor(0xffffffff);
        downloadBtn.setTextSize(34);
        downloadBtn.setFocusable(true);

        downloadBtn.setFocusable(true);
        detailBtn.setFocusable(true);

        downloadBtn.setOnClickListener(this);
        detailBtn.setOnClickListener(this);
        downloadBtn.setOnFocusChangeListener(this);
        detailBtn.setOnFocusChangeListener(this);
    }

    public void setIcon(String iconUrl) {
        GlideUtil.getInstance().glideLoad(getContext(), iconUrl, iconIv, R.drawable.fla_logo_default);
    }

    public void setContentTitle(String contentTitleStr) {
        contentTitleTv.setText(contentTitleStr);
    }

    public void setContentTxt(String contentStr) {
        contentTv.setText(contentStr);
    }

    /**
     * App and force messages always offer the download button. Detail messages offer the detail
     * button only when the app status is installed or update, and the download button otherwise.
     * Any other type hides the whole overlay.
     */
    public void showTypeView(String type, AppDownloadComb appDownloadComb) {
        if (TextUtil.isEquals(type, MessageData.TYPE_APP) || TextUtil.isEquals(type, MessageData.TYPE_FORCE)) {
            ViewUtil.showView(this);
            // The overlay is shown at once, while the button switch and focus request run 50 ms
            // later through the view's message queue.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.showView(downloadRl);
                    ViewUtil.hideView(detailBtn);
                    downloadBtn.requestFocus();
                }
            }, 50);
        } else if (TextUtil.isEquals(type, MessageData.TYPE_DETAIL)) {
            ViewUtil.showView(this);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // appDownloadComb is read when the delayed task runs, not when showTypeView is
                    // called, so it must be non-null for detail messages.
                    if (appDownloadComb.appStatus == AppDownloadComb.AppStatus.installed
                            || appDownloadComb.appStatus == AppDownloadComb.AppStatus.update) {
                        ViewUtil.showView(detailBtn);
                        ViewUtil.hideView(downloadRl);
                        detailBtn.requestFocus();
                    } else {
                        ViewUtil.hideView(detailBtn);
                        ViewUtil.showView(downloadRl);
                        downloadBtn.requestFocus();
                    }
                }
            }, 50);
        } else {
            ViewUtil.hideView(this);
        }
    }

    /**
     * Message types other than app, force and detail leave the button unchanged.
     */
    public void setAppDownStatus(String type, AppDownloadComb appDownloadComb) {
        if (TextUtil.isEquals(type, MessageData.TYPE_APP) || TextUtil.isEquals(type, MessageData.TYPE_FORCE) || TextUtil.isEquals(type, MessageData.TYPE_DETAIL)) {

            downloadBtn.setText(appDownloadComb.getAppStatusStr());
            int progress = appDownloadComb.getDownloadProgress();
            // A progress of 0 or 100 is drawn as 0 of 100, so the bar shows its not-started look
            // in the initial color. A value such as 45 fills 45% of the width over the background
            // track.
            if (progress == 0 || progress == 100) {
                downloadBtn.setProgress(0, 100);
            } else {
                downloadBtn.setProgress(progress, 100);
            }
            EmAppStatusType emAppStatusType = appDownloadComb.getEmAppStatusType();
            // These statuses override the value above with 100 of 100, which the bar draws as a
            // complete bar in its initial color.
            if (emAppStatusType == EmAppStatusType.DOWNLOAD_COMPLETED || emAppStatusType == EmAppStatusType.INSTALLED_RUN
                    || emAppStatusType == EmAppStatusType.UNINSTALLING || emAppStatusType == EmAppStatusType.INSTALL_WAITING
                    || emAppStatusType == EmAppStatusType.INSTALLING) {
                downloadBtn.setProgress(100, 100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if (listener != null) {
            if (view == downloadBtn) {
                listener.onDownloadClick();
            } else if (view == detailBtn) {
                listener.onDetailClick();
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus changes of both buttons go through setButtonBackground with the new focus state.
        if (view == downloadBtn) {
            setButtonBackground(downloadBtn, hasFocus);
        } else if (view == detailBtn) {
            setButtonBackground(detailBtn, hasFocus);
        }
    }

    private void setButtonBackground(View view, boolean hasFocus) {
    }

    public interface OnMessageDetailItemViewListener {
        void onDownloadClick();

        void onDetailClick();
    }


}
