/*
 * Shows the reading settings dialog, where the user picks a text size, one of five backgrounds,
 * bold text or the default settings, then confirms or backs out. onCreate injects and binds the
 * presenter, then runs initView. initView finds the views, sets their focus backgrounds and click
 * handling, loads the current Setting and paints the saved choices with matchView. Each click
 * edits the loaded Setting in memory and moves the highlight kept in selectTextView and
 * selectImageView. Only confirm, and only with a listener set, saves the Setting and passes it on.
 */
package com.pridatra.reader.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XButton;
import com.pridatra.reader.control.view.XImageView;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.BaseDialog;
import com.pridatra.reader.ui.setting.vm.SettingVM;
import com.pridatra.reader.util.ResUtil;
import com.pridatra.reader.util.YouMengHelper;
import com.zalratec.provider.dal.db.model.Setting;

import javax.inject.Inject;

public class SettingDialog extends BaseDialog implements View.OnClickListener, SettingContract.ISettingViewer {

    /**
     * Set by injection in onCreate and null before that.
     */
    @Inject
    SettingPresenter presenter;
    private XTextView middleTx;
    private XTextView largeTx;
    private XTextView overSizedTx;
    private XImageView bgTwoIv;
    private XImageView bgThreeIv;
    private XImageView bgFourIv;
    private XImageView bgFiveIv;
    private XImageView bgSixIv;
    private XTextView boldTx;
    private XTextView settingsTx;
    /**
     * Receives the confirmed Setting and back presses; with none set, confirm closes without
     * saving and back uses the dialog's default key handling.
     */
    private SettingOnClickListener onClickLlistener;
    private XRelativeLayout bgTwoRl;
    private XRelativeLayout bgThreeRl;
    private XRelativeLayout bgFourRl;
    private XRelativeLayout bgFiveRl;
    private XRelativeLayout bgSixRl;
    private XButton confirmTx;
    /**
     * The size label now drawn in the highlight colour; null until a size is first highlighted.
     */
    private TextView selectTextView;
    /**
     * The background marker image now visible; null until a background is first highlighted.
     */
    private ImageView selectImageView;
    /**
     * Taken from settingVM's model in initView and changed in place by every click.
     */
    private Setting setting;
    private SettingVM settingVM;
    private final Context context;

    public XTextView standardTx;

    public SettingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_setting);
        // Injection and bind must come before initView, which calls presenter.querySetting;
        // setContentView must come first so findViewById finds the views.
        getViewerComponent().inject(this);
        presenter.bind(this);
        initView();
    }

    protected void initView() {
        standardTx = (XTextView) findViewById(R.id.view_setting_standard);
        middleTx = (XTextView) findViewById(R.id.view_setting_middle);
        largeTx = (XTextView) findViewById(R.id.view_setting_large);
        overSizedTx = (XTextView) findViewById(R.id.view_setting_over_sized);

        bgTwoIv = (XImageView) findViewById(R.id.view_setting_bg_two);
        bgThreeIv = (XImageView) findViewById(R.id.view_setting_bg_three);
        bgFourIv = (XImageView) findViewById(R.id.view_setting_bg_four);
        bgFiveIv = (XImageView) findViewById(R.id.view_setting_bg_five);
        bgSixIv = (XImageView) findViewById(R.id.view_setting_bg_six);

        bgTwoRl = (XRelativeLayout) findViewById(R.id.view_setting_bg_two_rl);
        bgThreeRl = (XRelativeLayout) findViewById(R.id.view_setting_bg_three_rl);
        bgFourRl = (XRelativeLayout) findViewById(R.id.view_setting_bg_four_rl);
        bgFiveRl = (XRelativeLayout) findViewById(R.id.view_setting_bg_five_rl);
        bgSixRl = (XRelativeLayout) findViewById(R.id.view_setting_bg_six_rl);

        boldTx = (XTextView) findViewById(R.id.view_setting_bold);
        settingsTx = (XTextView) findViewById(R.id.view_setting_default_settings);
        confirmTx = (XButton) findViewById(R.id.view_setting_confirm);

        // Every clickable item gets the same focused-state background resource.
        standardTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        middleTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        largeTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        overSizedTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        bgTwoRl.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        bgThreeRl.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        bgFourRl.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        bgFiveRl.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        bgSixRl.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        boldTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        settingsTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        confirmTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());

        standardTx.setOnClickListener(this);
        middleTx.setOnClickListener(this);
        largeTx.setOnClickListener(this);
        overSizedTx.setOnClickListener(this);
        bgTwoRl.setOnClickListener(this);
        bgThreeRl.setOnClickListener(this);
        bgFourRl.setOnClickListener(this);
        bgFiveRl.setOnClickListener(this);
        bgSixRl.setOnClickListener(this);
        boldTx.setOnClickListener(this);
        settingsTx.setOnClickListener(this);
        confirmTx.setOnClickListener(this);

        // Loading comes last because matchView needs setting and every view field found above.
        settingVM = presenter.querySetting();
        setting=(Setting) settingVM.getModel();
        matchView();
    }

    public void setSettingOnClickListener(SettingOnClickListener settingOnClickListener) {
        this.onClickLlistener = settingOnClickListener;
    }

    @Override
    public void onClick(View view) {
        // Any click other than the default settings item first turns the default flag and its
        // label off, so a manual change cancels defaults; confirm does this too.
        if (view != settingsTx) {
            defaultSettings(false);
        }

        switch (view.getId()) {
            // Each background item shows its marker, stores its drawable id in setting and logs a
            // click event.
            case R.id.view_setting_bg_five_rl:
                setBackground(bgFiveIv);
                setting.setBackground(R.drawable.read_bg_five);
                YouMengHelper.onEvent(context,"click_background5");
                break;
            case R.id.view_setting_bg_four_rl:
                setBackground(bgFourIv);
                setting.setBackground(R.drawable.read_bg_four);
                YouMengHelper.onEvent(context,"click_background4");
                break;
            case R.id.view_setting_bg_six_rl:
                setBackground(bgSixIv);
                setting.setBackground(R.drawable.read_bg_six);
                YouMengHelper.onEvent(context,"click_background6");
                break;
            case R.id.view_setting_bg_three_rl:
                setBackground(bgThreeIv);
                setting.setBackground(R.drawable.read_bg_three);
                YouMengHelper.onEvent(context,"click_background3");
                break;
            case R.id.view_setting_bg_two_rl:
                setBackground(bgTwoIv);
                setting.setBackground(R.drawable.read_bg_two);
                YouMengHelper.onEvent(context,"click_background2");
                break;
            // Toggles bold; the label turns to the highlight colour when bold and to white when
            // not.
            case R.id.view_setting_bold:
                YouMengHelper.onEvent(context,"click_overstriking");
                if (!setting.isBold()) {
                    boldTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
                    setting.setBold(true);
                } else {
                    boldTx.setTextColor(ResUtil.getColor(R.color.color_white));
                    setting.setBold(false);
                }
                break;
            case R.id.view_setting_confirm:
                // The Setting is saved and passed on only when a listener is set; the dialog
                // closes either way.
                if (onClickLlistener != null) {
                    presenter.saveSetting(setting);
                    onClickLlistener.settingViewOnclick(setting);
                }
                dismiss();
                break;
            case R.id.view_setting_default_settings:
                YouMengHelper.onEvent(context,"click_defaultsetting");
                // Passing true toggles the default flag and repaints from setting.
                defaultSettings(true);
                break;
            case R.id.view_setting_large:
                // The clicked view is the size label itself, so it becomes the highlighted one,
                // and the matching SettingVM size is stored.
                setTextSize((TextView) view);
                setting.setTextSize(SettingVM.LARGE_SIZE);
                YouMengHelper.onEvent(context,"click_da");
                break;
            case R.id.view_setting_middle:
                setTextSize((TextView) view);
                setting.setTextSize(SettingVM.MIDDLE_SIZE);
                YouMengHelper.onEvent(context,"click_zhong");
                break;
            case R.id.view_setting_over_sized:
                setTextSize((TextView) view);
                setting.setTextSize(SettingVM.OVER_SIZE);
                YouMengHelper.onEvent(context,"click_chaoda");
                break;
            case R.id.view_setting_standard:
                setTextSize((TextView) view);
                setting.setTextSize(SettingVM.STANDARD_SIZE);
                YouMengHelper.onEvent(context,"click_biaozhun");
                break;
        }

    }

    /**
     * Repaints the highlights from setting. A text size that equals none of the four constants, or
     * a background not among the five, leaves the earlier highlight as it was. The bold label
     * colour is set in every case.
     */
    private void matchView() {
        int textSize = setting.getTextSize();
        if (textSize == SettingVM.STANDARD_SIZE) {
            setTextSize(standardTx);
        } else if (textSize == SettingVM.MIDDLE_SIZE) {
            setTextSize(middleTx);
        } else if (textSize == SettingVM.LARGE_SIZE) {
            setTextSize(largeTx);
        } else if (textSize == SettingVM.OVER_SIZE) {
            setTextSize(overSizedTx);
        }
        int background = setting.getBackground();
        switch (background) {
            case R.drawable.read_bg_five:
                setBackground(bgFiveIv);
                break;
            case R.drawable.read_bg_four:
                setBackground(bgFourIv);
                break;
            case R.drawable.read_bg_six:
                setBackground(bgSixIv);
                break;
            case R.drawable.read_bg_three:
                setBackground(bgThreeIv);
                break;
            case R.drawable.read_bg_two:
                setBackground(bgTwoIv);
                break;
        }

        if (setting.isBold()) {
            boldTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
        } else {
            boldTx.setTextColor(ResUtil.getColor(R.color.color_white));
        }
    }

    /**
     * Keeps a single highlighted size label: the old one goes back to white before the new one is
     * coloured. Passing the label already selected leaves it highlighted.
     */
    private void setTextSize(TextView tv) {
        if (selectTextView != null) {
            selectTextView.setTextColor(ResUtil.getColor(R.color.color_white));
        }

        selectTextView = tv;
        selectTextView.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
    }

    /**
     * Same single-selection rule for background markers: the old marker is hidden, then the new
     * one is shown.
     */
    private void setBackground(ImageView imageView) {
        if (selectImageView != null) {
            selectImageView.setVisibility(View.GONE);
        }

        selectImageView = imageView;
        selectImageView.setVisibility(View.VISIBLE);
    }

    /**
     * With true, the default flag and its label colour are flipped, every highlight is cleared,
     * and matchView repaints from setting, which is not changed here. With false, the flag and
     * label are just turned off. Example: with the standard size and background two selected,
     * pressing the default item twice turns the flag on, then off, and both times the standard
     * label and background two marker are shown again.
     */
    private void defaultSettings(boolean settings) {
        if (settings) {
            if (!settingVM.isDefaultSettings()) {
                settingsTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
                settingVM.setDefaultSettings(true);
            } else {
                settingsTx.setTextColor(ResUtil.getColor(R.color.color_white));
                settingVM.setDefaultSettings(false);
            }
            if (selectImageView != null) {
                selectImageView.setVisibility(View.GONE);
            }

            if (selectTextView != null) {
                selectTextView.setTextColor(ResUtil.getColor(R.color.color_white));
            }

            boldTx.setTextColor(ResUtil.getColor(R.color.color_white));
            matchView();
        } else {
            settingsTx.setTextColor(ResUtil.getColor(R.color.color_white));
            settingVM.setDefaultSettings(false);
        }
    }

    /**
     * Back with a listener set notifies it, cancels the dialog without saving and consumes the
     * key; otherwise the dialog's own key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && onClickLlistener != null) {
            onClickLlistener.settingViewOnback();
            cancel();
            isKey = true;
        } else {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;
    }

    /**
     * settingViewOnclick gets the Setting after it is saved on confirm; settingViewOnback is
     * called when back closes the dialog.
     */
    public interface SettingOnClickListener {
        void settingViewOnclick(Setting model);

        void settingViewOnback();
    }
}
