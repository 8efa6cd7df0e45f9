/*
 * Fills a summary card with a title, an amount, up to ten bold detail lines and up to six grey
 * detail lines, plus an edit button and two images that start hidden. Every setup overload ends in
 * the four-argument one. That method writes each string as plain text, or through Utils.showHtml
 * when it contains something shaped like an HTML tag, then hides the slots past each array's end.
 * The other methods change single parts of the card and rely on initializeView having found the
 * views, which it skips when the Context is null.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PmtSummaryView extends LinearLayout {

    private TextView mTitleTextView;

    private TextView mAmountTextView;

    /**
     * Bold line slots in display order; detailArray index i goes to slot i, so that array may hold
     * at most ten entries.
     */
    private TextView[] mDetailTextViewList;

    private ImageView headerImageView;

    private ImageView bankLogo;

    /**
     * Grey line slots; secondDetailArray may hold at most six entries.
     */
    private TextView[] mSecondDetailTextViewList;

    private final Context mContext;

    private AttributeSet mAttrs;

    private ImageButton editBtn;

    public PmtSummaryView(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }

    public PmtSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public PmtSummaryView(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    private void initializeView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pmt_summary_list_item, this, true);
        mTitleTextView = findViewById(androidx.media.R.id.title);
        mAmountTextView = findViewById(R.id.amount);

        mDetailTextViewList = new TextView[]{findViewById(R.id.first_line_bold),
                findViewById(R.id.second_line_bold), findViewById(R.id.third_line_bold),
                findViewById(R.id.forth_line_bold), findViewById(R.id.fifth_line_bold),
                findViewById(R.id.sixth_line_bold), findViewById(R.id.seventh_line_bold),
                findViewById(R.id.eith_line_bold), findViewById(R.id.nineth_line_bold),
                findViewById(R.id.ten_bold_line)};

        mSecondDetailTextViewList =
                new TextView[]{findViewById(R.id.first_line_grey), findViewById(R.id.second_line_grey),
                        findViewById(R.id.third_line_grey), findViewById(R.id.forth_line_grey),
                        findViewById(R.id.fifth_line_grey), findViewById(R.id.sixth_line_grey)};

        editBtn = findViewById(R.id.btn_edit);
        headerImageView = findViewById(R.id.img_logo);
        // Both images stay hidden until showHeaderImageView or showBankLogo supplies a picture.
        headerImageView.setVisibility(GONE);

        bankLogo = findViewById(R.id.img_bank_logo);
        bankLogo.setVisibility(GONE);
    }

    public void setup(String title, String[] detailArray, String[] secondDetailArray) {
        setup(title, null, detailArray, secondDetailArray);
    }

    /**
     * Hides the title first. The chained call then passes a null title, a null amount and no grey
     * lines, so all six grey slots are hidden.
     */
    public void setup(String[] detailArray) {
        mTitleTextView.setVisibility(View.GONE);
        setup(null, detailArray, null);
    }

    public void setup(String title, String amount, String[] detailArray,
                      String[] secondDetailArray) {
        // A null or empty title counts as plain text and goes straight to setText.
        if (!isTextHtml(title)) {
            mTitleTextView.setText(title);
        } else {
            Utils.showHtml(mTitleTextView, title);
        }

        mAmountTextView.setText(amount);

        if (detailArray != null) {
            for (int i = 0; i < detailArray.length; i++) {
                if (!isTextHtml(detailArray[i])) {
                    mDetailTextViewList[i].setText(detailArray[i]);
                } else {
                    Utils.showHtml(mDetailTextViewList[i], detailArray[i]);
                }
            }
        }

        // Example: three bold strings fill slots 0 to 2 and hide slots 3 to 9. This method sets no
        // slot back to visible.
        for (int i = (detailArray == null ? 0 : detailArray.length); i < mDetailTextViewList.length;
             i++) {
            mDetailTextViewList[i].setVisibility(View.GONE);
        }

        if (secondDetailArray != null) {
            for (int i = 0; i < secondDetailArray.length; i++) {
                if (!isTextHtml(secondDetailArray[i])) {
                    mSecondDetailTextViewList[i].setText(secondDetailArray[i]);
                } else {
                    Utils.showHtml(mSecondDetailTextViewList[i], secondDetailArray[i]);
                }
            }
        }

        // Same rule as for the bold lines: a null array hides every grey slot.
        for (int i = (secondDetailArray == null ? 0 : secondDetailArray.length);
             i < mSecondDetailTextViewList.length; i++) {
            mSecondDetailTextViewList[i].setVisibility(View.GONE);
        }
    }

    public void setTitleSingleLine(boolean singleLine) {
        mTitleTextView.setSingleLine(singleLine);
    }

    /**
     * Positions outside 0 to 9 are ignored rather than thrown on.
     */
    public void setBoldLineSingleLine(int pos, boolean singleLine) {
        if (mDetailTextViewList != null && pos >= 0 && pos < mDetailTextViewList.length) {
            mDetailTextViewList[pos].setSingleLine(singleLine);
        }
    }

    public void setSecondDetailLineSingleLine(int pos, boolean singleLine) {
        if (mSecondDetailTextViewList != null && pos >= 0 && pos < mSecondDetailTextViewList.length) {
            mSecondDetailTextViewList[pos].setSingleLine(singleLine);
        }
    }

    /**
     * The position is stored as the button's tag so that one listener shared by several cards can
     * read it back from the clicked view.
     */
    public void setOnEditListener(View.OnClickListener listener, int pos) {
        editBtn.setOnClickListener(listener);
        editBtn.setTag(pos);
    }

    public void hideEditButton() {
        editBtn.setVisibility(View.GONE);
    }

    public void hideAmount() {
        mAmountTextView.setVisibility(View.GONE);
    }

    public void setTitleColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    public void setTitleBold(boolean isBold) {
        if (isBold) {
            mTitleTextView.setTypeface(mTitleTextView.getTypeface(), Typeface.BOLD);
        } else {
            mTitleTextView.setTypeface(mTitleTextView.getTypeface(), Typeface.NORMAL);
        }
    }

    /**
     * Looks for '<', then one or more quoted strings or characters other than quotes and '>', then
     * '>'. "a <b>x</b>" matches at "<b>", while "5 < 6" and "<>" do not: the first has no closing
     * bracket and the second has nothing between. The pattern is compiled on each call.
     */
    private boolean isTextHtml(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        Pattern pattern = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public void showHeaderImageView(int resId) {
        headerImageView.setImageResource(resId);
        headerImageView.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the image's space in the layout, unlike the GONE set at inflation.
     */
    public void hideHeaderImageView() {
        headerImageView.setVisibility(View.INVISIBLE);
    }

    public void showBankLogo(int resId) {
        bankLogo.setImageResource(resId);
        bankLogo.setVisibility(VISIBLE);
    }

    /**
     * Shows the image, then sets padding and height in raw pixels that are not scaled for screen
     * density. requestLayout makes the new height take effect, and clicks on the image are
     * forwarded to the given listener.
     */
    public void setHeaderWithImageClickListener(final int resId, final View.OnClickListener listener) {
        showHeaderImageView(resId);
        headerImageView.setPadding(0, 5, -5, 0);
        headerImageView.getLayoutParams().height = 92;
        headerImageView.requestLayout();

        headerImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
