/*
 * Exposes the id-ordered setting rows of one workflow from WorkflowSettingRepository.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.WorkflowSettingRepository;
import com.jz.jooq.oa.tables.pojos.WorkflowSetting;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: WorkflowSettingService
 */
@Lazy
@Service
public class WorkflowSettingService {
    @Autowired
    private WorkflowSettingRepository workflowSettingRepository;

    /** The settings of one workflow, in id order. */
    public List<WorkflowSetting> getWorkflowSetting(String wfid){
        // An unknown wfid gives an empty list here. WorkflowProxyTest expects getWorkflowHandlers
        // to throw NullPointerException for such a wfid.
        return workflowSettingRepository.getWorkflowSetting(wfid);
    }
}
