/*
 * Menu row holding a text and an icon resource; it reports the LIST_ITEM view type and fills
 * either a recycled row or a newly inflated one.
 */
package com.alvador.fibank.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;

public class MenuListItem implements ListItem {
    private final String text;
    private final int imgResId;

    public MenuListItem(String text, int imgResId) {
        this.text = text;
        this.imgResId = imgResId;
    }

    @Override
    public int getViewType() {
        return MenuListArrayAdapter.RowType.LIST_ITEM.ordinal();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // A recycled view is reused, and a fresh one is inflated without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_list_item, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.menu_item_text);

        // The row at position 0 takes its text from getTextForAccount, which returns an empty
        // string, instead of the stored text.
        if (position == 0) {
            textView.setText(getTextForAccount(inflater.getContext()));
        } else {
            textView.setText(text);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
        // The icon is set on every call, so a recycled row never keeps the previous item's image.
        imageView.setImageResource(imgResId);

        return convertView;
    }

    private String getTextForAccount(Context context) {
        return "";
    }
}
