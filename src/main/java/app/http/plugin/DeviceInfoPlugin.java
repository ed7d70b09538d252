/*
 * Stamps outgoing requests with app and device identifiers. The application context, key and
 * channel come from the DalsariaAdManager singleton, and the identifiers come from
 * DeviceIdentifier, MacAddressUtil and Build.
 */
package app.http.plugin;

import android.content.Context;
import android.os.Build;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.http.request.RequestBuilder;
import app.http.request.RequestPlugin;
import app.util.device.DeviceIdentifier;
import app.util.device.MacAddressUtil;

/**
 * 通用参数
 */
public class DeviceInfoPlugin implements RequestPlugin {
    @Override
    public void apply(RequestBuilder<?> builder) throws Throwable {
        // Does nothing unless the builder's general-params flag is set, so requests that opt out
        // carry none of this device data.
        if (builder.isGeneralParamsEnabled()) {
            DalsariaAdManager manager = DalsariaAdManager.getInstance();
            Context context = manager.getApplicationContext();
            String key = manager.getKey();

            // Each identifier is read fresh from the context on every request; the chained
            // addParam calls all target the same builder.
            builder.addParam("deviceid", DeviceIdentifier.getDeviceId2(context))
                    .addParam("appkey", key)
                    .addParam("appid", DeviceIdentifier.getAppUniqueId(context))
                    .addParam("appid2", DeviceIdentifier.getChannelDeviceId(context))
                    .addParam("packagename", context.getPackageName())
                    .addParam("version", 70)
                    .addParam("channel", DalsariaAdManager.getInstance().getChannel())
                    .addParam("mac", DeviceIdentifier.getMacAddress(context))
                    .addParam("imei", DeviceIdentifier.getImei(context))
                    .addParam("androidid", DeviceIdentifier.getAndroidIdHash(context))
                    .addParam("routermac", MacAddressUtil.getMacAddress())
                    .addParam("brand", Build.BRAND)
                    .addParam("systemversion", Build.VERSION.RELEASE)
                    .addParam("devicename", DeviceIdentifier.getDeviceModel());

            // The app key is set a second time, as a submit parameter rather than a param, so it
            // is sent on its own beside whatever the params are later turned into.
            builder.addSubmitParam("appkey", key);
        }
    }
}
