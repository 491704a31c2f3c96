/*
 * A scrolling form built from a fixed sequence of blocks in one vertical LinearLayout: a time
 * display, two text choice groups, an image choice group filled from AddInfoConfig, and a
 * free-text note. Changing the block count or the parent activity tears down and rebuilds every
 * block. That loses earlier selections, typed text and references to the old blocks. getResultInfo
 * reads the blocks back by position and type into a ResultInfo.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.recorder.add.R;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfoConfig;
import com.welbeno.deer.foundation.recorder.add.ui.data.ResultInfo;

public class RecorderAddContainerView extends NestedScrollView {

    private LinearLayout containerView;
    /**
     * This is the number of blocks to build. Positions 1 to 5 each have a defined block, and any
     * higher position gets an empty LinearLayout.
     */
    private int contentBlockCount = 5;
    private BaseActivity parentActivity;
    private RecorderAddShowTimeView recorderAddShowTimeView;

    public RecorderAddContainerView(Context context) {
        super(context);
        init();
    }

    public RecorderAddContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderAddContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The blocks are first built here with parentActivity still null; setParentActivity rebuilds
     * them with the activity.
     */
    private void init() {
        containerView = new LinearLayout(getContext());
        containerView.setOrientation(LinearLayout.VERTICAL);
        addView(containerView);
        setupContentBlocks();
    }

    public void setContentBlockCount(int contentBlockCount) {
        this.contentBlockCount = contentBlockCount;
        setupContentBlocks();
    }

    /**
     * This rebuilds every block and replaces the time view. Calls to getRecorderAddShowTimeView,
     * and any listener attached through it, must therefore come after this call.
     */
    public void setParentActivity(BaseActivity parentActivity) {
        this.parentActivity = parentActivity;
        setupContentBlocks();
    }

    /**
     * Positions start at 1 to match the branches in createContentBlock.
     */
    private void setupContentBlocks() {
        containerView.removeAllViews();
        for (int i = 0; i < contentBlockCount; i++) {
            View contentBlock = createContentBlock(i + 1);
            containerView.addView(contentBlock);
        }
    }

    /**
     * The time view is kept in a field for getRecorderAddShowTimeView. Each choice group sets its
     * column count before its options, so the grid is sized with that count.
     */
    private View createContentBlock(int index) {
        if (index == 1) {
            recorderAddShowTimeView = new RecorderAddShowTimeView(getContext(), parentActivity);
            recorderAddShowTimeView.setTextColor("#B06636");
            return recorderAddShowTimeView;
        } else if (index == 2) {
            RecorderAddChoiceView choiceView = new RecorderAddChoiceView(getContext());
            choiceView.setTitle("便量");
            choiceView.setTitleColor("#B06636");
            choiceView.setNumColumns(3);
            choiceView.setChoiceOptions(AddInfoConfig.getAddCount());
            return choiceView;
        } else if (index == 3) {
            RecorderAddChoiceView choiceView = new RecorderAddChoiceView(getContext());
            choiceView.setTitle("便便形态");
            choiceView.setTitleColor("#B06636");
            choiceView.setNumColumns(3);
            choiceView.setChoiceOptions(AddInfoConfig.getAddType());
            return choiceView;
        } else if (index == 4) {
            RecorderAddChoiceViewForImage choiceView = new RecorderAddChoiceViewForImage(getContext());
            choiceView.setTitle("便便颜色");
            choiceView.setTitleColor("#B06636");
            choiceView.setNumColumns(4);
            choiceView.setChoiceOptions(AddInfoConfig.getAddColor());
            return choiceView;
        } else if (index == 5) {
            RecorderAddExternalInfoView externalInfoView = new RecorderAddExternalInfoView(getContext());
            externalInfoView.setTitle("备注");
            externalInfoView.setTitleColor("#B06636");
            externalInfoView.setContentColor("#B06636");
            externalInfoView.setContentBackground(R.drawable.bg_external_info);
            return externalInfoView;
        }
        // This is the fallback for any position outside 1 to 5.
        return new LinearLayout(getContext());
    }

    /**
     * Values are read only when exactly five blocks exist; with any other count the ResultInfo
     * comes back with nothing set. Each slot is type-checked, and a choice group with no selection
     * contributes null.
     */
    public ResultInfo getResultInfo() {
        ResultInfo info = new ResultInfo();
        View child;
        if (containerView.getChildCount() != 5)
            return info;
        // Child 0 holds the block built for position 1, because blocks are added in order.
        child = containerView.getChildAt(0);
        if (child instanceof RecorderAddShowTimeView) {
            RecorderAddShowTimeView showTimeView = (RecorderAddShowTimeView) child;
            info.setDate(showTimeView.getDate());
            info.setTime(showTimeView.getTime());
        }
        child = containerView.getChildAt(1);
        if (child instanceof RecorderAddChoiceView) {
            RecorderAddChoiceView choiceView = ((RecorderAddChoiceView) child);
            info.setCountInfo(choiceView.getSelectedAddInfo());
        }
        child = containerView.getChildAt(2);
        if (child instanceof RecorderAddChoiceView) {
            RecorderAddChoiceView choiceView = ((RecorderAddChoiceView) child);
            info.setTypeInfo(choiceView.getSelectedAddInfo());
        }
        // RecorderAddChoiceViewForImage passes this check because it is a subclass of
        // RecorderAddChoiceView.
        child = containerView.getChildAt(3);
        if (child instanceof RecorderAddChoiceView) {
            RecorderAddChoiceView choiceView = ((RecorderAddChoiceView) child);
            info.setColorInfo(choiceView.getSelectedAddInfo());
        }
        child = containerView.getChildAt(4);
        if (child instanceof RecorderAddExternalInfoView) {
            RecorderAddExternalInfoView externalInfoView = ((RecorderAddExternalInfoView) child);
            info.setTip(externalInfoView.getContent());
        }
        return info;
    }

    /**
     * Returns the time view from the latest rebuild that included position 1.
     */
    public RecorderAddShowTimeView getRecorderAddShowTimeView() {
        return recorderAddShowTimeView;
    }
}
