package com.alvador.fibank.ui.newDesign.messages.swipe_helper_class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Left swipe that uncovers the buttons a subclass puts in instantiateMyButton; a tap on a button
 * calls its listener with the row's adapter position. The caller attaches it with an
 * ItemTouchHelper. Rows are never dragged.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView recyclerView;
    /** Width of one button in pixels. */
    private final int buttonWidth;
    /** When true, the open row closes after one of its buttons was tapped. */
    private final boolean closeOnClick;
    private final GestureDetector gestureDetector;

    /** Buttons of the open row, matched against taps. */
    private List<SwipeButton> buttons = new ArrayList<>();
    /** Buttons per adapter position, built while drawing. */
    private final Map<Integer, List<SwipeButton>> buttonBuffer = new HashMap<>();
    /** Positions whose rows must be rebound to close them. */
    private final Queue<Integer> recoverQueue = new LinkedList<>();
    /** Adapter position of the open row, -1 when no row is open. */
    private int swipedPos = -1;
    private float swipeThreshold = 0.5f;

    /**
     * @param buttonWidth: width of one button in dp
     */
    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView, int buttonWidth, boolean closeOnClick) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonWidth,
                context.getResources().getDisplayMetrics());
        this.closeOnClick = closeOnClick;
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.recyclerView.setOnTouchListener(onTouchListener);
    }

    public abstract void instantiateMyButton(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buffer);

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            for (SwipeButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    if (closeOnClick) {
                        closeSwipedRow();
                    }
                    break;
                }
            }
            return true;
        }
    };

    private final View.OnTouchListener onTouchListener = (view, e) -> {
        if (swipedPos < 0) return false;
        RecyclerView.ViewHolder swipedViewHolder = SwipeHelper.this.recyclerView.findViewHolderForAdapterPosition(swipedPos);
        Rect rect = new Rect();
        if (swipedViewHolder != null) {
            swipedViewHolder.itemView.getGlobalVisibleRect(rect);
        }
        int y = (int) e.getRawY();
        if (rect.top < y && rect.bottom > y) {
            SwipeHelper.this.gestureDetector.onTouchEvent(e);
        } else if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_MOVE) {
            // A touch outside the open row closes it.
            closeSwipedRow();
        }
        return false;
    };

    private void closeSwipedRow() {
        recoverQueue.add(swipedPos);
        swipedPos = -1;
        recoverSwipedItem();
    }

    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            Integer pos = recoverQueue.poll();
            if (pos != null && pos > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) recoverQueue.add(swipedPos);
        swipedPos = pos;
        List<SwipeButton> built = buttonBuffer.get(swipedPos);
        buttons = built != null ? built : new ArrayList<>();
        buttonBuffer.clear();
        swipeThreshold = 0.5f * buttons.size() * buttonWidth / viewHolder.itemView.getWidth();
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;
        if (pos < 0) {
            swipedPos = pos;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<SwipeButton> buffer = buttonBuffer.get(pos);
            if (buffer == null) {
                buffer = new ArrayList<>();
                instantiateMyButton(viewHolder, buffer);
                buttonBuffer.put(pos, buffer);
            }
            // The row moves at most as far as its buttons are wide.
            translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, pos, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, View itemView, List<SwipeButton> buffer, int pos, float translationX) {
        if (buffer.isEmpty()) return;
        float right = itemView.getRight();
        float width = -translationX / buffer.size();
        for (SwipeButton button : buffer) {
            float left = right - width;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }
}
