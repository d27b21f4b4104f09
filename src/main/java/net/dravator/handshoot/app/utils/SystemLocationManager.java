/*
 * Turns the device's current position into an Android Address through a shared singleton.
 * startLocation checks for a cached Address, permission and enabled location services, then asks
 * the system for one fix from the network or GPS provider. The fix is reverse-geocoded off the
 * main thread, first with the platform Geocoder and, if that yields nothing usable, through a
 * Retrofit call to a web reverse-geocoding service after the coordinates are shifted by
 * gps84_To_Gcj02. Whichever lookup succeeds is stored in the address field, which the getters read
 * for province, city, district and detail text. After a fix, results reach callers through
 * OnLocationListener on the main thread, and the LocationListener is removed from LocationManager
 * once the chain completes.
 */
package net.dravator.handshoot.app.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.location.LocationManagerCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import retrofit2.http.GET;
import retrofit2.http.Query;

import net.dravator.handshoot.app.config.ErrorHandleObserver;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 使用系统定位的辅助类，系统提供两种位置更新方式：
 * 1. 请求一次位置更新，则立即获取当前位置并回调。
 * 2. 持续监听，不断地获取当前位置并回调，什么时候不需要定位什么时候手动停止监听。
 *
 * 这里全程使用第 1 种方式
 *
 */
public class SystemLocationManager {

    public static final String KEY_ADDRESS_AREA = "KEY_ADDRESS_AREA";

    public static final String TAG = "SystemLocationManager";

    /**
     * The location, address and locationListener fields live on this shared instance, so every
     * caller of getInstance sees the same cached result.
     */
    public static final SystemLocationManager OUR_INSTANCE = new SystemLocationManager();

    public static SystemLocationManager getInstance() {
        return OUR_INSTANCE;
    }

    // 经纬度相关
    public Location location;

    // 地址信息相关
    public Address address;

    /**
     * Holds the listener currently registered or last built. getDefaultLocationListener reuses it,
     * and startLocation clears it so that a new request gets a new callback.
     */
    public LocationListener locationListener;
    /**
     * Value of pi used by the coordinate-shift helpers.
     */
    public final double pi = 3.14159265358979324;

    /**
     * Public, so separate instances with their own cached state can exist besides OUR_INSTANCE.
     */
    public SystemLocationManager() { }

    /**
     * 启动定位
     */
    public void startLocation(Context context, OnLocationListener listener) {
        // 已经定位过，不再重复定位
        Address cachedData = getAddress();
        // Once any address is stored, no new fix is requested. The cached one is handed to the
        // listener synchronously on the caller's thread.
        if (cachedData != null) {
            if (listener != null) {
                listener.onLocation(cachedData);
            }
            return;
        }

        // A fix is requested when either the fine or the coarse permission is held. The caller
        // gets onNoPermission only when both are missing.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // 没有权限
            if (listener != null) {
                listener.onNoPermission();
            }
            return;
        }

        String provider;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager ends the call with no callback to the listener.
        if (locationManager != null) {
            // Location services switched off in system settings are reported through
            // onServiceClosed; openLocation can take the user there.
            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                if (listener != null) listener.onServiceClosed();
                return;
            }

            List<String> providers = locationManager.getProviders(true);
            // The network provider is preferred over GPS. If neither is enabled, the method
            // returns without any callback.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                return;
            }

            // Unregisters and drops any earlier listener, so getDefaultLocationListener builds one
            // bound to this call's context and callback instead of returning the cached one.
            if (locationListener != null) {
                stopLocation(context, locationListener);
                locationListener = null;
            }
            // Callbacks arrive on the main looper; the geocoding work is moved off it inside
            // onLocationChanged.
            locationManager.requestSingleUpdate(provider, getDefaultLocationListener(context, listener), Looper.getMainLooper());
        }
    }

    /**
     * Builds the LocationListener that turns a single fix into an Address, and stores it in
     * locationListener so stopLocation can later remove the same object.
     */
    private LocationListener getDefaultLocationListener(final Context context, final OnLocationListener onLocationListener) {
        // The listener is cached, so its callback and context are reused until startLocation
        // replaces it.
        if (locationListener != null) {
            return locationListener;
        }
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // A null fix is reported as onLocation(null) without any lookup.
                if (location == null) {
                    if (onLocationListener != null) {
                        onLocationListener.onLocation(null);
                    }
                    return;
                }
                // Kept so onComplete can unregister this exact listener.
                final LocationListener self = this;
                // Stored before the lookup because fallbackToTencentAddress reads the coordinates
                // from this field rather than from its argument.
                SystemLocationManager.this.location = location;
                // resolveRealTimeAddress runs on an io thread. Any error from it switches to the
                // web lookup, and the resulting Address or final error is delivered on the main
                // thread.
                Observable.just(SystemLocationManager.this.location)
                        .flatMap(new Function<Location, Observable<Address>>() {
                            @Override
                            public Observable<Address> apply(Location location) throws Exception {
                                return resolveRealTimeAddress(context, location);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(new Function<Throwable, Observable<Address>>() {
                            @Override
                            public Observable<Address> apply(Throwable throwable) throws Exception {
                                // The incoming error is ignored; only the coordinates stored in
                                // the location field are used.
                                return fallbackToTencentAddress(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleObserver<Address>() {
                            @Override
                            public void onError(Throwable e) {
                                // Reached when the web lookup also fails, for example on a
                                // response that is not successful. The caller gets null.
                                if (onLocationListener != null) {
                                    onLocationListener.onLocation(null);
                                }
                            }

                            @Override
                            public void onNext(Address address) {
                                if (onLocationListener != null) {
                                    onLocationListener.onLocation(address);
                                }
                            }

                            @Override
                            public void onComplete() {
                                // After a successful Address, the listener is removed from
                                // LocationManager.
                                stopLocation(context, self);
                            }
                        });
            }

            private Observable<Address> resolveRealTimeAddress(Context context, Location location) throws Exception {
                // 最多实时解析3次
                for (int i = 0; i < 3; i++) {
                    // Each pass runs a fresh Geocoder query. The first usable result is stored in
                    // the shared address field and ends the loop; if none succeeds, the returned
                    // Observable errors and the chain above switches to the web lookup.
                    Address address = getRealTimeAddress(context, location.getLatitude(), location.getLongitude());
                    if (address != null) {
                        SystemLocationManager.this.address = address;
                        break;
                    }
                }
                // 实时解析失败，返回 throwable
                return SystemLocationManager.this.address != null ? Observable.just(SystemLocationManager.this.address) : Observable.error(new Throwable());
            }

            private Observable<Address> fallbackToTencentAddress(Throwable throwable) throws Exception {
                // Passes the raw fix to getTencentAddress, which performs the coordinate shift
                // itself.
                Observable<Address> tencentAddressObserver = getTencentAddress(
                        SystemLocationManager.this.location.getLatitude(),
                        SystemLocationManager.this.location.getLongitude());
                return tencentAddressObserver;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        SystemLocationManager.this.locationListener = locationListener;
        return SystemLocationManager.this.locationListener;
    }

    /**
     * Asks Geocoder for up to three matches and keeps only the first. A match whose admin area,
     * sub-admin area, locality and sub-locality are all empty counts as no result, and any
     * exception also yields null.
     */
    private Address getRealTimeAddress(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context);
        Address address = null;
        try {
            List<Address> backList = geocoder.getFromLocation(latitude, longitude, 3);
            if (backList != null && backList.size() > 0) {
                address = backList.get(0);
                if (TextUtils.isEmpty(address.getAdminArea())
                        && TextUtils.isEmpty(address.getSubAdminArea())
                        && TextUtils.isEmpty(address.getLocality())
                        && TextUtils.isEmpty(address.getSubLocality())) {
                    address = null;
                }
            }
            if (address == null) {
                return address;
            }
        } catch (Exception e) {
            return address;
        }
        return address;
    }

    private Observable<Address> getTencentAddress(double latitude, double longitude) {

        // 坐标系转换
        double[] gcjPos = gps84_To_Gcj02(latitude, longitude);
        // gcjPos holds the shifted latitude, then longitude. These shifted values are both sent to
        // the service and stored in the Address built below.
        final double posLatitude = gcjPos[0];
        final double posLongitude = gcjPos[1];
        // 参数格式为 "经度,纬度"
        String location = posLongitude + "," + posLatitude;

        // A new Retrofit client is built on every call. Gson parses the JSON into
        // HandShootLbsData, and the RxJava2 adapter returns an Observable.
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(LBS_SERVICE_BASE_URL);
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // The request carries LBS_SERVICE_KEY and the location string as query parameters.
        Observable<HandShootLbsData> observer = retrofit.build().create(LbsService.class).getLbsData(LBS_SERVICE_KEY, location);
        return observer.subscribeOn(Schedulers.io()).flatMap(new Function<HandShootLbsData, Observable<Address>>() {
            @Override
            public Observable<Address> apply(HandShootLbsData TencentLbsData) throws Exception {
                Address address = null;
                // Only a response whose status is 1 and that includes regeocode.addressComponent
                // becomes an Address. Province maps to admin area, city to locality and district
                // to sub-locality, which getCity and getDistrict read back.
                if (TencentLbsData != null && TencentLbsData.isSuccess() && TencentLbsData.regeocode != null && TencentLbsData.regeocode.addressComponent != null) {
                    address = new Address(Locale.getDefault());
                    address.setCountryName(TencentLbsData.regeocode.addressComponent.getCountry());
                    address.setLatitude(posLatitude);
                    address.setLongitude(posLongitude);
                    address.setAdminArea(TencentLbsData.regeocode.addressComponent.getProvince());
                    address.setLocality(TencentLbsData.regeocode.addressComponent.getCity());
                    address.setSubLocality(TencentLbsData.regeocode.addressComponent.getDistrict());

                    HandShootLbsData.RegeocodeDTO.AddressComponentDTO.StreetNumberDTO streetNumber = TencentLbsData.regeocode.addressComponent.getStreetNumber();
                    if (streetNumber != null) {
                        address.setFeatureName(streetNumber.getStreet() + streetNumber.getNumber());
                    }
                }

                if (address != null) {
                    SystemLocationManager.this.address = address;
                    return Observable.just(address);
                } else {
                    // A response with no usable data becomes an error, which the observer in
                    // onLocationChanged reports as onLocation(null).
                    return Observable.error(new Throwable());
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * 将 WGS84 坐标转换为 GCJ-02 坐标
     */
    private double[] gps84_To_Gcj02(double latitude, double longitude) {

        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        // Coordinates outside the box checked by outOfChina are returned unchanged; only points
        // inside it are shifted.
        if (outOfChina(latitude, longitude)) {
            return new double[]{latitude, longitude};
        }

        // Both offsets come from the position relative to longitude 105 and latitude 35. At
        // latitude 35 and longitude 105 both arguments are 0, so transformLat gives -100 and
        // transformLon gives 300 before scaling.
        double dLat = transformLat((longitude - 105.0), (latitude - 35.0));
        double dLon = transformLon((longitude - 105.0), (latitude - 35.0));
        double radLat = latitude / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Latitude is scaled by a term that depends on sin(latitude), and longitude is also
        // divided by cos(latitude), so the same raw offset turns into more degrees of longitude as
        // latitude grows.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);

        return new double[]{(latitude + dLat), (longitude + dLon)};
    }

    /**
     * Longitude outside 72.004 to 137.8347 or latitude outside 0.8293 to 55.8271 counts as
     * outside. For example, latitude 48.85 with longitude 2.35 returns true, while latitude 39.9
     * with longitude 116.4 returns false.
     */
    private boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        } else if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    private double transformLat(double x, double y) {
        // x and y are the longitude and latitude offsets passed from gps84_To_Gcj02. The result is
        // in raw units that gps84_To_Gcj02 then scales into degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 坐标系转换 经度的补偿计算
     */
    private double transformLon(double x, double y) {
        // Same structure as transformLat, with its own base terms and a third sine series over x
        // instead of y.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 停止定位
     */
    public void stopLocation(Context context) {
        // If no listener is cached, this builds and caches one with no callback, so the call
        // removes an object that was never registered. The next startLocation discards it.
        stopLocation(context, getDefaultLocationListener(context, null));
    }

    public void stopLocation(Context context, LocationListener locationListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Removing the listener cancels a pending single update, so this must be the same
            // object that was passed to requestSingleUpdate.
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Null until a lookup succeeds; once set, startLocation returns it instead of locating again.
     */
    public Address getAddress() {
        return address;
    }

    public String getFullAddress() {
        if (address == null) return null;
        // Joins province, city, district and detail text with no separators.
        return String.format("%s%s%s%s", getProvince(), getCity(), getDistrict(), getDetailAddress());
    }

    /**
     * 省
     */
    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    /**
     * 市
     */
    public String getCity() {
        // Without a sub-locality, the city comes from the sub-admin area; otherwise it comes from
        // the locality. For an Address from getTencentAddress, locality holds the city and
        // sub-locality holds the district.
        return address == null ? null : (address.getSubLocality() == null ? address.getSubAdminArea() : address.getLocality());
    }

    /**
     * 区
     */
    public String getDistrict() {
        // Mirrors getCity: without a sub-locality, the locality is treated as the district.
        return address == null ? null : (address.getSubLocality() == null ? address.getLocality() : address.getSubLocality());
    }

    /**
     * 经度
     */
    public Double getLongitude() {
        // Boxed so that a missing address gives null. Coordinates from the web lookup are the
        // shifted ones, and getLatitude works the same way.
        return address == null ? null : address.getLongitude();
    }

    /**
     * 纬度
     */
    public Double getLatitude() {
        return address == null ? null : address.getLatitude();
    }

    /**
     * 国家
     */
    public String getCountryName() {
        return address == null ? null : address.getCountryName();
    }

    /**
     * 详细地址
     */
    public String getDetailAddress() {
        if (address == null) return null;
        // getAddressLine returns null for an index past the last line, so s2 and s3 may be null;
        // TextUtils.isEmpty covers that.
        String s1 = address.getAddressLine(0);
        String s2 = address.getAddressLine(1);
        String s3 = address.getAddressLine(2);
        String countryName = getCountryName();
        String province = getProvince();
        if (province == null) {
            return s1;
        }

        if (TextUtils.isEmpty(s1)) {
            return address.getFeatureName();
        } else if (!TextUtils.isEmpty(s1) && ((countryName != null && s1.startsWith(countryName)) || s1.startsWith(province))) {
            // 有时候，可能只有 2 行，如果只有两行又包含 前缀，那么要去掉前缀
            if (TextUtils.isEmpty(s2)) {
                // With a single prefixed line, the province, city and district are stripped off
                // its front: with province P, city C and district D, PCDRoad 1 becomes Road 1.
                return handleAddress(s1);
            }

            // With province P, the lines PCDRoad 1 and Road 1 return the second line as is, while
            // the lines P, PC and Road 1 return the third.
            if (((countryName != null && s2.startsWith(countryName)) || s2.startsWith(province))) {
                // 有时候，可能只有 3 行，如果只有3行又包含 前缀，那么要去掉前缀
                if (TextUtils.isEmpty(s3)) {
                    return handleAddress(s1);
                }
                return s3;
            }

            return s2;
        }

        return s1;
    }

    private String handleAddress(String address) {
        // Stops at the first level that is not a prefix, so with province P, city C and district
        // D, the text PXRoad yields XRoad and PCDRoad yields Road.
        String s = subAddress(address, getProvince());
        if (TextUtils.equals(address, s)) return address;

        String s2 = subAddress(s, getCity());
        if (TextUtils.equals(s, s2)) return s;

        String s3 = subAddress(s2, getDistrict());
        if (TextUtils.equals(s2, s3)) return s2;

        return s3;
    }

    private String subAddress(String address, String subStr) {
        // A null level leaves the text unchanged, which handleAddress treats as a non-match and
        // stops.
        if (subStr == null) {
            return address;
        }
        if (address.startsWith(subStr)) {
            return address.substring(subStr.length());
        }
        return address;
    }

    /**
     * 逆地理编码服务的 key
     */
    public static final String LBS_SERVICE_KEY = "YOUR_LBS_SERVICE_KEY";
    /**
     * Base for the Retrofit client. The leading slash in LbsService's path resolves against this
     * host's root.
     */
    public static final String LBS_SERVICE_BASE_URL = "https://restapi.amap.com/";

    /**
     * Opens this app's system settings page, for example after onNoPermission. Only a missing
     * settings activity is caught.
     */
    public static void openAppDetailSetting(Context context) {
        try {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system location settings, for example after onServiceClosed. Unlike
     * openAppDetailSetting, it catches nothing.
     */
    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }


    /**
     * Retrofit interface for the reverse-geocoding GET request. The key and the
     * "longitude,latitude" string become query parameters.
     */
    public interface LbsService {
        /**
         * 逆地理编码
         */
        @GET("/v3/geocode/regeo")
        public Observable<HandShootLbsData> getLbsData(
                @Query("key") String accessToken,
                @Query("location") String location);
    }

    /**
     * Gson target for the JSON response. Field names must match the JSON keys, and only the fields
     * declared here are read.
     */
    public static class HandShootLbsData {
        //1 - 成功
        public String status;
        public RegeocodeDTO regeocode;

        /**
         * A null or empty status is failure, and any value other than the exact string 1 also
         * fails.
         */
        public boolean isSuccess() {
            if (TextUtils.isEmpty(status)) {
                return false;
            }
            return "1".equals(status);
        }

        public static class RegeocodeDTO {
            public AddressComponentDTO addressComponent;

            public static class AddressComponentDTO {
                public String city;
                public String country;
                public String province;
                public String district;
                public StreetNumberDTO streetNumber;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public StreetNumberDTO getStreetNumber() {
                    return streetNumber;
                }

                public void setStreetNumber(StreetNumberDTO streetNumber) {
                    this.streetNumber = streetNumber;
                }

                public static class StreetNumberDTO {
                    public String number;
                    public String street;

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String number) {
                        this.number = number;
                    }

                    public String getStreet() {
                        return street;
                    }

                    public void setStreet(String street) {
                        this.street = street;
                    }
                }
            }
        }
    }

    /**
     * Callback for startLocation. onLocation runs synchronously when an address is already cached,
     * and on the main thread after a fix.
     */
    public interface OnLocationListener {
        /**
         * 没有权限
         */
        void onNoPermission();

        /**
         * 定位服务被关闭
         */
        void onServiceClosed();

        /**
         * 定位成功
         * 失败或成功都会回调，前提是有权限，且与定位服务在打开的状态
         *
         * @param address 定位地址，如果定位失败回调 null
         */
        void onLocation(Address address);
    }

}
