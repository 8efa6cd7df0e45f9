package com.alvador.fibank.ui.messages;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on RecyclerView rows into callbacks that carry the row's adapter
 * position.
 */
public class MessagesItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onListItemClick(View view, int position);
        void onListLongItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    private View childView;
    private RecyclerView viewRecycle;


    public MessagesItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                if (childView != null && mListener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION while the row is
                    // being removed or laid out, so listeners must handle -1.
                    mListener.onListItemClick(childView, viewRecycle.getChildAdapterPosition(childView));
                }

                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (childView != null && mListener != null) {
                    mListener.onListLongItemClick(childView, viewRecycle.getChildAdapterPosition(childView));
                }
                super.onLongPress(e);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Recorded on every event so the gesture callbacks know which row was hit. This is null
        // over empty space, and then no callback fires.
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        viewRecycle = rv;
        mGestureDetector.onTouchEvent(e);
        // Returning false never takes over the touch stream. Scrolling and child views keep
        // working, and onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


}
