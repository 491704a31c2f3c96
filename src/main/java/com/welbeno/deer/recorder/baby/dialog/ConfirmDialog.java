/*
 * Shows a full-width dialog that cannot be cancelled, with one message and two buttons, and passes
 * the user's choice to a listener that may be absent. onCreateView inflates the layout and calls
 * initView, which runs setContent and then setButtonClickEvent; subclasses override these two
 * hooks to change the text or the labels. onStart then sizes the window, clears its background and
 * turns off cancelling, so the buttons are the only way to close the dialog.
 */
package com.welbeno.deer.recorder.baby.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

public class ConfirmDialog extends DialogFragment {


    public interface ConfirmClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Null after the framework re-creates the dialog, so both click handlers check it before
     * calling.
     */
    protected ConfirmClickListener confirmClickListener;
    /**
     * Shown as it is by setContent; a null value leaves the text view empty.
     */
    protected String content;

    /**
     * Used when the framework re-creates the dialog; it then has no text and no listener.
     */
    public ConfirmDialog() {
    }

    public ConfirmDialog(String content, ConfirmClickListener confirmClickListener) {
        this.content = content;
        this.confirmClickListener = confirmClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_confirm, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and its window can both be null, for example when the fragment is not shown as
        // a dialog, so each one is checked before use.
        Dialog dialog = getDialog();
        if (null != dialog) {
            if (null != dialog.getWindow()) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Turns off Back and outside-tap dismissal, so the user must press one of the two
                // buttons.
                dialog.setCancelable(false);
            }
        }
    }

    protected void initView(View view) {
        setContent(view);
        setButtonClickEvent(view);
    }

    protected void setContent(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setHighlightColor(getResources().getColor(R.color.transport));
        tvContent.setText(content);

    }

    protected void setButtonClickEvent(View view) {
        TextView tvNegative = view.findViewById(R.id.tv_negative);
        TextView tvPositive = view.findViewById(R.id.tv_positive);

        // Both buttons dismiss even when no listener was set.
        tvNegative.setOnClickListener(v -> {
            if (null != confirmClickListener) {
                confirmClickListener.onNegativeClick();
            }
            dismiss();
        });
        tvPositive.setOnClickListener(v -> {
            if (null != confirmClickListener) {
                confirmClickListener.onPositiveClick();
            }
            dismiss();
        });

        // The buttons are styled after their listeners are set; the negative and positive buttons
        // get different shapes.
        ButtonShapeUtil.setButtonShapeForNegative(getContext(), tvNegative);
        ButtonShapeUtil.setButtonShape(getContext(), tvPositive);
    }
}
