/*
 * Adds device and build parameters to each request that passes through this interceptor: phone
 * model, channel, app version code and name, OS version, package name and device IMEI, plus a
 * fixed trans value.
 */
package com.pridatra.reader.application.configuration.network.interceptor.request;

import android.os.Build;

import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.util.ChannelUtil;
import com.zalratec.provider.bll.application.info.AppInfoUtil;
import com.zalratec.provider.bll.application.info.ProviderApplicationInfo;
import com.wangjie.dal.request.core.interceptor.IRequestInterceptor;
import com.wangjie.dal.request.core.request.XRequest;

public class RequestExtraParamsInterceptor implements IRequestInterceptor {
	
	public RequestExtraParamsInterceptor() { }
	
	@Override
	public void onRequestIntercept(XRequest request) throws Throwable {

		ProviderApplicationInfo providerApplicationInfo = ProviderApplicationInfo.getInstance();

		// The keys are sent exactly as written, including the spelling chanel, so renaming one
		// changes what the server receives; trans is always 0.
		request.addParameter("model", Build.MODEL)
			   .addParameter("trans", 0)
			   .addParameter("chanel", ChannelUtil.getChannel())
			   .addParameter("vcode", providerApplicationInfo.getVersionCode())
			   .addParameter("sdkinfo", providerApplicationInfo.getOsVersion())
			   .addParameter("vname", providerApplicationInfo.getVersionName())
			   .addParameter("packagename", PandaReaderApplication.instance.getPackageName())
			   .addParameter("deviceid", AppInfoUtil.getDeviceIMEI(PandaReaderApplication.instance));
	}
}
