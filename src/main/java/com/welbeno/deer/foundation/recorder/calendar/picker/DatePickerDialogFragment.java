/*
 * Shows a bottom-sheet dialog holding a DatePickerView with cancel and confirm buttons. onCreate
 * records the screen's height-to-width ratio, onCreateView inflates the layout and styles the
 * buttons, and onStart uses the stored ratio to reshape the sheet on wider screens. Confirm hands
 * the picker's current year, month and day strings to the listener set through
 * setOnDateSelectListener and closes the dialog; cancel only closes it.
 */
package com.welbeno.deer.foundation.recorder.calendar.picker;

import android.content.res.Resources;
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

public class DatePickerDialogFragment extends BottomSheetDialogFragment {
    /**
     * Root view kept from onCreateView so onStart can measure it and reach the sheet container
     * that wraps it.
     */
    private View view;
    private OnDateSelectListener onDateSelectListener;
    /**
     * Threshold for the screen's height-to-width ratio. The default equals it, so if reading the
     * metrics fails, onStart changes nothing.
     */
    private final float RATIO_LEVEL = 1.7f;
    float heightToWidthRatio = RATIO_LEVEL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here leaves the ratio at RATIO_LEVEL. For a 1080×1920 screen the ratio is
        // 1920/1080 ≈ 1.78.
        try {
            Resources resources = requireActivity().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            heightToWidthRatio = (float) height / width;
        }catch (Throwable t){}
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dialog_date_picker, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.strTitleDate);
        initButton(view);
    }

    private void initButton(View view){
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        DatePickerView pickerView = view.findViewById(R.id.date_picker_view);
        // Corner radius of 50dp, converted to pixels for the ShapeUtil backgrounds.
        int radius = DensityUtil.dpToPx(getContext(), 50);
        int cBgCancel = ColorUtil.getColor(getContext(),"#80D9D9D9");
        int cBgConfirm = ColorUtil.getColor(getContext(),"#99FFC9BD");
        int cCancel = ColorUtil.getColor(getContext(),"#80000000");
        int cConfirm = ColorUtil.getColor(getContext(),"#FFB06636");
        tv_cancel.setBackground(ShapeUtil.getShape(radius, cBgCancel));
        tv_confirm.setBackground(ShapeUtil.getShape(radius, cBgConfirm));
        tv_cancel.setTextColor(cCancel);
        tv_confirm.setTextColor(cConfirm);
        tv_cancel.setText("取消");
        tv_confirm.setText("确认");

        tv_confirm.setOnClickListener(v -> {
            // The listener is optional; without one, confirm only dismisses. The values are read
            // at click time, so they reflect the wheels' final positions.
            if (onDateSelectListener != null){
                onDateSelectListener.onDateSelect(pickerView.getYear(),pickerView.getMonth(), pickerView.getDay());
            }
            Log.e("DatePickerDialog", "onClick: "+pickerView.getYear() + " "+pickerView.getMonth() +" "+pickerView.getDay() );
            dismiss();
        });
        tv_cancel.setOnClickListener(v -> dismiss());

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Applies only to screens wider than RATIO_LEVEL allows: 1200×1920 gives 1.6 and
            // qualifies, while 1080×1920 (≈1.78) does not. The peek height is set to the content's
            // full measured height so the collapsed sheet already shows all of it, and the sheet
            // is pinned to the top centre.
            if(view != null && heightToWidthRatio < RATIO_LEVEL){
                View parent = (View) view.getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height
                // regardless of the screen.
                view.measure(0,0);
                behavior.setPeekHeight(view.getMeasuredHeight());

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                parent.setLayoutParams(params);
            }
        }catch (Throwable t){}
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }
}
