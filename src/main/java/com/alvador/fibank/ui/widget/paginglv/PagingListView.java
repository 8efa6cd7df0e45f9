/*
 * A ListView that asks a listener for the next page when the user scrolls to the bottom, and shows
 * either a loading footer or an empty-list footer. The scroll listener set up in init() sets
 * isLoading and calls Pagingable.onLoadMoreItems when the end is reached while hasMoreItems is
 * true. The caller then hands the page to onFinishLoading, which appends it to a wrapped
 * PagingBaseAdapter, clears isLoading and calls setHasMoreItems to swap footers.
 */
package com.alvador.fibank.ui.widget.paginglv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.R;

import java.util.List;

public class PagingListView extends ListView {

    /**
     * Set just before onLoadMoreItems and cleared by onFinishLoading or setIsLoading(false); while
     * true, further scroll events request nothing.
     */
    private boolean isLoading;
    private LoadingView loadinView;
    private Pagingable pagingableListener;
    private View emptyView;
    private TextView emptyTextView;

    private boolean hasMoreItems;

    private boolean isRefreshing;
    private SwipeRefreshLayout.OnRefreshListener listener;

    private boolean heightIsBasedOnChild = false;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry; with AT_MOST the list reports the combined height of its rows instead
        // of the parent's limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        if (heightIsBasedOnChild) {

            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public void setEmptyText(String message){
        if (message != null){
            this.emptyTextView.setText(message);
        }
    }

    public void setViewHeightBasedOnChild(boolean heightIsBasedOnChild) {
        this.heightIsBasedOnChild = heightIsBasedOnChild;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        this.listener = listener;
    }

    private void startRefresh(){
        if (listener != null){
            listener.onRefresh();
        }
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The new value is also passed to setHasMoreItems, so true restores the loading footer before
     * firing the refresh listener, and false removes it and may show the empty view.
     */
    public void setRefreshing(boolean refreshing){
        if (this.isRefreshing != refreshing){
            this.isRefreshing = refreshing;
            setHasMoreItems(isRefreshing);
            if (isRefreshing){
                startRefresh();
            }
        }
     }

    public boolean isRefreshing(){
        return  isRefreshing;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /**
     * An adapter must already be set, since getAdapter() is read when there are no more items;
     * each add is preceded by a remove of the same view so a footer is never added twice.
     */
    public void setHasMoreItems(boolean hasMoreItems){
        this.hasMoreItems = hasMoreItems;
        if (!hasMoreItems) {
            PagingListView.this.removeFooterView(loadinView);
            // The adapter count includes headers and footers, so this leaves the data rows: no
            // headers, the empty view as footer and no data gives 1 - 0 - 1 = 0.
            int safeCount = PagingListView.this.getAdapter().getCount() - PagingListView.this.getHeaderViewsCount() - PagingListView.this.getFooterViewsCount();
            if (safeCount == 0) {
                PagingListView.this.removeFooterView(emptyView);
                PagingListView.this.addFooterView(emptyView, null, false);
            }
        } else {
            this.removeFooterView(loadinView);
            this.addFooterView(loadinView, null, false);
            this.removeFooterView(emptyView);
        }
    }

    private void setCustomEmptyView(){
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        emptyView = inflater.inflate(R.layout.empty_list_info, this, false);
        emptyTextView = emptyView.findViewById(R.id.empty_info_txt);
    }

    public boolean hasMoreItems() {
        return hasMoreItems;
    }

    /**
     * The cast holds because init adds a footer before any adapter is set, so ListView wraps the
     * adapter in a HeaderViewListAdapter; an adapter of another type is left unchanged.
     */
    public void onFinishLoading(boolean hasMoreItems, List<? extends Object> newItems) {
        setIsLoading(false);
        if (newItems != null && newItems.size()>0){
            HeaderViewListAdapter header = (HeaderViewListAdapter) getAdapter();
            ListAdapter wrappedAdapter = header.getWrappedAdapter();
            if (wrappedAdapter instanceof PagingBaseAdapter) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                PagingBaseAdapter adapter = (PagingBaseAdapter) wrappedAdapter;
                adapter.addMoreItems(newItems);
            }
        }
        setHasMoreItems(hasMoreItems);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture tells the parent not to intercept, keeping drags in the list inside
        // another scrolling view; returning false without calling super lets touches reach the
        // rows.
        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = this.getParent();
                if (null != parent)
                    parent.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return false;
    }

    private void init() {
        isLoading = false;
        loadinView = new LoadingView(getContext());
        setCustomEmptyView();
        this.addFooterView(loadinView, null, false);
        this.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Do nothing.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0) {
                    // True only at the bottom: first 10 plus 5 visible equals 15 of 15. The count
                    // includes footers, so the loading footer coming into view triggers it.
                    boolean loadMore = firstVisibleItem + visibleItemCount == totalItemCount && !isLoading;

                    if (loadMore && hasMoreItems) {
                        if (pagingableListener != null){
                            isLoading = true;
                            pagingableListener.onLoadMoreItems();
                        }
                    }
                }
            }
        });

    }

    public interface Pagingable {
        void onLoadMoreItems();
    }
}
