/*
 * Serializable description of an Intent to build and of how to deliver it. intentType chooses how
 * IntentRouter.createIntent shapes the Intent (a launch or package-limited Intent, a data URI, or
 * an explicit component), and startType chooses how IntentRouter.dispatchIntent sends it.
 * actionObject, category, flags and args supply the action, categories, flags and extras.
 */
package sdk.ad.core.util.router;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DownloadState implements Serializable {
    /**
     * START_BROADCAST, START_ACTIVITY and START_SERVICE are the values that createIntent compares
     * against intentType.
     */
    public static final int START_BROADCAST = 1;//广播启动
    public static final int START_ACTIVITY = 2;// activity启动
    public static final int START_SERVICE = 3;// service启动
    /**
     * START_ACTIVITY_CHECKED and the three _ALT constants are the values that dispatchIntent
     * compares against startType. The _ALT ones reuse the numbers 1, 2 and 3 from the intentType
     * constants, so the two fields can hold the same numbers with different meanings.
     */
    public static final int START_ACTIVITY_CHECKED = 0; //有check才启动的activity
    public static final int START_BROADCAST_ALT = 1;
    public static final int START_ACTIVITY_ALT = 2;
    public static final int START_SERVICE_ALT = 3;
    /**
     * Defaults to 0, which is START_ACTIVITY_CHECKED, so a state that never sets it is started as
     * an activity only after that activity resolves.
     */
    public int startType;//启动类型
    public int intentType;

    public ActionObjectBean actionObject; //存放IntentFilter主要信息
    public String packageName;
    public String[] category;
    /**
     * Each entry becomes one extra on the built Intent.
     */
    public List<PactData> args;
    /**
     * Boxed so that null can mean no flags. createIntent applies it only when it is non-null and
     * positive, and it then replaces the Intent's existing flags.
     */
    public Integer flags;

    public static class ActionObjectBean implements Serializable {
        /**
         * action
         */
        public String actionString;
        /**
         * component name
         */
        public String componentString;
        /**
         * Parsed as the Intent's data URI when intentType is START_ACTIVITY. componentString is
         * the class name paired with packageName when intentType is START_SERVICE.
         */
        public String actionUri;

        public String getActionString() {
            return this.actionString;
        }

        public String getComponentString() {
            return this.componentString;
        }

        public String getActionUri() {
            return this.actionUri;
        }

        @Override
        public String toString() {
            return "ActionObjectBean{" +
                    "actionString='" + actionString + '\'' +
                    ", componentString='" + componentString + '\'' +
                    ", actionUri='" + actionUri + '\'' +
                    '}';
        }

        public void setActionString(String actionString) {
            this.actionString = actionString;
        }

        public void setComponentString(String componentString) {
            this.componentString = componentString;
        }

        public void setActionUri(String actionUri) {
            this.actionUri = actionUri;
        }
    }


    public int getStartType() {
        return this.startType;
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public String[] getCategory() {
        return this.category;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public Integer getFlags() {
        return this.flags;
    }

    public int getIntentType() {
        return this.intentType;
    }

    @Override
    public String toString() {
        return "RouterInfo{" +
                "intentType=" + intentType +
                ", startType=" + startType +
                ", actionObject=" + actionObject +
                ", packageName='" + packageName + '\'' +
                ", category=" + Arrays.toString(category) +
                ", flags=" + flags +
                ", args=" + args +
                '}';
    }

    public String getPackageName() {
        return this.packageName;
    }

    public ActionObjectBean getActionObject() {
        return this.actionObject;
    }

    public List<PactData> getArgs() {
        return this.args;
    }

    public void setActionObject(ActionObjectBean actionObject) {
        this.actionObject = actionObject;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public void setArgs(List<PactData> args) {
        this.args = args;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    /**
     * One typed key-value pair. valueType names how value is parsed ("string", "int", "boolean",
     * "long" or "bundle"), and for "bundle" the nested pairs in bundleValue are used instead of
     * value.
     */
    public static class PactData implements Serializable {
        /**
         * key使用的名称
         */
        public String key;
        /**
         * value值
         */
        public String value;
        /**
         * 值的类型
         */
        public String valueType;


        public List<PactData> bundleValue;

        public List<PactData> getBundleValue() {
            return this.bundleValue;
        }

        public String getValue() {
            return this.value;
        }

        public String getKey() {
            return this.key;
        }

        public String getValueType() {
            return this.valueType;
        }

        @Override
        public String toString() {
            return "PactData{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", vtype='" + valueType + '\'' +
                    ", bundleValue=" + bundleValue +
                    '}';
        }

        public void setBundleValue(List<PactData> bundleValue) {
            this.bundleValue = bundleValue;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }


}
