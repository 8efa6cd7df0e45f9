/*
 * Shows promotional offers as a list of images, using the same news request as the news screen and
 * keeping only the items NewsItem.getOffers returns. onStart sends the request on every start, and
 * the listener replaces the list contents with the sorted offers. Each row loads its image from
 * the item's image URL, and tapping the image opens the item's link in a browser. The inflater
 * captured in onCreateView is what ListAdapter uses to build rows.
 */
package com.alvador.fibank.ui.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.NewsItem;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.NewsRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.util.ImageLoadingUtilsKt;

import java.util.List;

public class OffersFragment extends FibFragment {

    /**
     * Offers from the last response; set by the listener just before binding.
     */
    private List<NewsItem> newsList;
    private ListView listView;
    private LayoutInflater inflater;
    private ListAdapter listAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;

        View v = inflater.inflate(R.layout.offers, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.offers_list);
        listAdapter = new ListAdapter(getActivity());
        listView.setAdapter(listAdapter);
    }

    private void bindViewsWithData(List<NewsItem> data) {
        NewsItem.sortByModifiedDesc(data);

        // Batch update: the list refreshes once after clear and addAll instead of after each.
        listAdapter.setNotifyOnChange(false);
        listAdapter.clear();
        listAdapter.addAll(data);
        listAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        RestManager.execute(new NewsRequest(), new RequestListener(getActivity()));
    }

    @Override
    protected String getTitle() {
        return getString(R.string.frgm_title_offers);
    }

    public class RequestListener extends BaseRequestListener<NewsItem[]> {

        public RequestListener(Context context) {
            super(context, RequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(NewsItem[] newsItems) {
            super.onRequestSuccess(newsItems);

            // Filtering works on the raw response array, so the adapter only ever receives offers.
            newsList = NewsItem.getOffers(newsItems);
            bindViewsWithData(newsList);
        }
    }

    private class ListAdapter extends ArrayAdapter<NewsItem> {

        public ListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated and tagged with its holder only when no recycled row is
            // supplied.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.offers_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NewsItem item = getItem(position);
            holder.populateViews(item);

            return convertView;
        }
    }

    /**
     * An inner, non-static class, so the click handler can call the fragment's startActivity.
     */
    private class ViewHolder {
        private final ImageView imageView;

        public ViewHolder(View v) {
            imageView = (ImageView) v.findViewById(R.id.offer_img);
        }

        public void populateViews(final NewsItem item) {
            // Clears the image left over from a recycled row so it is not shown while the new one
            // loads.
            imageView.setImageDrawable(null);
            ImageLoadingUtilsKt.loadImage(imageView, item.getImageUrl());

            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a tap opens the link of the item now shown.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(item.getNewsLink()));
                    startActivity(i);
                }
            });
        }
    }
}
