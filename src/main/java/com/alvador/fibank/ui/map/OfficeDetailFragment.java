/*
 * Shows the details of one office passed in through the arguments: name, address, photo, distance
 * from the user, working hours, phone, fax, open or closed state, and a navigation button.
 * onCreate reads the office, onActivityCreated fills the inflated layout through bindViews, and
 * location updates from the LocationFragment base call refreshDisplay, which recalculates only the
 * distance. While the fragment is started, the action bar is forced into standard navigation mode,
 * and the mode it had before is put back in onStop.
 */
package com.alvador.fibank.ui.map;

import android.app.ActionBar;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.data.query.OfficeWorkTime;
import com.alvador.fibank.util.ImageLoadingUtilsKt;
import com.alvador.fibank.util.Utils;

public class OfficeDetailFragment extends LocationFragment {
    public static final String INFO_KEY = "info";

    /**
     * This field is set in onCreate and read by every binding step, so the arguments must carry an
     * OfficeInfo under INFO_KEY.
     */
    private OfficeInfo info;
    /**
     * The view is kept as a field so that later location updates can rewrite the distance after
     * binding.
     */
    private TextView distance;
    /**
     * The mode is saved in onStart and put back in onStop, so the two calls must come in pairs.
     */
    private int originalNavigationMode;

    /**
     * The fax row is hidden when the first fax number contains this string, the bank's central fax.
     * Any other fax of the office is shown.
     */
    private String faxCentral="02 / 555 0100";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        info = (OfficeInfo)getArguments().get(INFO_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.office_open, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding waits for this callback because bindViews reads the fragment's view through
        // getView.
        bindViews();
    }

    @Override
    public void onStart() {
        setupNavigationMode();

        super.onStart();
    }

    @Override
    public void onStop() {
        getActionBar().setNavigationMode(originalNavigationMode);

        super.onStop();
    }

    private void bindViews() {
        View v = getView();

        TextView name = (TextView)v.findViewById(R.id.name);
        TextView address = (TextView)v.findViewById(R.id.address);
        distance = (TextView)v.findViewById(R.id.distance);
        TextView time = (TextView)v.findViewById(R.id.time);
        TextView timeWeekend = (TextView)v.findViewById(R.id.time_weekend);
        TextView phone = (TextView)v.findViewById(R.id.phonenum);
        TextView fax = (TextView)v.findViewById(R.id.fax);
        ImageView img = (ImageView)v.findViewById(R.id.image_view);
        View timeWeekendLayout = v.findViewById(R.id.layout_time_weekend);
        Button navBtn = (Button) v.findViewById(R.id.navigation_btn);
        TextView state = (TextView)v.findViewById(R.id.state);
        TextView weekendTitle = (TextView)v.findViewById(R.id.txt_time_weekend);
        ImageView faxImage = (ImageView)v.findViewById(R.id.faxImage);
        TextView faxTitle = (TextView)v.findViewById(R.id.faxTitle);


        name.setText(info.getName());
        address.setText(info.getAddress());
        if (info.getImgUrl() != null) {
            ImageLoadingUtilsKt.loadImage (img, info.getImgUrl());
        } else {
            img.setImageResource(R.drawable.default_office_pic);
        }
        // This fills the distance once at bind time; refreshDisplay repeats it when the location
        // changes.
        updateDistance();

        // The current work time is used first, with the first entry of the full list as a
        // fallback; when both are missing, the hour views keep their layout text.
        OfficeWorkTime workTime = info.getCurrentWorkTime();

        if (workTime == null && info.getWorktime() != null && info.getWorktime().length > 0) {
            workTime = info.getWorktime()[0];
        }

        if (workTime != null) {
            time.setText(workTime.getStartTime() + "-" + workTime.getEndTime());

            // The weekend row appears only when a Saturday start time exists; if a Sunday start
            // time exists too, the title changes from Saturday to weekend.
            if (workTime.getSatStartTime() != null) {
                timeWeekend.setText(workTime.getSatStartTime() + "-" + workTime.getSatEndTime());

                if(workTime.getSunStartTime() != null) {
                    weekendTitle.setText(getString(R.string.office_detail_weekend));
                } else {
                    weekendTitle.setText(getString(R.string.office_detail_saturday));
                }
                timeWeekendLayout.setVisibility(View.VISIBLE);
            } else {
                timeWeekendLayout.setVisibility(View.GONE);
                timeWeekend.setText("");
            }
        }

        // Only the first phone is shown, and tapping it calls that number through Utils.call.
        if (info.getPhones() != null && info.getPhones().length > 0 &&
                info.getPhones()[0] != null) {
            // The number is held in a final local so the click listener can capture it.
            final String phoneStr = info.getPhones()[0].getPhone();
            phone.setText(phoneStr);
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.call(OfficeDetailFragment.this, phoneStr);
                }
            });
        } else {
            phone.setText("");
        }

        // The fax icon, title and text are hidden when there is no first fax or when it contains
        // faxCentral; a first fax equal to faxCentral hides all three.
        if (info.getFaxes() != null && info.getFaxes().length > 0 &&
                info.getFaxes()[0] != null && !info.getFaxes()[0].getPhone().contains(faxCentral)) {
            fax.setText(info.getFaxes()[0].getPhone());
        } else {
            fax.setText("");
            faxImage.setVisibility(View.GONE);
            faxTitle.setVisibility(View.GONE);
        }

        // The coordinates are captured at bind time, so the button always opens navigation to this
        // office's stored location.
        final Double destLat = info.getLocation().getLat();
        final Double destLong = info.getLocation().getLon();

        navBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation(destLat, destLong);
            }
        });

        // The open or closed label and its colour are set only at bind time and are not refreshed
        // by location updates.
        if (info.isOpened()) {
            state.setText(getString(R.string.office_opened));
            state.setTextColor(getResources().getColor( R.color.office_text_opened));
        } else {
            state.setText(getString( R.string.office_closed));
            state.setTextColor(getResources().getColor(R.color.office_text_closed));
        }
    }

    private void updateDistance() {
        // Nothing happens before bindViews has set distance or while the fragment is not added,
        // because getResources needs an attached fragment.
        if (distance == null || !isAdded()) return;

        // With no known location, the distance shown is 0.0.
        Double dist = hasLocation() ? info.getLocation().calculateDistance(getLat(), getLong()) : 0.0;

        distance.setText(LocationUtils.formatDistance(getResources(), dist));
    }

    private void setupNavigationMode() {
        ActionBar actionBar = getActionBar();
        originalNavigationMode = actionBar.getNavigationMode();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    /**
     * Only the distance depends on location, so it is the only thing a new fix refreshes.
     */
    @Override
    protected void refreshDisplay(Location location) {
        updateDistance();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.office_detail_screen_title);
    }

    @Override
    public void onCancelPermissions(String[] permissions) {

    }
}
