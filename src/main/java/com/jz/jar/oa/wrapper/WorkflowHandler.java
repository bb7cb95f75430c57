/*
 * Describes one handler of a workflow request: who the handler is, under which label, at which
 * step, and whether they approve or are only copied. The static factories fill uid, label and the
 * flags from one WorkflowSetting. The name and step start as null and zero and are set afterwards
 * through setters, and the label can be replaced the same way. The proxy test shows labels that
 * end with a bracketed position.
 */
package com.jz.jar.oa.wrapper;

import com.jz.jar.oa.enmus.WorkflowType;
import com.jz.jooq.oa.tables.pojos.WorkflowSetting;

/**
 * @Title: WorkflowHandler
 * One person who handles a workflow request.
 */
public class WorkflowHandler {
    private String uid;
    private String name;
    /**
     * Starts as the type field of the WorkflowType constant that the setting's type names.
     */
    private String handleName;
    private boolean isAddPosition;
    private boolean isCarbonCopy;
    private boolean isExt;
    /**
     * Zero until setStep is called. The proxy test shows ordinary steps in tens and zero for the
     * copy-only entry.
     */
    private int step;

    public static WorkflowHandler of(String uid, WorkflowSetting setting){
        // Same as the three-argument form with isAddPosition false.
        return of(uid, setting, false);
    }

    /**
     * @param isAddPosition the handler's position is appended to the handle name
     */
    public static WorkflowHandler of(String uid, WorkflowSetting setting, boolean isAddPosition){
        WorkflowHandler handler = new WorkflowHandler();
        handler.uid = uid;
        // valueOf throws IllegalArgumentException when the type names no WorkflowType constant.
        handler.handleName = WorkflowType.valueOf(setting.getType()).type;
        handler.isAddPosition = isAddPosition;
        // Any value above zero sets the flag, so both 1 and 2 mean carbon copy. Zero or below
        // means the handler approves.
        handler.isCarbonCopy = setting.getCarbonCopy() > 0;
        // Same rule as above: only a value above zero sets isExt.
        handler.isExt = setting.getIsExt() > 0;
        return handler;
    }

    public String getUid(){
        return uid;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getHandleName(){
        return handleName;
    }

    public void setHandleName(String handleName){
        this.handleName = handleName;
    }

    public boolean getIsAddPosition(){
        return isAddPosition;
    }

    public boolean getIsCarbonCopy(){
        return isCarbonCopy;
    }

    public boolean getIsExt(){
        return isExt;
    }

    public int getStep(){
        return step;
    }

    public void setStep(int step){
        this.step = step;
    }
}
