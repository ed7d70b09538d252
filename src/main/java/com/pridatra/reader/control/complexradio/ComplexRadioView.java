/*
 * A frame layout carrying radio-style checked state, starting unchecked. When it becomes checked
 * it first tells its group, so siblings get unchecked. It then calls the onCheckedChanged hook and
 * finally the checked-changed listener. Becoming unchecked skips the group.
 */
package com.pridatra.reader.control.complexradio;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.pridatra.reader.control.view.XFrameLayout;

public class ComplexRadioView extends XFrameLayout implements ComplexCheckable {

    private boolean isChecked;
    @Nullable
    private OnComplexRadioCheckedChangedListener onComplexRadioCheckedChangedListener;
    @Nullable
    private OnComplexRadioCheckedListener onComplexRadioCheckedListener;

    public ComplexRadioView(Context context) {
        super(context);

        init();
    }

    public ComplexRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ComplexRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Running the hook in the constructor lets a subclass show the unchecked look at once, but
        // the override runs before that subclass's own fields are initialized.
        onCheckedChanged();
    }

    public void setOnComplexRadioCheckedChangedListener(@Nullable OnComplexRadioCheckedChangedListener onComplexRadioCheckedChangedListener) {
        this.onComplexRadioCheckedChangedListener = onComplexRadioCheckedChangedListener;
    }

    @Override
    public void setComplexRadioCheckedListener(OnComplexRadioCheckedListener complexRadioCheckedListener) {
        onComplexRadioCheckedListener = complexRadioCheckedListener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Ignoring an unchanged state keeps the group's setChecked(true) on this already checked
        // view from calling back into the group again.
        if(isChecked != checked) {
            isChecked = checked;

            if(isChecked) {
                if(null != onComplexRadioCheckedListener) {
                    onComplexRadioCheckedListener.onComplexRadioChecked(this);
                }
            }

            // 子类实现
            onCheckedChanged();

            // 通知订阅者选中状态改变
            if(onComplexRadioCheckedChangedListener != null) {
                onComplexRadioCheckedChangedListener.onComplexRadioCheckedChanged(this, isChecked);
            }
        }
    }

    protected void onCheckedChanged() {
        // 子类实现
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only a change from unchecked to checked reaches the group, so toggling a checked view off
     * leaves the group with no checked child.
     */
    @Override
    public void toggle() {
        // 更新选中状态
        setChecked(!isChecked);
    }
}
