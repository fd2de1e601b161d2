// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the point asked about, its address and address parts.
package com.baidu.mapapi.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult implements Parcelable {
    private final LatLng location;
    private final AddressComponent addressDetail;

    public ReverseGeoCodeResult(LatLng location, AddressComponent addressDetail) {
        this.location = location;
        this.addressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return addressDetail.city + addressDetail.district + addressDetail.street + addressDetail.streetNumber;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        /**
         * Left empty by this stub's GeoCoder, whereas the SDK's reverse geocoding fills in the
         * street and number it finds.
         */
        public String street = "";
        public String streetNumber = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(location.latitude);
        out.writeDouble(location.longitude);
        out.writeString(addressDetail.province);
        out.writeString(addressDetail.city);
        out.writeString(addressDetail.district);
        out.writeString(addressDetail.street);
        out.writeString(addressDetail.streetNumber);
    }

    public static final Creator<ReverseGeoCodeResult> CREATOR = new Creator<ReverseGeoCodeResult>() {
        @Override
        public ReverseGeoCodeResult createFromParcel(Parcel in) {
            LatLng location = new LatLng(in.readDouble(), in.readDouble());
            AddressComponent detail = new AddressComponent();
            detail.province = in.readString();
            detail.city = in.readString();
            detail.district = in.readString();
            detail.street = in.readString();
            detail.streetNumber = in.readString();
            return new ReverseGeoCodeResult(location, detail);
        }

        @Override
        public ReverseGeoCodeResult[] newArray(int size) {
            return new ReverseGeoCodeResult[size];
        }
    };
}
