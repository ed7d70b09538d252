/*
 * Turns a RouterInfo description into an Intent and fires it. parseRouterInfo builds the intent
 * from the package name, action, intent type, categories, flags and typed extras. routerToApp then
 * dispatches it by start type, either as an activity start or as a broadcast. A null RouterInfo or
 * an empty package name yields no intent and only an error log.
 */
package com.dalsaria.flames.ui.base.router;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsaria.flames.provider.bll.application.ProviderApplication;
import com.dalsaria.flames.provider.dal.util.LogUtils;

import java.util.List;

/**
 * 路由操作
 *
 */
public class RouterUtils {


    /**
     * Type tags matched against each PactData's vtype to choose how its text value is converted;
     * tags not listed here are skipped.
     */
    private static final String TYPE_INT = "int";
    private static final String TYPE_STRING = "string";
    private static final String TYPE_BOOLEAN = "boolean";
    private static final String TYPE_LONG = "long";
    private static final String TYPE_BUNDLE = "bundle";


    /**
     * 跳转到app
     *
     * @param routerInfo
     */
    public static void routerToApp(Context context, RouterInfo routerInfo) {
        Intent intent = parseRouterInfo(routerInfo);
        if (intent != null) {
            try {
                // Start type 0 starts an activity only if one resolves, 1 sends a broadcast, 2
                // starts the activity directly, and any other value does nothing.
                switch (routerInfo.getStartType()) {
                    case 0:
                        // Resolving first means an unmatched intent is skipped quietly instead of
                        // raising ActivityNotFoundException.
                        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            // FLAG_ACTIVITY_NEW_TASK is added on top of any flags parseRouterInfo
                            // set, and it lets the start work from a context that is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;
                    case 1:
                        context.sendBroadcast(intent);
                        break;
                    case 2:
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            } catch (ActivityNotFoundException e) {
                // Reached when start type 2 names an activity that does not resolve.
                LogUtils.e(RouterUtils.class.getSimpleName(), "播放器跳转失败！");
            } catch (SecurityException e) {
            }
        } else {
            LogUtils.e(RouterUtils.class.getSimpleName(), "播放器跳转失败！");
        }
    }


    /**
     * 解析路由信息
     */
    private static Intent parseRouterInfo(RouterInfo routerInfo) {
        if (routerInfo == null) {
            return null;
        }
        String packageName = routerInfo.getPackageName();
        String[] categorys = routerInfo.getCategory();
        Integer flags = routerInfo.getFlags();


        // A null or empty package name makes the caller log a failure and send nothing.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        RouterInfo.ActionInfo actionInfo = routerInfo.getActionObject();
        String actionString = actionInfo.getActionString();
        String componentString;
        String actionUri;

        Intent intent = new Intent();
        // The action is set first so every intent type keeps it, except type 1 with no action,
        // which swaps in a launch intent.
        if (!TextUtils.isEmpty(actionString)) {
            intent.setAction(actionString);
        }

        // Intent type 2 targets a data URI, 1 targets a package, and 3 targets an explicit
        // component class in that package; other values leave only the action.
        switch (routerInfo.getIntentType()) {
            case 2:
                actionUri = actionInfo.getActionUri();

                Uri uri = Uri.parse(actionUri);
                intent.setData(uri);
                break;
            case 1:
                // With no action given, the package's launcher intent is used; if the package has
                // none, a blank intent restricted to that package is the fallback.
                if (TextUtils.isEmpty(actionString)) {
                    //主action为空，自己获取action
                    intent = ProviderApplication.getInstance().getApplication()
                            .getPackageManager()
                            .getLaunchIntentForPackage(packageName);
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                intent.setPackage(packageName);
                break;
            case 3:
                componentString = actionInfo.getComponentString();

                // Pairs the package with the class name, so package "com.a" with component
                // "com.a.Main" targets that one activity.
                ComponentName componentName = new ComponentName(packageName, componentString);
                intent.setComponent(componentName);
                break;
            default:
                break;
        }

        if (categorys != null) {
            for (String category : categorys) {
                intent.addCategory(category);
            }
        }
        // setFlags replaces any flags already on the intent, including those from a launch intent,
        // rather than adding to them; zero or negative values are ignored.
        if (flags != null && flags > 0) {
            intent.setFlags(flags);
        }
        List<RouterInfo.PactData> pactDataList = routerInfo.getArgs();
        if (pactDataList != null && !pactDataList.isEmpty()) {
            for (RouterInfo.PactData pactData : pactDataList) {
                String type = pactData.getVtype();
                if (!TextUtils.isEmpty(type)) {
                    // Each argument is converted from its text value by its vtype.
                    // Integer.parseInt and Long.valueOf throw NumberFormatException on non-numeric
                    // text, while Boolean.parseBoolean gives true only for "true" in any letter
                    // case.
                    switch (type) {
                        case TYPE_STRING:
                            intent.putExtra(pactData.getKey(), pactData.getValue());
                            break;
                        case TYPE_INT:
                            intent.putExtra(pactData.getKey(), Integer.parseInt(pactData.getValue()));
                            break;
                        case TYPE_BOOLEAN:
                            intent.putExtra(pactData.getKey(), Boolean.parseBoolean(pactData.getValue()));
                            break;
                        case TYPE_LONG:
                            intent.putExtra(pactData.getKey(), Long.valueOf(pactData.getValue()));
                            break;
                        case TYPE_BUNDLE:
                            // A bundle-typed argument takes its entries from getBundleValue rather
                            // than getValue.
                            intent.putExtra(pactData.getKey(), getBundle(pactData.getBundleValue()));
                            break;
                    }
                }
            }
        }

        return intent;
    }

    /**
     * Builds a Bundle from nested arguments and handles only the string, int and boolean tags;
     * entries of any other type, or with an empty tag, are left out.
     */
    private static Bundle getBundle(List<RouterInfo.PactData> bundleValue) {
        Bundle bundle = new Bundle();

        for (RouterInfo.PactData pactBundleData : bundleValue) {
            String bValueType = pactBundleData.getVtype();
            if (!TextUtils.isEmpty(bValueType)) {
                switch (bValueType) {
                    case TYPE_STRING:
                        bundle.putString(pactBundleData.getKey(), pactBundleData.getValue());
                        break;
                    case TYPE_INT:
                        bundle.putInt(pactBundleData.getKey(), Integer.parseInt(pactBundleData.getValue()));
                        break;
                    case TYPE_BOOLEAN:
                        bundle.putBoolean(pactBundleData.getKey(), Boolean.parseBoolean(pactBundleData.getValue()));
                        break;
                }
            }
        }
        return bundle;
    }

}
