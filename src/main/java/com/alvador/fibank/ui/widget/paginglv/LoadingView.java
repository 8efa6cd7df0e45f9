package com.alvador.fibank.ui.widget.paginglv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alvador.fibank.databinding.LoadingViewBinding;

/**
 * The "loading more" row: a small spinner, used as PagingListView's footer and inside the new
 * design lists while a page loads.
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        LinearLayout root = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true).getRoot();
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
    }
}
