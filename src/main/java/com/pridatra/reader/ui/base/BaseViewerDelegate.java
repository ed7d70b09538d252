package com.pridatra.reader.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dalsaria.mvparchitecture.viewer.ViewerAbstractDelegate;

/**
 * The Viewer part that every screen shares: toasts and one loading dialog, whose dismissal is
 * told to the listener.
 */
public class BaseViewerDelegate extends ViewerAbstractDelegate {

    public interface OnBaseViewerDelegateListener {
        void onLoadingDialogDismiss();

        void showLoadingDialogOnlyWithMessage(String message);
    }

    private OnBaseViewerDelegateListener onBaseViewerDelegateListener;
    private ProgressDialog loadingDialog;

    public BaseViewerDelegate(Context context) {
        super(context);
    }

    public void setOnBaseViewerDelegateListener(OnBaseViewerDelegateListener onBaseViewerDelegateListener) {
        this.onBaseViewerDelegateListener = onBaseViewerDelegateListener;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resStringId) {
        Toast.makeText(context(), resStringId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context());
            loadingDialog.setOnDismissListener(dialog -> {
                if (onBaseViewerDelegateListener != null) {
                    onBaseViewerDelegateListener.onLoadingDialogDismiss();
                }
            });
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(int resStringId) {
        showLoadingDialog(context().getString(resStringId));
    }

    /**
     * The loading dialog with a message and no title.
     */
    public void showLoadingMessageDialogOnlyWithMessage(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
