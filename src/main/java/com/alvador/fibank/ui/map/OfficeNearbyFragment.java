package com.alvador.fibank.ui.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.query.InfrastructureInfo;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.data.server.query.CityServ;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.databinding.OfficeNearbyItemBinding;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.AtmFullInfoRequest;
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest;
import com.alvador.fibank.util.ImageLoadingUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The "nearby" tab of OfficeAtmFragment: the offices or ATMs of the city nearest to the user,
 * nearest first, each with its distance. It stays empty until there is a location fix.
 */
public class OfficeNearbyFragment extends LocationFragment implements OnInfrastructureListiner {

    private InfoType infoType;
    private City[] cityList;
    private NearbyAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grandparent fragment must be an OfficeAtmFragment, as for the map tab.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(
                ((OfficeAtmFragment) (getParentFragment()).getParentFragment()).getNavigationItemPosition()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listAdapter = new NearbyAdapter(getActivity());
        listView.setAdapter(listAdapter);
        refreshDisplay(getLocation());
        return listView;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    private void setInfoType(InfoType type) {
        if (infoType == type) {
            return;
        }
        infoType = type;
        cityList = null;
        if (type == InfoType.Office) {
            RestManager.execute(new OfficeFullInfoRequest(), new RequestListener(getActivity()));
        } else if (type == InfoType.Atm) {
            RestManager.execute(new AtmFullInfoRequest(), new RequestListener(getActivity()));
        }
    }

    @Override
    protected void refreshDisplay(Location location) {
        if (listAdapter == null) {
            return;
        }
        List<InfrastructureInfo> items = new ArrayList<>();
        if (location != null && cityList != null) {
            items = City.getNearByObjectsList(cityList, location.getLatitude(), location.getLongitude(),
                    City.OfficeWorkTimeType.All);
        }
        listAdapter.setLocation(location);
        listAdapter.clear();
        if (items != null) {
            listAdapter.addAll(items);
        }
    }

    @Override
    public void onInfrasctureChanged(InfoType type) {
        setInfoType(type);
    }

    @Override
    public void onCancelPermissions(String[] notGrantedPermissions) {
        // NOP
    }

    private void openDetails(OfficeInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("info", info);

        Fragment f = new OfficeDetailFragment();
        f.setArguments(args);
        getSwitchContentListener().switchContent(f, true, null);
    }

    private class RequestListener extends BaseRequestListener<CityServ[]> {

        public RequestListener(Context context) {
            super(context, RequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(CityServ[] result) {
            super.onRequestSuccess(result);
            cityList = QueryFactory.create(result);
            refreshDisplay();
        }
    }

    private class NearbyAdapter extends ArrayAdapter<InfrastructureInfo> {

        private Location location;

        NearbyAdapter(Context context) {
            super(context, 0, new ArrayList<>());
        }

        void setLocation(Location location) {
            this.location = location;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            OfficeNearbyItemBinding row = convertView == null
                    ? OfficeNearbyItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : OfficeNearbyItemBinding.bind(convertView);
            InfrastructureInfo info = getItem(position);

            row.name.setText(info.getName());
            row.address.setText(info.getAddress());
            double distance = location == null ? 0.0
                    : info.calculateDistance(location.getLatitude(), location.getLongitude());
            row.distance.setText(LocationUtils.formatDistance(getResources(), distance));
            if (info.getImgUrl() != null) {
                ImageLoadingUtilsKt.loadImage(row.image, info.getImgUrl());
            }

            if (info instanceof OfficeInfo) {
                row.openClosed.setVisibility(View.VISIBLE);
                row.openClosed.setText(getString(info.isOpened() ? R.string.office_opened : R.string.office_closed));
                row.openClosed.setTextColor(getResources().getColor(
                        info.isOpened() ? R.color.office_text_opened : R.color.office_text_closed));
                row.workTimeDesc.setVisibility(View.VISIBLE);
                row.workTimeDesc.setText(((OfficeInfo) info).getCurrentWorkTimeUI());
                row.more.setVisibility(View.VISIBLE);
                row.more.setOnClickListener(v -> openDetails((OfficeInfo) info));
            } else {
                row.openClosed.setVisibility(View.GONE);
                row.workTimeDesc.setVisibility(View.GONE);
                row.more.setVisibility(View.GONE);
            }
            row.seeOnMap.setOnClickListener(v ->
                    ((OfficeAtmFragment) (getParentFragment()).getParentFragment()).setToMapTab());
            return row.getRoot();
        }
    }
}
