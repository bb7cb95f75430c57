/*
 * Loads all setting rows of one workflow through the inherited oaCtx.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.WorkflowSetting;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: WorkflowSettingRepository
 */
@Lazy
@Repository
public class WorkflowSettingRepository extends OABaseRepository {

    private static final WorkflowSetting WS = Tables.WORKFLOW_SETTING;

    public List<com.jz.jooq.oa.tables.pojos.WorkflowSetting> getWorkflowSetting(String wfid){
        // Sorting by ascending id gives callers a fixed sequence of steps. An unknown wfid yields
        // an empty list, not null.
        return oaCtx.selectFrom(WS).where(WS.WFID.eq(wfid)).orderBy(WS.ID.asc()).fetchInto(com.jz.jooq.oa.tables.pojos.WorkflowSetting.class);
    }
}
