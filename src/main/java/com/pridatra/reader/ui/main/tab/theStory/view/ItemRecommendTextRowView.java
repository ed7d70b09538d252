/*
 * A row of up to three text recommendations (left, center, right), each shown in its own focusable
 * headline with a divider line. Callers fill a slot through its setter, which stores the item,
 * makes the headline visible and shows the item's name. A click on a filled slot tells the
 * registered listener about the item and then routes to the item's link through RapidRouter. While
 * a headline has focus its text takes a highlight color, and it goes back to white when focus
 * leaves.
 */
package com.pridatra.reader.ui.main.tab.theStory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.control.view.XView;
import com.pridatra.reader.util.ResUtil;
import com.zalratec.provider.dal.net.http.entity.trickfeed.TrickFeedRecommendText;
import com.wangjie.rapidrouter.core.RapidRouter;

/**
 * @desc: 文字推荐
 */
public class ItemRecommendTextRowView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {

    private Context context;
    private XView leftLineV;
    private XTextView headlineTx;
    private XView centerLineV;
    private XTextView centerlineTx;
    private XView rightLineV;
    private XTextView rightHeadlineTx;
    private OnItemRowViewClickListener itemRowViewClickListener;
    /**
     * These hold the item behind each slot and stay null until the matching setter runs. onClick
     * ignores clicks on a slot whose item is still null.
     */
    private TrickFeedRecommendText recommendTextLeft;
    private TrickFeedRecommendText recommendTextCenter;
    private TrickFeedRecommendText recommendTextRight;

    public ItemRecommendTextRowView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommendTextRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommendTextRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this. It inflates the row layout into this view, looks up the
     * six children, and gives each headline the same focus background. It also makes this view the
     * click and focus listener for each headline.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_recommend_text_row, this);
        leftLineV = (XView) findViewById(R.id.view_recommend_text_left_line);
        headlineTx = (XTextView) findViewById(R.id.view_recommend_text_headline);
        centerLineV = (XView) findViewById(R.id.view_recommend_text_center_line);
        centerlineTx = (XTextView) findViewById(R.id.view_recommend_center_headline);
        rightLineV = (XView) findViewById(R.id.view_recommend_text_right_line);
        rightHeadlineTx = (XTextView) findViewById(R.id.view_recommend_text_right_headline);

        headlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        centerlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        rightHeadlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        headlineTx.setOnClickListener(this);
        centerlineTx.setOnClickListener(this);
        rightHeadlineTx.setOnClickListener(this);
        headlineTx.setOnFocusChangeListener(this);
        centerlineTx.setOnFocusChangeListener(this);
        rightHeadlineTx.setOnFocusChangeListener(this);
        // Sets the right headline as its own right-focus target, so the last slot names no
        // neighbour to its right.
        rightHeadlineTx.setFocusRightView(rightHeadlineTx);
    }

    /**
     * The item must not be null, because its name is read at once. The method returns this so the
     * left and center setters can be chained; the right setter returns void and so ends a chain.
     */
    public ItemRecommendTextRowView setTextDataLeft(TrickFeedRecommendText recommendTextLeft) {
        this.recommendTextLeft = recommendTextLeft;
        headlineTx.setVisibility(VISIBLE);
        headlineTx.setText(recommendTextLeft.getName());

        return this;
    }


    public ItemRecommendTextRowView setTextDataCenter(TrickFeedRecommendText recommendTextCenter) {
        this.recommendTextCenter = recommendTextCenter;
        centerlineTx.setVisibility(VISIBLE);
        centerlineTx.setText(recommendTextCenter.getName());

        return this;
    }

    public void setTextDataRight(TrickFeedRecommendText recommendTextRight) {
        this.recommendTextRight = recommendTextRight;
        rightHeadlineTx.setVisibility(VISIBLE);
        rightHeadlineTx.setText(recommendTextRight.getName());
    }

    /**
     * GONE removes the three dividers from layout, so they take no space. Nothing in this view
     * shows them again.
     */
    public void hideLine() {
        leftLineV.setVisibility(GONE);
        centerLineV.setVisibility(GONE);
        rightLineV.setVisibility(GONE);
    }

    public void setItemRowViewClickListener(OnItemRowViewClickListener itemRowViewClickListener) {
        this.itemRowViewClickListener = itemRowViewClickListener;
    }

    /**
     * Without a listener nothing happens, not even navigation. The listener hears about the item
     * before the router opens its link. For example, a click on the center headline with
     * recommendTextCenter set calls OnItemRowViewClick(recommendTextCenter) and then goes to that
     * item's link.
     */
    @Override
    public void onClick(View v) {
        if (null != itemRowViewClickListener) {
            switch (v.getId()) {
                case R.id.view_recommend_text_headline:
                    if (null != recommendTextLeft) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextLeft);
                        RapidRouter.with(getContext())
                               .uri(recommendTextLeft.getLink())
                               .go();
                    }
                    break;

                case R.id.view_recommend_center_headline:
                    if (null != recommendTextCenter) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextCenter);
                        RapidRouter.with(getContext())
                               .uri(recommendTextCenter.getLink())
                               .go();
                    }
                    break;

                case R.id.view_recommend_text_right_headline:
                    if (null != recommendTextRight) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextRight);
                        RapidRouter.with(getContext())
                               .uri(recommendTextRight.getLink())
                               .go();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Only the three headlines register this listener, so any other view falls through and changes
     * nothing. Focused text takes classify_item_focus_bg and unfocused text goes back to white.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == headlineTx) {
            if (hasFocus) {
                headlineTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                headlineTx.setTextColor(ResUtil.getColor(R.color.color_white));

            }
        } else if (v == centerlineTx) {
            if (hasFocus) {
                centerlineTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                centerlineTx.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        } else if (v == rightHeadlineTx) {
            if (hasFocus) {
                rightHeadlineTx.setTextColor(ResUtil.getColor(R.color.classify_item_focus_bg));
            } else {
                rightHeadlineTx.setTextColor(ResUtil.getColor(R.color.color_white));
            }
        }
    }

    /**
     * onClick calls this with the clicked slot's item, before it navigates to that item's link.
     */
    public interface OnItemRowViewClickListener {
        void OnItemRowViewClick(TrickFeedRecommendText trickFeedRecommendText);

    }


}
