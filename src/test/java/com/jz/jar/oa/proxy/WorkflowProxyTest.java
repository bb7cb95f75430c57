/*
 * Drives WorkflowProxy end to end against the database, with tables emptied before each test. Each
 * test first inserts four positions, the users, one department, one work address, one company and
 * workflow wf1 with ten settings. It then checks the ordered handler chain, the failure cases and
 * the request identifiers.
 */
package com.jz.jar.oa.proxy;

import static com.jz.jooq.oa.Tables.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jz.jar.oa.OATestBase;
import com.jz.jar.oa.finals.OAFinial;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkflowProxyTest extends OATestBase {
    private WorkflowProxy proxy;

    private void user(String uid, String superiorId, String positionId){
        // Values are positional, so they must follow the USER table's column order. The name is
        // always the uid plus a fixed suffix.
        ctx.insertInto(USER).values(uid, uid + "名", "d1", "w1", superiorId, "h1", positionId).execute();
    }

    private void setting(String type, int carbonCopy){
        // Adds one wf1 setting at company index 0 with isExt 1. carbonCopy 1 makes the entry
        // copy-only.
        ctx.insertInto(WORKFLOW_SETTING, WORKFLOW_SETTING.WFID, WORKFLOW_SETTING.TYPE, WORKFLOW_SETTING.COMPANY_IDX, WORKFLOW_SETTING.CARBON_COPY, WORKFLOW_SETTING.IS_EXT)
                .values("wf1", type, 0, carbonCopy, 1).execute();
    }

    @BeforeEach
    void rows(){
        proxy = context.getBean(WorkflowProxy.class);
        ctx.insertInto(POSITION).values("pm", "d1", "经理", null, 0L).values("pd", "d1", "总监", null, 0L)
                .values("pa", "d1", "会计", null, 0L).values("pf", "d1", "财务总监", null, 0L).execute();
        // u1 reports to s1, s1 to s2, and s2 to the CEO, so the superior walk yields s1 and then
        // s2 and stops before the CEO.
        user("u1", "s1", null);
        user("s1", "s2", "pm");
        user("s2", OAFinial.CEO, "pd");
        user(OAFinial.CEO, null, null);
        // The company's accounter a1 reports to a2, who reports to the CEO. The finance steps list
        // a1 and then a2.
        user("a1", "a2", "pa");
        user("a2", OAFinial.CEO, "pf");
        for(String uid : List.of("h1", "c1", "l1", "k1", "t1")){
            user(uid, null, null);
        }
        ctx.insertInto(DEPARTMENT).values("d1", "s1").execute();
        // Work address w1 carries t1, who the chain shows for the attendancer setting.
        ctx.insertInto(WORK_ADDRESS).values("w1", "t1").execute();
        ctx.insertInto(COMPANY).values("co1", "甲", null, "a1", "c1", "k1", "l1", 0L).execute();
        setting("self", 0);
        setting("superior", 0);
        // This second superior setting has carbonCopy 1. It produces the trailing step-0 copy
        // entry for s2.
        setting("superior", 1);
        for(String type : List.of("hr", "finance", "ceo", "cashier", "law", "assets", "attendancer")){
            setting(type, 0);
        }
    }

    @Test
    void approvalChain(){
        List<String> chain = proxy.getWorkflowHandlers("u1", List.of("co1"), "wf1").stream()
                .map(h -> h.getStep() + " " + h.getHandleName() + " " + h.getName() + (h.getIsCarbonCopy() ? " cc" : "")).toList();
        // Steps rise by ten in setting order, and 40 does not appear. Handlers with a position get
        // its name in brackets after the label, while u1 has none. The copy-only entry comes last.
        assertEquals(List.of("10 申请人 u1名", "20 直属上级(经理) s1名", "30 直属上级(总监) s2名", "50 hr h1名",
                "60 财务(会计) a1名", "70 财务(财务总监) a2名", "80 ceo " + OAFinial.CEO + "名", "90 出纳 c1名",
                "100 法务 l1名", "110 资产管理人 k1名", "120 考勤人员 t1名", "0 直属上级 s2名 cc"), chain);
    }

    @Test
    void errorPaths(){
        // An unknown workflow id throws NullPointerException rather than returning an empty list.
        assertThrows(NullPointerException.class, () -> proxy.getWorkflowHandlers("u1", List.of("co1"), "none"));
        // An unknown applicant gives null rather than an exception.
        assertNull(proxy.getWorkflowHandlers("nobody", List.of("co1"), "wf1"));
        // Clearing the company's cashier makes the same lookup throw NullPointerException.
        ctx.update(COMPANY).setNull(COMPANY.CASHIER).execute();
        assertThrows(NullPointerException.class, () -> proxy.getWorkflowHandlers("u1", List.of("co1"), "wf1"));
    }

    @Test
    void identify(){
        String first = proxy.getIdentify();
        // An identifier is 25 characters long, and two calls in a row differ.
        assertEquals(25, first.length());
        assertNotEquals(first, proxy.getIdentify());
    }
}
