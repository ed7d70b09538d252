/*
 * Binds a RecommendView to a RecommendModel for the exit ad and turns user input into listener
 * calls. Cancel, back and escape report onClose, the exit button reports "click exit", and the
 * Home key reports "click home". canBind wires the buttons, focuses exit, fills the view with the
 * model's apps, registers the home-key watcher and shows a loading dialog holding the view. Each
 * input path also dismisses that dialog. onDetach clears the view's apps and unregisters the
 * watcher.
 */
package app.ad.exit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import ad.sdk.core.provider.display.state.view.AdViewHolder;
import app.installer.SystemDialogWatcher;
import app.ad.exit.widget.AdLoadingDialog;

public class ExitAdPresenter extends AdViewHolder<RecommendView, RecommendModel> implements View.OnClickListener {

    public TextView exitButton;
    public TextView cancelButton;
    public SystemDialogWatcher homeKeyListener;
    public AdLoadingDialog loadingDialog;
    /**
     * loadingDialog is created in canBind, so clicks assume binding has already happened. With no
     * listener set, nothing is dismissed.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v == cancelButton) {
                listener.onClose();
                loadingDialog.dismiss();
            } else if (v == exitButton) {
                loadingDialog.dismiss();
                listener.onMessage("click exit");
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Events start as handled. Only key-down events are processed here; every other action,
        // such as key-up, goes to the superclass.
        boolean handled = true;
        String str = "onKey: " + event;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            handled = super.onKey(v, keyCode, event);
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (listener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (v == cancelButton) {
                            listener.onClose();
                            AdLoadingDialog.dismissDialog(loadingDialog);
                        } else if (v == exitButton) {
                            // Only this key path for exit sets the request flag before notifying;
                            // the click path in onClick does not.
                            DalsariaAdManager.setIsRequest(true);
                            listener.onMessage("click exit");
                            AdLoadingDialog.dismissDialog(loadingDialog);
                        } else {
                            // Enter on any other view, such as the root view, is reported
                            // unhandled so it can be processed elsewhere.
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    if (listener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        listener.onClose();
                        AdLoadingDialog.dismissDialog(loadingDialog);
                    } else {
                        handled = false;
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
        }

        return handled;
    }

    @Nullable
    @Override
    public RecommendView createView(@NonNull Context context) {
        return new RecommendView(context);
    }

    @Override
    public boolean canBind(RecommendView view, RecommendModel model) throws Throwable {
        exitButton = view.getBtExit();
        cancelButton = view.getBtCancel();
        exitButton.setFocusable(true);
        cancelButton.setFocusable(true);
        view.setOnKeyListener(this);
        cancelButton.setOnKeyListener(this);
        exitButton.setOnKeyListener(this);
        cancelButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        // Starting focus on exit means the remote's center key confirms leaving unless the user
        // first moves to cancel.
        exitButton.requestFocus();
        view.setRecommendAppData(model.getAdvertisement());

        // The watcher has to be registered here and unregistered in onDetach, otherwise the
        // receiver outlives the view.
        homeKeyListener = new SystemDialogWatcher(DalsariaAdManager.getInstance().getApplicationContext());
        homeKeyListener.setListener(new SystemDialogWatcher.DialogListener() {
            @Override
            public void onHomeKeyPressed() {
                if (listener != null) {
                    listener.onMessage("click home");
                }
                // The dialog is dismissed on Home even when no listener is set.
                loadingDialog.dismiss();
            }

            @Override
            public void onRecentAppsPressed() {
            }
        });
        homeKeyListener.register();
        // The dialog is created only after the watcher is registered and then given the view;
        // every dismiss path above depends on it existing.
        loadingDialog = new AdLoadingDialog(view.getContext());
        loadingDialog.show();
        loadingDialog.attachView(view);
        return true;
    }

    @Override
    public void onDetach(RecommendView view) throws Throwable {
        if (view != null) {
            view.clearAppData();
        }

        if (homeKeyListener != null) {
            homeKeyListener.unregister();
        }
    }
}
