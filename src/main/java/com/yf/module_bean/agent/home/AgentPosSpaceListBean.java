/*
 * Wraps a list of terminal groups. posList holds a message string plus jsonValues, a list of
 * PosGroup entries. Each PosGroup gives a start serial, an end serial and a total. The nested
 * types are plain holders with getters and setters and compute nothing.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

/**
 * 机具组列表
 */
public class AgentPosSpaceListBean {

    public PosListObject posList;


    public PosListObject getPosList() {
        return posList;
    }

    public void setPosList(PosListObject posList) {
        this.posList = posList;
    }




    /**
     * Non-static inner class, so creating one needs an enclosing AgentPosSpaceListBean instance.
     */
    public class PosListObject {

        public String message;
        public List<PosGroup> jsonValues;

        public String getMessage() {
            return message;
        }

        public List<PosGroup> getJsonValues() {
            return jsonValues;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setJsonValues(List<PosGroup> jsonValues) {
            this.jsonValues = jsonValues;
        }
    }


    /**
     * Has the same three fields as SnGroup but is a separate type. total is stored as given and is
     * not derived from startSn and endSn.
     */
    public class PosGroup {

        public String endSn;
        public String startSn;
        public int total;

        public String getEndSn() {
            return endSn;
        }

        public String getStartSn() {
            return startSn;
        }

        public int getTotal() {
            return total;
        }

        public void setEndSn(String endSn) {
            this.endSn = endSn;
        }

        public void setStartSn(String startSn) {
            this.startSn = startSn;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
