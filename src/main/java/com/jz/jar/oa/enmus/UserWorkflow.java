/*
 * Enumerates workflow states, review results and list kinds, each mapped to an int code; codes
 * repeat across groups, so INFO_ING, RESULT_PASS and LIST_LAUNCH all equal code 1.
 */
package com.jz.jar.oa.enmus;

/**
 * @Title: UserWorkflow
 */
public enum UserWorkflow {

    INFO_WAIT("待发起", 0),//待发起
    INFO_ING("处理中", 1),//处理中
    INFO_FINISHED("已完成", 2),//已完成

    RESULT_PASS("通过", 1),//通过
    RESULT_REJECT("驳回", 2),//驳回

    LIST_LAUNCH("发起", 1),//发起
    LIST_PENDING("待办", 2),//待办
    LIST_PROCESSED("已办", 3),//已办
    LIST_CARBON_COPY("抄送", 4),//抄送

    ;
    private int code;

    UserWorkflow(String type, int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
    public boolean equalsCode(int code){
        return this.code == code;
    }
}
