/*
 * Shows TimePickerView in a bottom sheet with cancel and confirm buttons. Confirm hands the
 * picker's current day, hour and minute strings to the registered OnDateSelectListener, if there
 * is one, then dismisses; cancel only dismisses. onCreate records the screen's height-to-width
 * ratio, and onStart uses it on screens flatter than 1.7 to size the sheet's peek to the whole
 * content and pin the sheet top-centre.
 */
package com.welbeno.deer.foundation.recorder.calendar.picker;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.basic.util.ShapeUtil;
import com.welbeno.deer.foundation.recorder.calendar.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TimePickerDialogFragment extends BottomSheetDialogFragment {

    /**
     * Threshold for the height/width ratio. heightToWidthRatio starts equal to it, so if metrics cannot be
     * read, the onStart adjustment is skipped.
     */
    private final float RATIO_LEVEL = 1.7F;

    private OnDateSelectListener onDateSelectListener;
    private View view;
    /**
     * Screen height over width: 1920/1080 is about 1.78 and keeps the default sheet, while
     * 1800/1080 is about 1.67 and triggers the onStart adjustment.
     */
    float heightToWidthRatio = RATIO_LEVEL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            final DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
            heightToWidthRatio = (float) dm.heightPixels / dm.widthPixels;
        } catch (Throwable throwable) {
            // empty
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so onStart can reach the sheet container that wraps it.
        view = inflater.inflate(R.layout.fragment_dialog_time_picker, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(R.string.strTitleTime);

        initButton(view);
    }

    private void initButton(View view) {
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        TextView confirmButton = view.findViewById(R.id.tv_confirm);
        TimePickerView timePickerView = view.findViewById(R.id.time_picker_view);


        // Both buttons get a rounded shape with a 50 dp corner radius.
        int radius = DensityUtil.dpToPx(getContext(), 50F);
        int backgroundCancel = ColorUtil.getColor(getContext(), "#80D9D9D9");
        int backgroundConfirm = ColorUtil.getColor(getContext(), "#99FFC9BD");
        int foregroundCancel = ColorUtil.getColor(getContext(), "#80000000");
        int foregroundConfirm = ColorUtil.getColor(getContext(), "#FFB06636");

        cancelButton.setBackground(ShapeUtil.getShape(radius, backgroundCancel));
        confirmButton.setBackground(ShapeUtil.getShape(radius, backgroundConfirm));

        cancelButton.setTextColor(foregroundCancel);
        confirmButton.setTextColor(foregroundConfirm);

        cancelButton.setText("取消");
        confirmButton.setText("确认");

        confirmButton.setOnClickListener(v -> {
            if (onDateSelectListener != null) {
                // Passes, in order, the day as year/month/day with two-digit month and day, the
                // two-digit hour and the two-digit minute, all without the hour and minute suffix
                // text.
                onDateSelectListener.onDateSelect(timePickerView.getDay(), timePickerView.getHour(), timePickerView.getMin());
            }
            Log.e("DatePickerDialog", "onClick: " + timePickerView.getDay() + " " + timePickerView.getHour() + " " + timePickerView.getMin());
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Both guards must hold: the content was inflated and the ratio is below 1.7.
            if (this.view != null && this.heightToWidthRatio < RATIO_LEVEL) {
                final View parent = (View) view.getParent();
                // Throws when the parent carries no BottomSheetBehavior; the catch below then
                // leaves the sheet as it is.
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // measure(0, 0) is an UNSPECIFIED spec in both directions, so the result is the
                // content's natural height.
                view.measure(0, 0);
                // A peek as tall as the content shows all of it without dragging the sheet up.
                behavior.setPeekHeight(view.getMeasuredHeight());
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                parent.setLayoutParams(params);
            }
        } catch (Throwable throwable) {
            // empty
        }
    }
}
