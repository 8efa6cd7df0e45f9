package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.R;

/**
 * A layout that swaps its content child for a centered loading view while refreshing.
 */
public class RefreshLayout extends LinearLayout {

    private boolean mRefreshing = false;
    private SwipeRefreshLayout.OnRefreshListener mListener;

    // A View that shows the loading spinner when a refresh is going on
    private View loadingView;


    public RefreshLayout(Context c, AttributeSet attrs) {
        super(c, attrs);
        init();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    private void init() {
        // Create the loading view and add it
        loadingView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.loading_view, this, false);
        loadingView.setVisibility(View.GONE);
        // The loading view is added in the constructor, before any XML children, so it is child 0
        // and the content is child 1.
        addView(loadingView);
    }

    public void setRefreshing(boolean refreshing) {
        // Repeating the same value does nothing, so the listener fires once for each start.
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;

            if (mRefreshing) {
                // The listener is told only when refreshing starts, not when it ends.
                startRefresh();
                showLoadingView(true);
            } else {
                showLoadingView(false);
            }
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mListener = listener;
    }

    private void startRefresh() {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void showLoadingView(boolean show) {
        // Don't do anything if the loading view is the only child
        if (getChildCount() == 1) {
            return;
        }

        // Hide the other child
        getChildAt(1).setVisibility(show ? View.GONE : View.VISIBLE);

        // Only child 1 is toggled, so any further children keep their visibility.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            positionViewInCenter(loadingView);
        }
    }

    private void positionViewInCenter(View v) {
        // The cast relies on the LinearLayout params that addView gave the loading view.
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        v.setLayoutParams(lp);
    }


}
