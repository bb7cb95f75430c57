package com.jz.jar.oa.enmus;

/**
 * @Title: WorkflowType
 */
public enum WorkflowType {

    self("申请人"),  //申请人
    superior("直属上级"), //直属上级
    hr("hr"), //hr
    finance("财务"), //财务
    ceo("ceo"),  //ceo
    cashier("出纳"), //出纳

    law("法务"), //法务
    assets("资产管理人"), //资产管理人
    attendancer("考勤人员"); //考勤人员

    public String type;

    WorkflowType(String type){
        this.type = type;
    }

    /**
     * 是否是指定的用户类型
     * @param name
     * @return
     */
    public boolean equalsName(String name){
        // Compares against the constant name such as "superior", not the label text, and is
        // case-sensitive.
        return this.name().equals(name);
    }

    /**
     * Returns false for null or any string that is not exactly a constant name.
     */
    public static boolean containsName(String name){
        for(WorkflowType t: values()){
            if(t.equalsName(name)){
                return true;
            }
        }

        return false;
    }
}
