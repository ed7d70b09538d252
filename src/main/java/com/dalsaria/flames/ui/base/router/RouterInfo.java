package com.dalsaria.flames.ui.base.router;

import java.io.Serializable;
import java.util.List;

/**
 * Where RouterUtils sends the user: the target app, how to build the intent (intentType 1 package, 2 data uri,
 * 3 component), how to start it (startType 0 checked activity, 1 broadcast, 2 activity) and its extras.
 */
public class RouterInfo implements Serializable {
    private String packageName;
    private String[] category;
    private Integer flags;
    private int intentType;
    private int startType;
    private ActionInfo actionObject;
    private List<PactData> args;

    public String getPackageName() {
        return packageName;
    }

    public String[] getCategory() {
        return category;
    }

    public Integer getFlags() {
        return flags;
    }

    public int getIntentType() {
        return intentType;
    }

    public int getStartType() {
        return startType;
    }

    public ActionInfo getActionObject() {
        return actionObject;
    }

    public List<PactData> getArgs() {
        return args;
    }

    public static class ActionInfo implements Serializable {
        private String actionString;
        private String actionUri;
        private String componentString;

        public String getActionString() {
            return actionString;
        }

        public String getActionUri() {
            return actionUri;
        }

        public String getComponentString() {
            return componentString;
        }
    }

    /** One extra: vtype is string, int, boolean, long or bundle (then bundleValue holds its entries). */
    public static class PactData implements Serializable {
        private String key;
        private String value;
        private String vtype;
        private List<PactData> bundleValue;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getVtype() {
            return vtype;
        }

        public List<PactData> getBundleValue() {
            return bundleValue;
        }
    }
}
