/*
 * A composite layout that puts a search field above a list and filters the list's adapter as the
 * user types. Each constructor inflates the layout, finds both child views, reads an android:hint
 * from the XML attributes and attaches a text watcher to the search field's edit text. On every
 * keystroke the watcher clears the list's checked items and, when the adapter (unwrapped from a
 * header wrapper if needed) is an ArrayAdapter, hands the typed text to its filter. Public helpers
 * show, enable or unfocus the search field, let the list scroll inside a scrolling parent, and
 * grow the list to the full height of its rows.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvador.fibank.R;

public class ListViewWithSearch extends LinearLayout {

    private ListView mListView;
    private SearchViewList mSearchView;
    private final Context mContext;
    private String mSearchViewHint;
    /**
     * Stays null in the one-argument constructor, so obtainStyledAttributes then reads no values
     * from XML.
     */
    private AttributeSet mAttrs;

    public ListViewWithSearch(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }

    public ListViewWithSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public ListViewWithSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    /**
     * Builds and measures every row the adapter produces, then sets the list's height to the rows
     * plus the dividers between them, so the list never needs to scroll by itself. Each row is
     * built with the previous view passed as convertView. Example: 3 rows of 40 px with 2 px
     * dividers give 40*3 + 2*(3-1) = 126 px.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        android.widget.ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        // UNSPECIFIED mode lets each row pick its own width; the size part is the list's current
        // width, which is 0 before the first layout.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;

        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public ListView getListView() {
        return mListView;
    }

    public void showSearchView(boolean show) {
        mSearchView.setVisibility(show ? VISIBLE : GONE);
    }

    public void enableSearchView(boolean isEnabled) {
        mSearchView.getEditText().setEnabled(isEnabled);
    }

    /**
     * Removes focus from the search field's edit text; it does not request focus.
     */
    public void setTextFocus() {
        mSearchView.getEditText().clearFocus();
    }

    /**
     * Each touch on the list asks its parent not to intercept the gesture, and ViewGroup passes
     * that request up through every ancestor, so an enclosing scroll view does not take vertical
     * drags from the list. Returning false leaves the event to the list's own handling.
     */
    public void inScrollView() {
        mListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    public void setListViewHeightBasedOnChildren() {
        setListViewHeightBasedOnChildren(mListView);
    }

    private void initializeView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the search view and list become children of this layout and the
        // findViewById calls below can find them only after this line.
        mInflater.inflate(R.layout.list_view_with_search, this, true);
        mSearchView = findViewById(R.id.search_view);
        mListView = findViewById(R.id.search_list);

        getAttributesFromXmlAndStoreLocally();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // This array is used only for its null check and is recycled without any value being read;
        // the hint comes from the separate android:hint lookup below.
        TypedArray attr = mContext.obtainStyledAttributes(mAttrs, R.styleable.SearchViewList);
        if (attr == null) {
            return;
        }

        TypedArray a = mContext.obtainStyledAttributes(mAttrs, new int[]{android.R.attr.hint});
        CharSequence s = a.getText(0);
        if (s != null) {
            mSearchViewHint = s.toString();
        }
        a.recycle();

        attr.recycle();

        // Runs during construction, so the text watcher is in place before any caller can reach
        // the search field.
        setupSearchView();
    }

    private void setupSearchView() {
        if (mSearchViewHint != null) {
            mSearchView.setHint(mSearchViewHint);
        }

        mSearchView.getEditText().addTextChangedListener(getTextWatcher());
    }

    /**
     * Each call also runs setupSearchView again, which adds one more text watcher, so every
     * keystroke then filters once for each watcher attached.
     */
    public void setHintText(String search_view_hint) {
        mSearchViewHint = search_view_hint;
        setupSearchView();
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                // Filtering changes which row sits at each position, so checked positions are
                // cleared first; otherwise a check would stay on whatever row moves into that
                // position.
                mListView.clearChoices();
                ListAdapter adapter = mListView.getAdapter();
                // A HeaderViewListAdapter is unwrapped first. Filtering happens only when the
                // adapter is an ArrayAdapter. Otherwise typing leaves the list
                // unchanged.
                if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter();
                }

                // ArrayAdapter's filter works on a background thread and publishes its result
                // later, so the list changes only after this method returns.
                if (adapter instanceof ArrayAdapter)
                    ((ArrayAdapter) adapter).getFilter().filter(sequence);
            }
        };
    }
}
