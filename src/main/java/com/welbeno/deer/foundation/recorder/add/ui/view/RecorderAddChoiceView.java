/*
 * A titled group of single-choice options laid out in a GridLayout. setChoiceOptions rebuilds the
 * grid from a list of AddInfo, making one tile per non-null entry through addContentChildView,
 * which subclasses override to change the tile type. Each tile's click handler selects it by its
 * grid position. selectItem shows the icon on that tile and hides it on every other tile, and
 * getSelectedAddInfo reads the choice back from the icons. setNumColumns must be called before
 * setChoiceOptions to have any effect.
 */
package com.welbeno.deer.foundation.recorder.add.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.recorder.add.ui.data.AddInfo;

import java.util.List;

public class RecorderAddChoiceView extends LinearLayout {

    private GridLayout choiceGridLayout;
    private TextView tvTitle;
    /**
     * This is the column count used by the next setChoiceOptions call; changing it does not
     * re-lay-out options already shown.
     */
    private int numColumns = 4;

    public RecorderAddChoiceView(Context context) {
        super(context);
        init();
    }

    public RecorderAddChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderAddChoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The title and grid are built in code rather than from a layout file, with the title placed
     * above the grid.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(24);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dpToPx(getContext(), 12), 0, 0);
        tvTitle.setLayoutParams(layoutParams);
        addView(tvTitle);

        choiceGridLayout = new GridLayout(getContext());
        choiceGridLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(choiceGridLayout);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleColor(String color) {
        setTitleColor(Color.parseColor(color));
    }

    /**
     * This replaces any earlier options. For example, seven entries with three columns give
     * ceil(7/3) = 3 rows. On a 1080 px wide screen where 40 dp comes to 120 px, each of four
     * columns is (1080 - 120) / 4 = 240 px wide.
     */
    public void setChoiceOptions(List<AddInfo> addInfoList) {
        choiceGridLayout.removeAllViews();
        // 计算需要几行
        int rowCount = (int) Math.ceil((float) addInfoList.size() / numColumns);

        // 计算每个选项的宽度
        int itemWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dpToPx(getContext(), 40);
        itemWidth = itemWidth / numColumns;

        choiceGridLayout.setColumnCount(numColumns);
        choiceGridLayout.setRowCount(rowCount);

        for (int i = 0; i < addInfoList.size(); i++) {
            // The cell's index is its position in the grid, which null entries do not take.
            FrameLayout childView = createChoiceContainer(addInfoList.get(i), choiceGridLayout.getChildCount());
            if (childView == null)
                continue;
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = itemWidth;
            choiceGridLayout.addView(childView, layoutParams);
        }
        // The first tile is selected by default, so the group has a choice as soon as it holds at
        // least one option.
        selectItem(0);
    }

    /**
     * index must equal the tile's child position in the grid, because selectItem compares it
     * against getChildAt positions.
     */
    private FrameLayout createChoiceContainer(AddInfo addInfo, int index) {
        if (addInfo == null)
            return null;
        RecorderAddChoiceOptionView optionView = addContentChildView(addInfo.getName());
        optionView.setSelectedIcon(addInfo.getSelectedResId());
        optionView.setTextColor("#B06636");
        // setAddInfo runs after the text colour and icon are set, and it sets the label text again
        // from the AddInfo's name.
        optionView.setAddInfo(addInfo);
        optionView.setOnClickListener(v -> selectItem(index));
        return optionView;
    }

    /**
     * This is the hook that subclasses override. The base tile gets a translucent tint, which
     * setBackgroundColor(String) composites over white.
     */
    protected RecorderAddChoiceOptionView addContentChildView(String optionText) {
        RecorderAddChoiceOptionView childView = new RecorderAddChoiceOptionView(getContext());
        childView.setOptionText(optionText);
        childView.setBackgroundColor("#40FF967E");
        return childView;
    }

    /**
     * Every grid child is cast to RecorderAddChoiceOptionView, so the grid must hold only tiles.
     * An index with no matching child, such as 0 on an empty grid, leaves all tiles unselected.
     */
    protected void selectItem(int viewIndex) {
        View child;
        int childCount = choiceGridLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            child = choiceGridLayout.getChildAt(i);
            ((RecorderAddChoiceOptionView) child).setOptionSelected(i == viewIndex);
        }
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    /**
     * Returns the AddInfo of the first tile whose icon is visible, or null when no tile is
     * selected or the grid is empty.
     */
    public AddInfo getSelectedAddInfo() {
        View child;
        int childCount = choiceGridLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            child = choiceGridLayout.getChildAt(i);
            RecorderAddChoiceOptionView optionView = (RecorderAddChoiceOptionView) child;
            if (optionView.isOptionSelected()) {
                return optionView.getAddInfo();
            }
        }
        return null;
    }
}
