/*
 * Model of a response holding an amount and a list of engineer distribution records. Field names
 * match the response keys in the sample.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class BillBean extends BaseData {

    /**
     * msg : 操作成功
     * data : {"amount":0,"distrbuteEngineerEntities":[{"id":"4","distributeId":"104431","userId":"234","range":"1公里","engineerId":"2","engineer":null,"startDate":"2021-03-23 10:35:23","endDate":"2021-03-23 11:02:15","expenses":null,"delFlag":"0","type":2,"createTime":"2021-03-23 11:06:18","companyName":""},{"id":"3","distributeId":"104431","userId":"233","range":"1公里","engineerId":"5","engineer":null,"startDate":"2021-03-23 08:52:55","endDate":"2021-03-23 10:33:08","expenses":null,"delFlag":"0","type":2,"createTime":"2021-03-23 11:06:17","companyName":""}]}
     */

    public String msg;
    /**
     * Null when the response carries no data object.
     */
    public Data data;


    public static class Data {
        /**
         * amount : 0
         * distrbuteEngineerEntities : [{"id":"4","distributeId":"104431","userId":"234","range":"1公里","engineerId":"2","engineer":null,"startDate":"2021-03-23 10:35:23","endDate":"2021-03-23 11:02:15","expenses":null,"delFlag":"0","type":2,"createTime":"2021-03-23 11:06:18","companyName":""},{"id":"3","distributeId":"104431","userId":"233","range":"1公里","engineerId":"5","engineer":null,"startDate":"2021-03-23 08:52:55","endDate":"2021-03-23 10:33:08","expenses":null,"delFlag":"0","type":2,"createTime":"2021-03-23 11:06:17","companyName":""}]
         */

        public double amount;
        /**
         * The key spelling distrbute follows the response, so renaming the field breaks the match;
         * the list is null when the key is absent.
         */
        public List<DistrbuteEngineerEntities> distrbuteEngineerEntities;

        /**
         * One record per assignment; ids come as strings, such as "4", even where they look
         * numeric.
         */
        public static class DistrbuteEngineerEntities {
            /**
             * id : 4
             * distributeId : 104431
             * userId : 234
             * range : 1公里
             * engineerId : 2
             * engineer : null
             * startDate : 2021-03-23 10:35:23
             * endDate : 2021-03-23 11:02:15
             * expenses : null
             * delFlag : 0
             * type : 2
             * createTime : 2021-03-23 11:06:18
             * companyName :
             */

            public String id;
            public String distributeId;
            public String userId;
            public String range;
            public String engineerId;
            /**
             * engineer and expenses are null in the sample, so callers must check them before use.
             */
            public String engineer;
            /**
             * Start, end and create times are kept as the raw response text and must be parsed
             * before any comparison or arithmetic.
             */
            public String startDate;
            public String endDate;
            public String expenses;
            public String delFlag;
            /**
             * type is the only int field here, so a missing key reads as 0.
             */
            public int type;
            public String createTime;
            /**
             * Empty string in the sample rather than null.
             */
            public String companyName;
        }
    }
}
