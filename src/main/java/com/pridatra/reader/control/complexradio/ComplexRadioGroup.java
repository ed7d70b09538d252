/*
 * Makes its checkable children behave as one radio set. Each checkable child added is given this
 * group as its checked listener. When a child reports becoming checked, the group unchecks every
 * other checkable child and reports the change with the child's position. Positions count only
 * children that implement ComplexCheckable. Key events can be intercepted before the IME, and
 * click and focus listeners can be spread over the children present at the time of the call.
 */
package com.pridatra.reader.control.complexradio;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pridatra.reader.control.view.XLinearLayout;

public class ComplexRadioGroup extends XLinearLayout implements OnComplexRadioCheckedListener {

    /**
     * Receives the newly checked view, the view last reported (null the first time) and its index
     * counted among checkable children only.
     */
    public interface OnCheckedChangeListener {

        void onCheckedChanged(ComplexRadioGroup complexRadioGroup, View can, View old, int finalIndex);
    }

    public interface OnChildRadioViewKeyListener {

        boolean onChildRadioViewKey(KeyEvent event);
    }

    public interface OnChildRadioViewClickListener {

        void onChildRadioViewClick(ComplexCheckable complexCheckable);
    }

    public interface OnChildRadioViewFocusChangeListener {

        void onChildRadioViewFocusChange(ComplexCheckable complexCheckable, boolean hasFocus);
    }

    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;
    @Nullable
    private OnChildRadioViewKeyListener onChildRadioViewKeyListener;
    /**
     * This field is set only inside the listener branch of onComplexRadioChecked. While no
     * OnCheckedChangeListener is set, it stays null and getSelectedView returns null.
     */
    private View oldSelectedView;

    public ComplexRadioGroup(Context context) {
        super(context);
    }

    public ComplexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplexRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads and layout inflation all end in this overload, so
        // every checkable child gets the group as its listener however it is added.
        if(child instanceof ComplexCheckable) {
            ComplexCheckable complexCheckable = (ComplexCheckable) child;
            complexCheckable.setComplexRadioCheckedListener(this);
        }
        super.addView(child, index, params);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // A key listener that returns true consumes the event before the input method and normal
        // dispatch see it.
        if(onChildRadioViewKeyListener != null && onChildRadioViewKeyListener.onChildRadioViewKey(event)) {
            return true;
        }

        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onComplexRadioChecked(ComplexCheckable complexCheckable) {
        int count = getChildCount();
        int finalIndex = -1;
        for(int i = 0; i < count; i ++) {
            View childView = getChildAt(i);

            if(childView == null || !(childView instanceof ComplexCheckable)) {
                continue;
            }

            ComplexCheckable complexCheckableItem = (ComplexCheckable) childView;
            finalIndex ++;

            // Example: with children [TextView, radio A, radio B], a report from B gives
            // finalIndex 1. Calling setChecked(true) again on the reporting child and
            // setChecked(false) on the others does not loop back here. ComplexRadioView and
            // ComplexSingleRadioView ignore unchanged states and report only on becoming checked.
            if(childView == complexCheckable) {
                // 更新选中状态
                complexCheckableItem.setChecked(true);

                if(null != onCheckedChangeListener) {
                    onCheckedChangeListener.onCheckedChanged(this, childView, oldSelectedView, finalIndex);
                    oldSelectedView = childView;
                }
            } else {
                // 更新选中状态
                complexCheckableItem.setChecked(false);
            }
        }
    }

    /**
     * Finds the index-th checkable child, counting as onComplexRadioChecked does, optionally
     * focuses it, then checks it. That child's report then unchecks the others and fires the
     * change callback. An out-of-range index does nothing, and a child that is already checked
     * reports nothing.
     */
    public void setChecked(int index, boolean isRequestfocus) {
        int count = getChildCount();
        int finalIndex = -1;

        ComplexCheckable complexCheckableTmp = null;
        for(int i = 0; i < count; i ++) {
            View view = getChildAt(i);

            if(view == null || !(view instanceof ComplexCheckable)) {
                continue;
            }

            ComplexCheckable complexCheckable = (ComplexCheckable) view;
            finalIndex ++;

            if(index == finalIndex) {
                complexCheckableTmp = complexCheckable;

                if(isRequestfocus) {
                    view.requestFocus();
                }
                break;
            }
        }

        if(finalIndex >= 0 && complexCheckableTmp != null) {
            complexCheckableTmp.setChecked(true);
        }
    }

    public void setChecked(int index) {
        setChecked(index, false);
    }

    public void setOnChildRadioViewKeyListener(@Nullable OnChildRadioViewKeyListener onChildRadioViewKeyListener) {
        this.onChildRadioViewKeyListener = onChildRadioViewKeyListener;
    }

    public void setOnChildRadioViewClickListener(OnChildRadioViewClickListener onChildRadioViewClickListener) {
        // One shared listener is set on each checkable child present now, replacing any click
        // listener it had. Children added later get none, and a click does not check the child by
        // itself.
        OnClickListener onClickListener = v -> {
            if(v instanceof ComplexCheckable) {
                onChildRadioViewClickListener.onChildRadioViewClick((ComplexCheckable) v);
            }
        };

        int count = getChildCount();
        for(int i = 0; i < count; i ++) {
            View childView = getChildAt(i);
            if(childView == null || !(childView instanceof ComplexCheckable)) {
                continue;
            }

            childView.setOnClickListener(onClickListener);
        }
    }

    public void setOnChildRadioViewFocusChangeListener(OnChildRadioViewFocusChangeListener onChildRadioViewFocusChangeListener) {
        // As with the click version, the focus listener covers only the current checkable children
        // and replaces any focus listener they had.
        OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(v instanceof ComplexCheckable) {
                    onChildRadioViewFocusChangeListener.onChildRadioViewFocusChange((ComplexCheckable) v, hasFocus);
                }
            }
        };

        int count = getChildCount();
        for(int i = 0; i < count; i ++) {
            View childView = getChildAt(i);
            if(childView == null || !(childView instanceof ComplexCheckable)) {
                continue;
            }

            childView.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    public View getSelectedView() {
        return oldSelectedView;
    }
}
