/*
 * Holds a three-level structure as Strings with getters only: a group holds its process rows, and
 * each row holds its column values.
 */
package com.rallanix.bean;

import java.util.List;

/**
 * One group of the business duration table: its process rows (paramitems), each with one value
 * per column (valueitems).
 */
public class BusinessDurationBean {

    private String group;
    /**
     * The getter hands back this list itself, not a copy, so changes made through it show in the
     * bean.
     */
    private List<ParamitemsBean> paramitems;

    public String getGroup() {
        return group;
    }

    public List<ParamitemsBean> getParamitems() {
        return paramitems;
    }

    public static class ParamitemsBean {
        private String pid;
        private String name;
        private List<ValueitemsBean> valueitems;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public List<ValueitemsBean> getValueitems() {
            return valueitems;
        }

        /**
         * Each value carries its own pid and specName beside the value text.
         */
        public static class ValueitemsBean {
            private String pid;
            private String specName;
            private String value;

            public String getPid() {
                return pid;
            }

            public String getSpecName() {
                return specName;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
