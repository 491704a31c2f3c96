/*
 * Screen that collects a new record through a RecorderAddContainerView and passes the result to a
 * listener on confirm. The listener comes from the overridable getOnClickListener before the
 * content view is set, the layout comes from bindLayout, and initView wires the two buttons once
 * that layout exists. Cancel closes the screen, while confirm asks the container for a ResultInfo
 * and leaves the screen open.
 */
package com.welbeno.deer.foundation.recorder.add;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.basic.util.ShapeUtil;
import com.welbeno.deer.foundation.recorder.add.ui.data.ResultInfo;
import com.welbeno.deer.foundation.recorder.add.ui.view.RecorderAddContainerView;

public class RecorderAddActivity extends BaseActivity {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecorderAddActivity.class);
        context.startActivity(intent);
    }

    public interface OnClickListener {
        void onConfirm(ResultInfo resultInfo);

        void onCancel();
    }


    private OnClickListener onClickListener;


    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        onClickListener = getOnClickListener();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recorder_add;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        initView();
    }

    /**
     * The default listener only shows the ResultInfo text in a short toast and does nothing on
     * cancel; subclasses override this to handle the result.
     */
    protected OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onConfirm(ResultInfo resultInfo) {
                Toast.makeText(RecorderAddActivity.this, resultInfo.toString(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Relies on findViewById, so it must run after the layout is in place; both buttons get a
     * background from the same 50dp size and differ only in their colors.
     */
    protected void initView() {

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        int dp_50 = DensityUtil.dpToPx(this,50f);
        int bg_color_cancel = ColorUtil.getColor(this,"#80D9D9D9");
        int bg_color_confirm = ColorUtil.getColor(this,"#99FFC9BD");
        int tv_color_cancel = ColorUtil.getColor(this, "#80000000");
        int tv_color_confirm = ColorUtil.getColor(this, "#FFB06636");

        tv_cancel.setBackground(ShapeUtil.getShape(dp_50,bg_color_cancel));
        tv_confirm.setBackground(ShapeUtil.getShape(dp_50,bg_color_confirm));
        tv_cancel.setTextColor(tv_color_cancel);
        tv_confirm.setTextColor(tv_color_confirm);
        //设置text
        tv_cancel.setText("取消");
        tv_confirm.setText("确认");
        tv_cancel.setOnClickListener(v -> {
            finish();
        });




        RecorderAddContainerView recorderAddContainer = findViewById(R.id.recorder_add_container);
        // The container receives the activity before any confirm click can read its result.
        recorderAddContainer.setParentActivity(this);
        tv_confirm.setOnClickListener(v -> {
            ResultInfo resultInfo = recorderAddContainer.getResultInfo();
            // The null check lets a subclass return null from getOnClickListener, so that confirm
            // does nothing.
            if (onClickListener != null) {
                onClickListener.onConfirm(resultInfo);
            }
        });
    }


}
