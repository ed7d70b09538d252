/*
 * This is a home-page row with up to three clickable text headlines (left, center and right), each
 * backed by a TrickFeedRecommendText. The setters store an item, make its headline visible and
 * show its name. A click on a headline first reports that item to the registered row listener and
 * then navigates to the item's link through RapidRouter. Focus changes switch a headline's text
 * color between a focus color and white. Together, the click and focus handlers give the row its
 * remote-style navigation behaviour.
 */
package com.pridatra.reader.ui.main.view;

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
 * 首页模块
 */

public class ItemRecommendTextRowView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {


    /**
     * Divider views shown beside each headline. hideLine() removes all three together.
     */
    private XView leftLineV, centerLineV, rightLineV;
    private XTextView headlineTx, centerlineTx, rightHeadlineTx;
    private Context context;
    /**
     * These are the items behind each headline. Each stays null until its setter runs, and onClick
     * ignores a headline whose item is null.
     */
    private TrickFeedRecommendText recommendTextLeft, recommendTextCenter, recommendTextRight;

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
     * Binds the three headlines to this view as both click and focus listener, so onClick and
     * onFocusChange tell them apart by id or by identity.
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
        // All three headlines share the same focused-rectangle background from PalaemonHelper.
        headlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        centerlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());
        rightHeadlineTx.setOnFocusBgRes(PalaemonHelper.FOCUSED_RECT_2.get());

        headlineTx.setOnClickListener(this);
        centerlineTx.setOnClickListener(this);
        rightHeadlineTx.setOnClickListener(this);

        headlineTx.setOnFocusChangeListener(this);
        centerlineTx.setOnFocusChangeListener(this);
        rightHeadlineTx.setOnFocusChangeListener(this);
    }

    /**
     * Needs a non-null item, because getName() is called on it. Returns this so calls can be
     * chained, as in row.setTextDataLeft(a).setTextDataCenter(b).setTextDataRight(c).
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

    /**
     * Returns void, unlike the other two setters, so it must come last in a chain.
     */
    public void setTextDataRight(TrickFeedRecommendText recommendTextRight) {
        this.recommendTextRight = recommendTextRight;
        rightHeadlineTx.setVisibility(VISIBLE);
        rightHeadlineTx.setText(recommendTextRight.getName());
    }

    public void hideLine() {
        leftLineV.setVisibility(GONE);
        centerLineV.setVisibility(GONE);
        rightLineV.setVisibility(GONE);
    }


    /**
     * Remains null until set. While it is null, onClick does nothing at all.
     */
    private OnItemRowViewClickListener itemRowViewClickListener;

    public void setItemRowViewClickListener(OnItemRowViewClickListener itemRowViewClickListener) {
        this.itemRowViewClickListener = itemRowViewClickListener;
    }

    public interface OnItemRowViewClickListener {
        /**
         * Called with the clicked headline's item just before the view navigates to that item's
         * link.
         */
        void OnItemRowViewClick(TrickFeedRecommendText recommendText);
    }

    /**
     * The whole dispatch sits inside the listener check, so without a listener a click neither
     * notifies nor navigates. With one, the listener runs before RapidRouter opens the link.
     */
    @Override
    public void onClick(View v) {
        if (itemRowViewClickListener != null) {
            switch (v.getId()) {
                case R.id.view_recommend_text_headline:
                    if (recommendTextLeft != null) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextLeft);
                        RapidRouter.with(getContext()).uri(recommendTextLeft.getLink()).go();
                    }
                    break;
                case R.id.view_recommend_center_headline:
                    if (recommendTextCenter != null) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextCenter);
                        RapidRouter.with(getContext()).uri(recommendTextCenter.getLink()).go();
                    }
                    break;
                case R.id.view_recommend_text_right_headline:
                    if (recommendTextRight != null) {
                        itemRowViewClickListener.OnItemRowViewClick(recommendTextRight);
                        RapidRouter.with(getContext()).uri(recommendTextRight.getLink()).go();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Views are compared by identity. Any view other than the three headlines is ignored.
        if (v == headlineTx) {
            if (hasFocus) {
                // A focused headline takes the classify_item_focus_bg color, and losing focus
                // restores white.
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
}
