/*
 * Turns a DownloadState into an Intent and delivers it. createIntent builds the Intent from the
 * package name, intentType, action data, categories, flags and typed extras. dispatchIntent calls
 * createIntent and then starts the result according to startType, as a checked activity, a
 * broadcast, a direct activity or a service. launchPackage is the shortest path: it routes a state
 * holding just a package name through both.
 */
package sdk.ad.core.util.router;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.util.device.CollectionUtils;
import app.util.device.StringUtils;

import java.util.List;

public class IntentRouter {

    public static void launchPackage(Context mContext, String packageName) {
        // Only the package name and intentType are set. With no action, createIntent uses the
        // package's launch intent, and since startType stays 0 the result is started only if an
        // activity resolves.
        DownloadState DownloadState = new DownloadState();
        DownloadState.setPackageName(packageName);
        DownloadState.setIntentType(DownloadState.START_BROADCAST);
        dispatchIntent(mContext, DownloadState);
    }

    public static void dispatchIntent(Context mContext, DownloadState downloadState) {

        // Built outside the try, so exceptions from parsing extras reach the caller. Only
        // ActivityNotFoundException and SecurityException raised while starting are swallowed.
        Intent intent = createIntent(downloadState);
        try {
            if (intent == null) {
                return;
            }
            // A startType outside 0 to 3 sends nothing.
            switch (downloadState.getStartType()) {
                //start activity 检测后启动
                case DownloadState.START_ACTIVITY_CHECKED:
                    PackageManager pm = mContext.getPackageManager();
                    // An Intent that matches no activity is dropped without error. NEW_TASK is
                    // added because the Context need not be an Activity.
                    if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                    break;
                //发送广播
                case DownloadState.START_BROADCAST_ALT:
                    mContext.sendBroadcast(intent);
                    break;
                //直接启动activity
                case DownloadState.START_ACTIVITY_ALT:
                    mContext.startActivity(intent);
                    break;
                //启动service
                case DownloadState.START_SERVICE_ALT:
                    mContext.startService(intent);
                    break;
            }
        } catch (ActivityNotFoundException e) {
            // no op
        } catch (SecurityException e) {
            // no op
        }
    }


    /**
     * 设置启动Intent对象
     *
     * @param downloadState
     */
    public static Intent createIntent(DownloadState downloadState) {

        // Stays null, and null is returned, when the state is null or its package name is blank.
        Intent intent = null;

        if (downloadState != null) {
            String packageName = downloadState.getPackageName();

            String[] category = downloadState.getCategory();
            Integer flags = downloadState.getFlags();
            if (!StringUtils.isBlank(packageName)) {

                String action;

                DownloadState.ActionObjectBean actionObject = downloadState.getActionObject();
                if (actionObject == null) {
                    action = "";
                } else {
                    action = actionObject.getActionString();
                }

                intent = new Intent();
                if (!StringUtils.isBlank(action)) {
                    intent.setAction(action);
                }
                int type = downloadState.getIntentType();
                switch (type) {
                    case DownloadState.START_BROADCAST:
                        // With no action, the Intent is replaced by the package's launch intent
                        // from the application context, or by an empty Intent if the package has
                        // none. Either way it is then limited to packageName.
                        if (StringUtils.isBlank(action)) {
                            intent = DalsariaAdManager.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
                            if (intent == null) {
                                intent = new Intent();
                            }
                        }
                        intent.setPackage(packageName);
                        break;
                    case DownloadState.START_ACTIVITY:
                        String uri = actionObject.getActionUri();
                        intent.setData(Uri.parse(uri));
                        break;
                    case DownloadState.START_SERVICE:
                        String className = actionObject.getComponentString();
                        // Makes the Intent explicit. For example, package "p" with componentString
                        // "p.Svc" targets class p.Svc in package p.
                        ComponentName componentName = new ComponentName(packageName, className);
                        intent.setComponent(componentName);
                        break;
                }
                if (category != null) {// 添加category
                    for (String c : category) {
                        intent.addCategory(c);
                    }
                }
                // setFlags replaces any flags already on the Intent, including those of a launch
                // intent. A null, zero or negative value leaves them untouched.
                if (flags != null && flags > 0) {
                    intent.setFlags(flags);
                }

                List<DownloadState.PactData> argList = downloadState.getArgs();
                if (!CollectionUtils.isEmpty(argList)) {
                    for (DownloadState.PactData ad : argList) {
                        String valueType = ad.getValueType();

                        // Entries whose valueType matches none of the five names are skipped. For
                        // "int" and "long", a non-numeric value throws NumberFormatException. For
                        // "boolean", the result is true only for "true" in any letter case.
                        if (StringUtils.equal(valueType, "string")) {
                            intent.putExtra(ad.getKey(), ad.getValue());

                        } else if (StringUtils.equal(valueType, "int")) {
                            intent.putExtra(ad.getKey(), Integer.parseInt(ad.getValue()));

                        } else if (StringUtils.equal(valueType, "boolean")) {
                            intent.putExtra(ad.getKey(), Boolean.parseBoolean(ad.getValue()));

                        } else if (StringUtils.equal(valueType, "long")) {
                            intent.putExtra(ad.getKey(), Long.valueOf(ad.getValue()));

                        } else if (StringUtils.equal(valueType, "bundle")) {
                            intent.putExtra(ad.getKey(), createBundle(ad.getBundleValue()));
                        }
                    }
                }
            }
        }
        return intent;
    }

    public static Bundle createBundle(List<DownloadState.PactData> bd) {

        // Handles only "string", "int" and "boolean" entries; other types, including nested
        // bundles, are left out. For example, key "count" with type "int" and value "3" becomes
        // putInt("count", 3).
        Bundle bundle = new Bundle();
        for (DownloadState.PactData ad : bd) {
            String valueType = ad.getValueType();

            if (StringUtils.equal(valueType, "string")) {
                bundle.putString(ad.getKey(), ad.getValue());

            } else if (StringUtils.equal(valueType, "int")) {
                bundle.putInt(ad.getKey(), Integer.parseInt(ad.getValue()));

            } else if (StringUtils.equal(valueType, "boolean")) {
                bundle.putBoolean(ad.getKey(), Boolean.parseBoolean(ad.getValue()));
            }
        }
        return bundle;
    }

}
