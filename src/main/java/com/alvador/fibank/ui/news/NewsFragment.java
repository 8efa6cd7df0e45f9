/*
 * Shows news items fetched from the server each time the fragment starts, with a spinner that
 * narrows the list to all items, the last week or the last month. onStart sends NewsRequest; the
 * nested listener stores the full result in newsList and shows it. Later spinner selections
 * refilter that stored list without a new request. Tapping a row opens the item's link through an
 * ACTION_VIEW browsable intent. The inflater saved in onCreateView is reused by the adapter to
 * build rows.
 */
package com.alvador.fibank.ui.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.NewsItem;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.NewsRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsFragment extends FibFragment implements Spinner.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * Full, unfiltered result of the last request; null until the first response arrives.
     */
    private List<NewsItem> newsList;

    private Spinner filter;
    private ListView listView;

    /**
     * Captured in onCreateView so ListAdapter.getView can inflate rows.
     */
    private LayoutInflater inflater;
    private ListAdapter listAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;

        View v = inflater.inflate(R.layout.news, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    private void bindViews(View v) {
        List<KeyValuePairImpl> options = new ArrayList<>();
        // Each label is used as both key and value; its position, not its text, picks the filter
        // in onItemSelected.
        for (String option : getResources().getStringArray(R.array.news_filter)) {
            options.add(new KeyValuePairImpl(option, option));
        }
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getActivity(), options);
        filter = (Spinner) v.findViewById(R.id.news_filter);
        filter.setAdapter(adapter);
        filter.setOnItemSelectedListener(this);

        listView = (ListView) v.findViewById(R.id.news_list);
        listAdapter = new ListAdapter(getActivity());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    private void bindViewsWithData(List<NewsItem> data) {
        // Sorts the given list in place, so on the unfiltered path newsList itself is reordered.
        NewsItem.sortByModifiedDesc(data);

        // Notifications are turned off so clear and addAll do not each refresh the list; one
        // notifyDataSetChanged follows once the adapter holds the new data.
        listAdapter.setNotifyOnChange(false);
        listAdapter.clear();
        listAdapter.addAll(data);
        listAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        RestManager.execute(new NewsRequest(), new RequestListener(getActivity()));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections made before the first response are ignored; the response itself shows the
        // full list.
        if (newsList == null) return;

        // Positions follow the order of R.array.news_filter: 0 shows all, 1 shows one week, 2
        // shows one month; any other position leaves the list as it is.
        switch (position) {
            case 0:
                bindViewsWithData(newsList);
                break;

            case 1:
                bindViewsWithData(NewsItem.getNewsForPeriod(newsList, NewsItem.Period.WEEK));
                break;

            case 2:
                bindViewsWithData(NewsItem.getNewsForPeriod(newsList, NewsItem.Period.MONTH));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected String getTitle() {
        return getString(R.string.frgm_title_news);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The item comes from the adapter, so it matches the filtered and sorted list on screen,
        // not newsList.
        final NewsItem item = listAdapter.getItem(position);

        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(item.getNewsLink()));
        startActivity(i);
    }

    private class ListAdapter extends ArrayAdapter<NewsItem> {

        public ListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Reuses recycled rows: a row is inflated and tagged with a new holder only when none
            // is supplied.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.card_request_item, parent, false);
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

    public static class ViewHolder {
        private final ImageView imageView;
        private final TextView tvTitle, tvDate;

        public ViewHolder(View v) {
            imageView = (ImageView) v.findViewById(com.chaos.view.R.id.image);
            tvTitle = (TextView) v.findViewById(androidx.media.R.id.title);
            tvDate = (TextView) v.findViewById(R.id.date);
        }

        public void populateViews(NewsItem item) {
        }
    }

    private class RequestListener extends BaseRequestListener<NewsItem[]> {

        public RequestListener(Context context) {
            super(context, RequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(NewsItem[] newsItems) {
            super.onRequestSuccess(newsItems);
            // Arrays.asList gives a fixed-size list backed by the response array, so the sort in
            // bindViewsWithData reorders that array; clear and addAll act on the adapter's own
            // list.
            List<NewsItem> items = Arrays.asList(newsItems);

            // Stored before binding so later spinner selections filter this full list; the full
            // list is shown whatever position the spinner holds.
            newsList = items;
            bindViewsWithData(newsList);
        }
    }
}
