// Stand-in for AndroidPicker's ModalDialog (library not served): a centred dialog with a header
// (cancel, title, ok), a line under it and a body view given by the subclass.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    private final LinearLayout rootView;
    private final LinearLayout headerView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final View topLineView;
    private final View bodyView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        headerView = new LinearLayout(activity);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(padding, padding / 2, padding, padding / 2);
        headerView.addView(cancelView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        headerView.addView(okView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topLineView = new View(activity);
        topLineView.setBackgroundColor(0xFFEEEEEE);
        rootView.addView(topLineView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        bodyView = createBodyView();
        rootView.addView(bodyView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(v -> onCancel());
        okView.setOnClickListener(v -> onOk());

        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    protected abstract View createBodyView();

    /** The ok button was tapped; the dialog has not been dismissed yet. */
    protected abstract void onOk();

    protected void onCancel() {
        dismiss();
    }

    public final void setBackgroundResource(int resId) {
        rootView.setBackgroundResource(resId);
    }

    public final void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    /** Width of the dialog window in pixels. */
    public final void setWidth(int width) {
        this.width = width;
        applySize();
    }

    /** Height of the dialog window in pixels. */
    public final void setHeight(int height) {
        this.height = height;
        applySize();
    }

    private void applySize() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        applySize();
    }

    public final View getRootLayout() {
        return rootView;
    }

    public final View getHeaderView() {
        return headerView;
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getOkView() {
        return okView;
    }

    public final View getTopLineView() {
        return topLineView;
    }

    public final View getBodyView() {
        return bodyView;
    }
}
