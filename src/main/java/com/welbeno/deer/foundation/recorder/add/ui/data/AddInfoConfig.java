/*
 * Supplies the fixed option lists for the record form: count, shape type and color. Each getter
 * builds a new ArrayList on every call, so a caller may reorder or edit it without affecting other
 * callers. Every entry carries its group constant, and ids are four-digit strings whose first
 * digit marks the group: 0 for count, 1 for type, 2 for color.
 */
package com.welbeno.deer.foundation.recorder.add.ui.data;

import com.welbeno.deer.foundation.recorder.add.R;

import java.util.ArrayList;
import java.util.List;

public class AddInfoConfig {

    /**
     * Group tags passed to every AddInfo built below, one tag per list.
     */
    public static final String ADD_COUNT = "add_count";
    public static final String ADD_TYPE = "add_type";
    public static final String ADD_COLOR = "add_color";


    /**
     * Three entries in rising order of quantity, with ids 0001 to 0003.
     */
    public static List<AddInfo> getAddCount() {
        List<AddInfo> addInfoList = new ArrayList<>();
        addInfoList.add(new AddInfo("0001", ADD_COUNT, "少"));
        addInfoList.add(new AddInfo("0002", ADD_COUNT, "正常"));
        addInfoList.add(new AddInfo("0003", ADD_COUNT, "多"));
        return addInfoList;
    }

    /**
     * Eleven entries, with ids 1001 to 1011 in list order.
     */
    public static List<AddInfo> getAddType() {
        List<AddInfo> addInfoList = new ArrayList<>();
        addInfoList.add(new AddInfo("1001", ADD_TYPE, "拉稀状"));
        addInfoList.add(new AddInfo("1002", ADD_TYPE, "正常软条状"));
        addInfoList.add(new AddInfo("1003", ADD_TYPE, "干硬状"));
        addInfoList.add(new AddInfo("1004", ADD_TYPE, "颗粒状"));
        addInfoList.add(new AddInfo("1005", ADD_TYPE, "奶瓣状"));
        addInfoList.add(new AddInfo("1006", ADD_TYPE, "水便分离状"));
        addInfoList.add(new AddInfo("1007", ADD_TYPE, "蛋花汤样"));
        addInfoList.add(new AddInfo("1008", ADD_TYPE, "粘液状"));
        addInfoList.add(new AddInfo("1009", ADD_TYPE, "泡沫状"));
        addInfoList.add(new AddInfo("1010", ADD_TYPE, "油状物状"));
        addInfoList.add(new AddInfo("1011", ADD_TYPE, "豆腐渣状"));
        return addInfoList;
    }

    /**
     * Only the color entries pass a fourth argument, a drawable resource from R.drawable; their
     * ids run from 2001 to 2008.
     */
    public static List<AddInfo> getAddColor() {
        List<AddInfo> addInfoList = new ArrayList<>();
        addInfoList.add(new AddInfo("2001", ADD_COLOR, "金黄色", R.drawable.icon_shape_gold));
        addInfoList.add(new AddInfo("2002", ADD_COLOR, "土黄色", R.drawable.icon_shape_khaki));
        addInfoList.add(new AddInfo("2003", ADD_COLOR, "黄绿色", R.drawable.icon_shape_yellow_green));
        addInfoList.add(new AddInfo("2004", ADD_COLOR, "褐色", R.drawable.icon_shape_brown));
        addInfoList.add(new AddInfo("2005", ADD_COLOR, "黑色", R.drawable.icon_shape_black));
        addInfoList.add(new AddInfo("2006", ADD_COLOR, "绿色", R.drawable.icon_shape_green));
        addInfoList.add(new AddInfo("2007", ADD_COLOR, "红色", R.drawable.icon_shape_red));
        addInfoList.add(new AddInfo("2008", ADD_COLOR, "灰白色", R.drawable.icon_shape_off_white));
        return addInfoList;
    }

}
