/*
 * Models a list of picture entries, each a plain holder of a key, a used flag and three integer
 * codes, with no Parcel support.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class RequestPicTure extends ArrayList<RequestPicTure.PicTure> {


    @Keep
    public static class PicTure {

        int auditType;
        int defineMethod;
        String key;
        int type;
        boolean used;

        public int getAuditType() {
            return auditType;
        }

        public int getDefineMethod() {
            return defineMethod;
        }

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public boolean isUsed() {
            return used;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public void setDefineMethod(int defineMethod) {
            this.defineMethod = defineMethod;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }
}
