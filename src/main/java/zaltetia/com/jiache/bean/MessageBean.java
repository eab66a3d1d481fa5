/*
 * Model of a paged message list: data holds the total, page counts and rows, each row being one
 * message with ids, status, type and creation time.
 */
package zaltetia.com.jiache.bean;

import zaltetia.com.jiache.model.BaseData;

import java.util.List;

public class MessageBean extends BaseData {

    /**
     * msg : 操作成功
     * data : {"total":5,"rows":[{"objectId":"","status":1,"message":"供应商","id":"64fb85ed-2d18-4d11-ad57-4f63684b1b1e","createTime":"2020-10-19","type":1,"delFlag":0,"userId":7},{"objectId":"","status":1,"message":"","id":"b880113b-067c-46ec-9059-8c9291fb05a7","createTime":"2020-10-19","type":0,"delFlag":0,"userId":114},{"objectId":"","status":1,"message":"","id":"1491ee84-5d7d-4886-98c2-9bde1d8dda99","createTime":"2020-10-19","type":1,"delFlag":0,"userId":19},{"objectId":"","status":1,"message":"","id":"b37bc0ab-41d8-4d85-8227-46a69f1a694e","createTime":"2020-10-19","type":0,"delFlag":0,"userId":160},{"objectId":"","status":1,"message":"","id":"82daebe6-8efc-4d87-979b-915b941ae791","createTime":"2020-10-19","type":0,"delFlag":0,"userId":195}],"totalPage":1,"pageSize":10,"currentPage":1}
     */

    public String msg;
    /**
     * Null when the response carries no data.
     */
    public DataBean data;


    public static class DataBean {
        /**
         * total : 5
         * rows : [{"objectId":"","status":1,"message":"供应商","id":"64fb85ed-2d18-4d11-ad57-4f63684b1b1e","createTime":"2020-10-19","type":1,"delFlag":0,"userId":7},{"objectId":"","status":1,"message":"","id":"b880113b-067c-46ec-9059-8c9291fb05a7","createTime":"2020-10-19","type":0,"delFlag":0,"userId":114},{"objectId":"","status":1,"message":"","id":"1491ee84-5d7d-4886-98c2-9bde1d8dda99","createTime":"2020-10-19","type":1,"delFlag":0,"userId":19},{"objectId":"","status":1,"message":"","id":"b37bc0ab-41d8-4d85-8227-46a69f1a694e","createTime":"2020-10-19","type":0,"delFlag":0,"userId":160},{"objectId":"","status":1,"message":"","id":"82daebe6-8efc-4d87-979b-915b941ae791","createTime":"2020-10-19","type":0,"delFlag":0,"userId":195}]
         * totalPage : 1
         * pageSize : 10
         * currentPage : 1
         */

        public int total;
        /**
         * The paging counts are int, so a missing key reads as 0; in the sample, 5 rows with
         * pageSize 10 fit in a totalPage of 1.
         */
        public int totalPage;
        public int pageSize;
        public int currentPage;
        /**
         * Null when rows is missing; an empty JSON array gives an empty list.
         */
        public List<ItemBean> rows;

        /**
         * One message row. id is a UUID-style string while userId is an int, and type starts at 0,
         * the int default, so a missing type and a type of 0 cannot be told apart.
         */
        public static class ItemBean {
            /**
             * objectId :
             * status : 1
             * message : 供应商
             * id : 64fb85ed-2d18-4d11-ad57-4f63684b1b1e
             * createTime : 2020-10-19
             * type : 1
             * delFlag : 0
             * userId : 7
             */

            public int type = 0;
            public String objectId;
            public int status;
            public String message;
            public String id;
            /**
             * createTime is plain date text and must be parsed before sorting by time.
             */
            public String createTime;
            /**
             * delFlag is an int here, while BillBean keeps its delFlag as a string such as "0".
             */
            public int delFlag;
            public int userId;
        }
    }
}
