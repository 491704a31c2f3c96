/*
 * Settings screen shell. Once the layout is set, it looks up each region of the page and passes it
 * to a protected hook. Every hook is empty here, so a subclass adds behaviour by overriding the
 * ones it needs.
 */
package com.welbeno.deer.foundation.recorder.setting;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;

public  class RecorderSettingActivity  extends BaseActivity {

    @Override
    protected int bindLayout() {
        return R.layout.activity_recorder_setting;
    }

    @Override
    protected void afterSetContentView(){
        super.afterSetContentView();
        // The hooks run in page order, top to bottom. findViewById infers each view type from the
        // hook's parameter, so a layout whose view has a different type fails with
        // ClassCastException.
        setPageView(findViewById(R.id.rl_page_setting));
        setHeadView(findViewById(R.id.fl_head));
        setNestedScrollView(findViewById(R.id.ns_content));
        setContentTop(findViewById(R.id.fl_content_top));
        setContentContainerView(findViewById(R.id.card_content),findViewById(R.id.ll_content));
        setContentBottom(findViewById(R.id.fl_content_bottom));

        setLoginOutView(findViewById(R.id.tv_logout));
        // ll_content is handed over twice: first with its card to set up the container, then last
        // to receive added views, after the logout view has been set.
        addContentViews(findViewById(R.id.ll_content));
    }

    protected void setPageView(RelativeLayout rlPageSetting){

    }

    protected void setHeadView(FrameLayout headView){

    }

    protected void setNestedScrollView(NestedScrollView nsContent){

    }

    protected void setContentTop(FrameLayout contentTop){

    }

    protected void setContentContainerView(CardView cardContent,LinearLayout llContent){

    }

    protected void setContentBottom(FrameLayout contentBottom){

    }

    protected void setLoginOutView(TextView loginOut){

    }

    protected void addContentViews(LinearLayout content){

    }

}
