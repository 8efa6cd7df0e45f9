package com.alvador.fibank.ui.messages;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.query.TypIbMessagesQueryParamsServ;
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ;
import com.alvador.fibank.data.server.save.TypUserLoginDocServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.MessageStatusRequestListener;
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest;
import com.alvador.fibank.rest.request.ebank.MessagesRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.widget.PeriodSelectorView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment displaying list with Messages depending
 * on the selected period.
 */
public class MessagesListFragment extends FibFragment implements MessagesItemClickListener.OnItemClickListener,
        SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener, PeriodSelectorView.OnPeriodSelectedListener, PopupMenu.OnMenuItemClickListener {
    /**
     * The value of the READ_FLAG property indicates that the message has been read.
     */
    public static final String READ_FLAG = "Y";

    /**
     * The value of the UNREAD_FLAG property indicates that the message has not been read.
     */
    public static final String UNREAD_FLAG = "N";

    /**
     * Created once in onCreate and reused across view recreation, so bindViews must detach it from
     * the old layout before adding it again.
     */
    private PeriodSelectorView periodView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView listView;
    private MessagesListItem clickedItem;
    private MessagesListItem longClickedItem;
    /**
     * Full unfiltered list, kept across view destruction so onCreateView can reuse it instead of
     * waiting for the server.
     */
    private List<MessagesListItem> listData;
    /**
     * Holds search results while filtered is true; adapter positions index this list in that
     * state.
     */
    private List<MessagesListItem> filteredData;
    private MessagesListAdapter adapter;
    private boolean filtered;
    private View emptyView;
    /**
     * Set before opening the compose screen so the next onCreateView reloads with progress and
     * shows the new message.
     */
    private boolean refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The default period runs from the start of the week containing the server date up to the
        // server date, not the device clock.
        Date date = ConfigBeans.getInstance().getSessionManager()
                .getServerDate();
        Date firstDayOfWeek = FibUtilities.beginningOfWeek(date);
        periodView = new PeriodSelectorView(getActivity(), firstDayOfWeek, date, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages, container, false);
        bindViews(view);
        // On first creation, or when returning from compose, do a full reload with progress;
        // otherwise reuse the cached list and refresh silently.
        if (listData == null || refresh) {
            refresh = false;
            loadData(periodView.getFromDate(), periodView.getToDate(), true);
        } else {
            // Carry over changes made on the detail screen to the item that was opened: deleted
            // messages are dropped, marked ones are flagged unread. The loop stops at the first
            // matching id.
            if (clickedItem != null) {
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getId().equals(clickedItem.getId())) {
                        if (listData.get(i).getData().isDeleted()) {
                            listData.remove(i);
                        } else {
                            if (listData.get(i).getData().isMarked()) {
                                listData.get
                                        (i).setIsRead(UNREAD_FLAG);
                            }
                        }
                        break;
                    }
                }
            }
            // A new adapter is needed because listView belongs to the newly inflated layout.
            adapter = new MessagesListAdapter(listData);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Silent reload without a progress dialog, so the cached list stays visible until
            // fresh data arrives.
            loadData(periodView.getFromDate(), periodView.getToDate(), false);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        setMenuVisibility(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        setMenuVisibility(true);

        // The exact class is compared, so subclasses of MainActivityNewDesign do not get these
        // toolbar changes.
        if (requireActivity().getClass() == MainActivityNewDesign.class) {
            (requireActivity().findViewById(R.id.toolbar_title)).setVisibility(View.GONE);
            (requireActivity().findViewById(R.id.toolbar_title_text)).setVisibility(View.GONE);
            (requireActivity().findViewById(2131362830)).setVisibility(View.VISIBLE);
            (requireActivity().findViewById(2131366214)).setVisibility(View.GONE);

            (requireActivity().findViewById(R.id.header_back)).setVisibility(View.VISIBLE);
            (requireActivity().findViewById(R.id.header_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });

            (requireActivity().findViewById(R.id.tvToolbarHeaderText)).setVisibility(View.VISIBLE);

            ((TextView) (requireActivity().findViewById(R.id.tvToolbarHeaderText))).setText(R.string.tv_lbl_messages);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // periodView outlives this fragment's view, so its stop is forwarded by hand.
        periodView.onStop();
    }

    @Override
    public void onListItemClick(View v, int position) {
        clickedItem = listData.get(position);

        // While a search filter is shown, the position refers to filteredData.
        if (filtered) {
            clickedItem = filteredData.get(position);
        }

        // Sets the clicked item as read
        for (int i = 0; i < listData.size(); i++) {
            // Filtered entries are new wrappers around the same message objects, so matching by
            // message id reaches the entry in the full list.
            if (listData.get(i).getId().equals(clickedItem.getData().getMessageId())) {
                listData.get(i).getData().setIsReaded(READ_FLAG);
                break;
            }
        }

        Bundle args = new Bundle();
        // clickedItem is kept so onCreateView can apply the detail screen's changes when this
        // screen returns.
        args.putParcelable("info_key", clickedItem.getData());
        MessageDetailFragment f = new MessageDetailFragment();
        f.setArguments(args);

        getSwitchContentListener().switchContent(f, 1, f.getClass().getName());
    }

    @Override
    public void onListLongItemClick(View v, int position) {
        // Kept in a field because the popup callback and the request listeners act on it later.
        longClickedItem = filtered ? filteredData.get(position) : listData.get(position);

        showPopupMenu(longClickedItem.getData().getUserIdFrom(), v);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_mark_as_uread:
                // Mark as unread acts only on messages with sender id 0; for others it breaks out
                // and returns false.
                if (longClickedItem.getData().getUserIdFrom() == 0) {
                    TypIbMessageActionsServ query =
                            new TypIbMessageActionsServ("U",
                                    new TypUserLoginDocServ[]{new TypUserLoginDocServ(longClickedItem.getData().getMessageId())});
                    RestManager.execute(new
                            MessageUpdateStatusRequest(query, "MESSAGES"), new UpdateMessageListener(getActivity()));

                    return true;
                }
                break;
            case R.id.action_delete:
                // Built before the dialog so the confirm handler sends the id of the message
                // long-clicked now, even if longClickedItem changes before confirmation.
                final TypIbMessageActionsServ postParams =
                        new TypIbMessageActionsServ("D",
                                new TypUserLoginDocServ[]{new TypUserLoginDocServ(longClickedItem.getData().getMessageId())});

                AlertDialog.Builder builder = (new AlertDialog.Builder(getContext()))
                        .setMessage(getString(R.string.msg_delete_prompt))
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog is shown only after the user confirms, not
                                // when the prompt opens.
                                DeleteMessageListener listener = new DeleteMessageListener(getActivity());
                                listener.showProgressDialog(true);
                                RestManager.execute(new
                                        MessageUpdateStatusRequest(postParams, "MESSAGES"), listener);
                            }
                        })
                        .setNegativeButton(R.string.no, null);

                AlertDialog alert = builder.create();
                alert.show();

                return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The period selector needs the child fragment manager, so it is wired after the activity
        // exists.
        periodView.onCreate(savedInstanceState, getChildFragmentManager());
        periodView.setPeriodSelectedListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.messages_add_message, menu);

        // Replaces the icon of the search button
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The search button id belongs to the framework and is resolved by name at runtime so its
        // icon can be replaced.
        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
        ImageView v = (ImageView) search.findViewById(searchImgId);
        v.setImageResource(R.drawable.search);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_message) {
            // Forces a full reload when this screen is shown again after composing.
            refresh = true;
            MessagesNewMessage f = new MessagesNewMessage();
            getSwitchContentListener().switchContent(f, 1, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every text change, so submit is left to the SearchView's
        // default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the filter and shows the full list again.
        if (newText.isEmpty()) {
            filtered = false;
            bindViewsWithData(listData);
            return false;
        }
        filterByTopic(newText);
        return false;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because loadData shows its own progress dialog.
        swipeRefreshLayout.setRefreshing(false);
        loadData(periodView.getFromDate(), periodView.getToDate(), true);
    }

    @Override
    public void onPeriodSelected(PeriodSelectorView view, Date from, Date to) {
        loadData(from, to, true);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.msg_title);
    }

    private void showPopupMenu(double userIdFrom, View v) {
        // The popup is anchored to the row's date view.
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v.findViewById(R.id.msg_date));
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.messages_popup, popupMenu.getMenu());

        // Hides the popup item at index 1 for messages with a non-zero sender; this depends on the
        // item order in messages_popup.
        if (userIdFrom != 0) {
            popupMenu.getMenu().getItem(1).setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(this);

        popupMenu.show();
    }

    /**
     * Creates references to the views used in the fragment layout.
     *
     * @param view layout
     */
    protected void bindViews(View view) {
        // Also set in onActivityCreated; setting it here covers every view recreation.
        periodView.setPeriodSelectedListener(this);

        LinearLayout periodContainer = (LinearLayout) view.findViewById(R.id.date_picker_container);
        emptyView = view.findViewById(R.id.empty_list_view);

        // A view can have only one parent, so without this step addView would throw
        // IllegalStateException when the layout is recreated.
        if (periodView.getParent() != null) {
            ((ViewGroup) periodView.getParent()).removeView(periodView);
        }
        periodContainer.addView(periodView);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        listView = (RecyclerView) view.findViewById(R.id.list_messages);
        LinearLayoutManager layoutManeger = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManeger);
        listView.addOnItemTouchListener(new MessagesItemClickListener(getContext(), MessagesListFragment.this));
        listView.setHasFixedSize(true);
    }

    /**
     * Always queries message type "MSG" for the given period; the progress dialog is shown only
     * when showProgress is true.
     */
    protected void loadData(Date from, Date to, boolean showProgress) {
        RequestListener listener = new RequestListener(getActivity());
        if (showProgress) {
            listener.showProgressDialog(true);
        }

        TypIbMessagesQueryParamsServ query =
                new TypIbMessagesQueryParamsServ(from, to, "MSG", null, null);

        RestManager.execute(new MessagesRequest(query), listener);
    }

    /**
     * A null list is ignored. Otherwise the list is sorted in place, newest first, and becomes the
     * new full list.
     */
    private void bindViewsWithData(List<MessagesListItem> listData) {
        if (listData == null) {
            return;
        }
        this.listData = listData;

        MessagesListItem.sortByModifiedDesc(this.listData);

        MessagesListAdapter adapter = new MessagesListAdapter(this.listData);
        listView.setAdapter(adapter);
        this.adapter = adapter;
        adapter.notifyDataSetChanged();
    }

    private void showProgressView(boolean show) {
        if (show) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Case-insensitive prefix match on the topic. For example, "pay" matches "Payment due" but not
     * "Re: payment". listData is left unchanged.
     */
    private void filterByTopic(String topic) {
        if (listData == null) {
            return;
        }

        List<MessagesListItem> filteredData = new ArrayList<MessagesListItem>();
        for (MessagesListItem item : listData) {
            TypIbMessage filter = item.getData();

            // Skip topics shorter than the pattern
            if (filter.getMessageTopic().length() < topic.length()) {
                continue;
            }
            String start = filter.getMessageTopic().substring(0, topic.length());
            // If the first letters match add current filter object to
            // the collection for filtered data
            if (start.equalsIgnoreCase(topic)) {
                filteredData.add(new MessagesListItem(filter));
            }
        }

        MessagesListItem.sortByModifiedDesc(filteredData);

        MessagesListAdapter adapter = new MessagesListAdapter(filteredData);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        this.filteredData = filteredData;
        filtered = true;
    }

    /**
     * Switches between the list and the empty placeholder.
     */
    private void showList(boolean show) {
        if (show) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private class RequestListener extends BaseRequestListener<TypIbMessage[]> {
        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(TypIbMessage[] response) {
            super.onRequestSuccess(response);

            //creating a list with Messages from the response
            List<MessagesListItem> listData = new ArrayList<MessagesListItem>(response.length);
            for (TypIbMessage message : response) {
                listData.add(new MessagesListItem(message));
            }
            //showing data in the UI
            bindViewsWithData(listData);
            showProgressView(false);

            if (response.length != 0) {
                showList(true);
            } else {
                showList(false);
            }
        }
    }

    private class DeleteMessageListener extends MessageStatusRequestListener {

        DeleteMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus response) {
            super.onRequestSuccess(response);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed only from the click callback of the confirmation
                    // message, not directly on success.
                    listData.remove(longClickedItem);
                    adapter.notifyDataSetChanged();
                }
            };

            ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
                    getString(R.string.msg_message_deleted), null, ProgressDialogFragment.ProgressDialogType.UserMessage, listener);
        }
    }

    private class UpdateMessageListener extends MessageStatusRequestListener {

        UpdateMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus response) {
            super.onRequestSuccess(response);

            // Flags the long-clicked message unread in the full list by id and redraws.
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getId().equals(longClickedItem.getId())) {
                    listData.get(i).setIsRead(UNREAD_FLAG);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
