/*
 * Base fragment that reads its arguments in onCreate, inflates the layout from bindLayout, hands
 * the root view to afterCreateView and keeps it for getRootView.
 */
package com.welbeno.deer.foundation.basic.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welbeno.deer.foundation.basic.R;

public class BaseFragment extends Fragment {
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initParams(getArguments());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(bindLayout(), container, false);
        afterCreateView(rootView);
        return rootView;
    }

    protected void initParams(Bundle arguments) {

    }

    protected int bindLayout() {
        return R.layout.layout_fragment_basic;
    }

    protected void afterCreateView(View rootView) {

    }

    /**
     * Null until onCreateView has run.
     */
    public View getRootView() {
        return rootView;
    }
}
