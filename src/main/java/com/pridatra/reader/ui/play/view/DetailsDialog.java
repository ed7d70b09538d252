/*
 * Full-screen dialog showing a title and a scrollable text body, both passed to the constructor
 * and placed into the layout's views when the dialog is created.
 */
package com.pridatra.reader.ui.play.view;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;

import com.pridatra.reader.R;
import com.pridatra.reader.control.palaemon.PalaemonHelper;
import com.pridatra.reader.control.view.XTextView;
import com.pridatra.reader.ui.base.BaseDialog;

public class DetailsDialog extends BaseDialog {


    private final String name;
    private final String content;
    private XTextView nameTv;
    private XTextView contentTv;

    public DetailsDialog(Context context, String name, String content) {
        super(context);
        this.name = name;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_details);
        initView();

    }

    private void initView() {
        Window exitAppWindow = getWindow();
        if (exitAppWindow != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen; the
            // window is null-checked before use.
            exitAppWindow.setLayout(-1, -1);
            exitAppWindow.setWindowAnimations(R.style.dialogAnimScale);
        }

        nameTv = findViewById(R.id.dialog_details_name);
        contentTv = findViewById(R.id.dialog_details_content);

        // The name gets a fixed suffix meaning synopsis before it is shown.
        nameTv.setText(name+"  简介：");
        contentTv.setText(content);
        // ScrollingMovementMethod lets the body scroll inside its text view, and the transparent
        // focus background keeps the focused body free of a highlight.
        contentTv.setMovementMethod(new ScrollingMovementMethod());

        contentTv.setOnFocusBgRes(PalaemonHelper.TRANSPARENT.get());
    }
}
