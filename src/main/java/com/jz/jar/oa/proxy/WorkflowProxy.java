/*
 * Resolves a workflow configuration into the ordered list of people who must approve or be copied
 * on a request, and generates request identifiers. getWorkflowHandlers loads and checks the
 * requester, department, work address and companies, then hands each setting to
 * addWorkflowHandler. That method picks the handler uid by setting type and may delegate to
 * addSuperiorHandlers or addFinanceHandlers, and all three append to one shared list. Afterwards
 * names and position titles are filled in, approvers get step numbers and copied handlers are
 * moved to the end. getIdentify joins a millisecond timestamp with a zero-padded value from
 * WorkflowIdentifyCache.
 */
package com.jz.jar.oa.proxy;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.datetime.TimeTools;
import com.jz.common.utils.text.StringTools;
import com.jz.jar.oa.cache.WorkflowIdentifyCache;
import com.jz.jar.oa.enmus.WorkflowType;
import com.jz.jar.oa.finals.OAFinial;
import com.jz.jar.oa.service.OACompanyService;
import com.jz.jar.oa.service.OADepartmentService;
import com.jz.jar.oa.service.OAPositionService;
import com.jz.jar.oa.service.OAUserService;
import com.jz.jar.oa.service.OAWorkAddressService;
import com.jz.jar.oa.service.WorkflowSettingService;
import com.jz.jar.oa.wrapper.PositionWrapper;
import com.jz.jar.oa.wrapper.WorkflowHandler;
import com.jz.jooq.oa.tables.pojos.Company;
import com.jz.jooq.oa.tables.pojos.Department;
import com.jz.jooq.oa.tables.pojos.User;
import com.jz.jooq.oa.tables.pojos.WorkAddress;
import com.jz.jooq.oa.tables.pojos.WorkflowSetting;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: WorkflowProxy
 */
@Lazy
@Service
public class WorkflowProxy {
    /**
     * Injected services; the bean keeps no other state, so every result depends only on these
     * lookups and the call's arguments.
     */
    @Autowired
    private WorkflowSettingService workflowSettingService;

    @Autowired
    private OACompanyService companyService;

    @Autowired
    private OADepartmentService departmentService;

    @Autowired
    private OAUserService userService;

    @Autowired
    private OAUserProxy userProxy;

    @Autowired
    private OAWorkAddressService workAddressService;

    @Autowired
    private OAPositionService positionService;

    @Autowired
    private WorkflowIdentifyCache workflowIdentifyCache;

    /**
     * 根据wfid获取流程配置 ，并获取 对应的用户信息  And 用户 职位信息
     * @param uid
     * @param companyIds
     * @param wfid
     * @return
     */
    public List<WorkflowHandler> getWorkflowHandlers(String uid,List<String> companyIds , String wfid){
        // An unknown requester yields null, while each later missing piece of configuration throws
        // NullPointerException with a message instead.
        User user = userService.getUser(uid);
        if(null == user){
            return null;
        }
        List<WorkflowSetting> settings = workflowSettingService.getWorkflowSetting(wfid);
        if(ArrayMapTools.isEmpty(settings)){
            throw new NullPointerException("无法找到流程配置信息 : ["+wfid+"]");
        }

        Department department = departmentService.getDepartment(user.getDeptId());
        // Department and leader are checked for every request, whatever setting types the workflow
        // holds.
        if(null == department || StringTools.isEmpty(department.getLeader())){
            throw new NullPointerException("无效的部门信息");
        }

        WorkAddress workAddress = workAddressService.getWorkAddress(user.getWorkAddrId());
        // The timekeeper becomes the handler for attendancer settings.
        if(null == workAddress || StringTools.isEmpty(workAddress.getTimekeeper())){
            throw new NullPointerException("无效的工作地点信息");
        }

        List<Company> companies = companyService.multiGetCompanies(companyIds);
        if(ArrayMapTools.isEmpty(companies)){
            throw new NullPointerException("无效的公司信息");
        }

        for(Company c : companies){
            // Each company must name all four roles, since any setting may pick any company by
            // index and route to its cashier, accounter, assets keeper or law.
            if(StringTools.isAnyEmpty(c.getCashier(),c.getAccounter(),c.getAssetsKeeper(),c.getLaw())){
                throw new NullPointerException("公司信息不完整");
            }
        }

        List<WorkflowHandler> handlers = Lists.newArrayList();
        for(WorkflowSetting workflowSetting : settings){
            // companyIdx must be a valid index into companies, or this throws
            // IndexOutOfBoundsException.
            //配置的流程成员 细化为对应的 用户
            addWorkflowHandler(user,department,companies.get(workflowSetting.getCompanyIdx()),workAddress,handlers,workflowSetting);
        }

        // Settings whose type matches no branch in addWorkflowHandler add nothing, so a workflow
        // made only of such settings ends here with null.
        if(handlers.isEmpty()){
            return null;
        }
        //收集处理人uid
        Set<String> uids = Sets.newHashSet();
        // The set removes duplicates because one person can appear in several handlers.
        handlers.forEach(it -> uids.add(it.getUid()));

        Map<String,User> users = userService.mutiGetUserMap(uids);
        // No users found gives null; if only some are found, the loop below throws for the first
        // handler without a match.
        if(ArrayMapTools.isEmpty(users)){
            return null;
        }
        //根据处理人 并获取 对应的 职位信息
        Set<String> positionIds = users.values().stream().map(User::getPositionId).collect(Collectors.toSet());
        Map<String,PositionWrapper> positions = positionService.mutiGetSimplePositionMap(positionIds);
        // A null position map becomes empty so the lookup below simply skips the title suffix.
        if(null == positions){
            positions = Maps.newHashMap();
        }

        List<WorkflowHandler> resultHandlers = Lists.newArrayList();
        List<WorkflowHandler> carbonCopy = Lists.newArrayList();
        int i = 0;
        for(WorkflowHandler handler : handlers){
            //设置用户姓名
            if(StringTools.isEmpty(handler.getUid()) || !users.containsKey(handler.getUid())){
                throw new NullPointerException("Cann't found workflow handler for ["+uid+"], ["+wfid+"], ["+handler.getHandleName()+"]");
            }

            //用户对象
            i++;
            User tempUser = users.get(handler.getUid());
            handler.setName(tempUser.getChineseName());

            //设置职位名 (部长,科员之类的)
            if(handler.getIsAddPosition() && positions.containsKey(tempUser.getPositionId())){
                String positionName = positions.get(tempUser.getPositionId()).getName();
                // For example a handle name Finance with position Head becomes Finance(Head).
                handler.setHandleName(handler.getHandleName()+"("+positionName+")");
            }
            if(handler.getIsCarbonCopy()){//抄送
                carbonCopy.add(handler);
            }else{
                // i counts every handler, carbon copies included, so approver steps can skip: for
                // approver, copy, approver the steps are 10 and 30, and copies get no step.
                handler.setStep(i*10);//审批
                resultHandlers.add(handler);
            }
        }

        if(!carbonCopy.isEmpty()){
            // Copied handlers go after all approvers, keeping their own relative order.
            resultHandlers.addAll(carbonCopy);//合并
        }
        return resultHandlers;
    }

    //公司+ 申请人 + 公司 + 工作地点 + 配置信息  --》 配置明细
    private void addWorkflowHandler(User user, Department department,Company company, WorkAddress workAddress,List<WorkflowHandler> handlers,WorkflowSetting workflowSetting){
        // Dispatches on the setting's type name; one branch runs at most, and an unrecognised type
        // adds no handler.
        if(WorkflowType.superior.equalsName(workflowSetting.getType())){
            if(workflowSetting.getCarbonCopy() > 0){//抄送 非审批人
                // For a copy-only superior setting, each uid in the list from getLeadersWithoutCEO
                // for the superior is added, and the direct superior itself is not.
                List<String> carbonCopyUids = userProxy.getLeadersWithoutCEO(user.getSuperiorId());
                if(ArrayMapTools.isNotEmpty(carbonCopyUids)){
                    carbonCopyUids.forEach(it -> handlers.add(WorkflowHandler.of(it,workflowSetting)));
                }
            }else{//审批
                addSuperiorHandlers(user,workflowSetting,handlers);
            }
        }else if(WorkflowType.finance.equalsName(workflowSetting.getType())){
            // Finance resolves through the chosen company's accounter; the branches below add a
            // single handler each.
            addFinanceHandlers(company.getAccounter(),workflowSetting,handlers);
        }else if(WorkflowType.law.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(company.getLaw(),workflowSetting));
        }else if(WorkflowType.hr.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(user.getHrId(),workflowSetting));
        }else if(WorkflowType.cashier.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(company.getCashier(),workflowSetting));
        }else if(WorkflowType.assets.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(company.getAssetsKeeper(),workflowSetting));
        }else if(WorkflowType.attendancer.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(workAddress.getTimekeeper(),workflowSetting));
        }else if(WorkflowType.ceo.equalsName(workflowSetting.getType())){
            // CEO settings always route to the fixed uid in OAFinial.
            handlers.add(WorkflowHandler.of(OAFinial.CEO,workflowSetting));
        }else if(WorkflowType.self.equalsName(workflowSetting.getType())){
            handlers.add(WorkflowHandler.of(user.getUid(),workflowSetting));
        }
    }


    /**
     * 直属上级
     * @param user
     * @param workflowSetting
     * @param handlers
     */
    private void addSuperiorHandlers(User user,WorkflowSetting workflowSetting,List<WorkflowHandler> handlers){
        // A requester without a superior, or with a blank id, gets no superior handler at all.
        if(StringTools.isEmptyAndBlank(user.getSuperiorId())){
            return;
        }

        //直属上级
        handlers.add(WorkflowHandler.of(user.getSuperiorId(),workflowSetting,true));

        // When the superior is the CEO the chain stops after one entry.
        if(OAFinial.CEO.equals(user.getSuperiorId())){
            return;
        }

        if(workflowSetting.getIsExt() > 0){
            // The setting object itself is changed, so the second entry is built with isExt 0 and
            // the caller's setting stays changed after return.
            workflowSetting.setIsExt(0);
        }

        //核实是否存在一个以上的负责人 。 否则 直属上级是最高负责人  只要最后一个负责人
        List<String> leaders = userProxy.getLeadersWithoutCEO(user.getSuperiorId());
        if(ArrayMapTools.isEmpty(leaders)){
            // An empty leader list puts the CEO as second approver.
            handlers.add(WorkflowHandler.of(OAFinial.CEO,workflowSetting,true));
            return;
        }

        // Only the last leader is added: for leaders a, b, c the chain is superior then c.
        handlers.add(WorkflowHandler.of(leaders.get(leaders.size() -1),workflowSetting,true));
    }

    /**
     * 添加财务负责人
     * @param accounter
     * @param workflowSetting
     * @param handlers
     */
    private void addFinanceHandlers(String accounter,WorkflowSetting workflowSetting,List<WorkflowHandler> handlers){
        //添加财务本身  是否也是负责人
        handlers.add(WorkflowHandler.of(accounter,workflowSetting,true));

        // Unlike the superior case, every leader returned for the accounter is added in list
        // order, and isExt is cleared only when at least one leader exists.
        List<String> financeLeaders = userProxy.getLeadersWithoutCEO(accounter);
        if(ArrayMapTools.isEmpty(financeLeaders)){
            return;
        }

        if(workflowSetting.getIsExt() > 0){
            workflowSetting.setIsExt(0);
        }

        for(String leader : financeLeaders){
            handlers.add(WorkflowHandler.of(leader,workflowSetting,true));
        }
    }

    /** 申请的唯一标识符 */
    public String getIdentify(){
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The pattern yields 17 characters, so the cache value is padded to 25 - 17 = 8: a value
        // of 42 becomes 00000042, giving a 25-character id, while a value longer than 8 keeps its
        // length and makes the id longer.
        String today = TimeTools.getDateTime(timeInMillis,"yyyyMMddHHmmssSSS");
        String identity = workflowIdentifyCache.getWorkflowIdentity();
        return today+append(identity,25 - today.length());
    }

    /**
     * Pads recursively with leading zeros until text reaches length; a longer input is returned
     * unchanged.
     */
    private String append(String text,int length){
        if (text.length() >= length){
            return text;
        }
        return append("0"+text,length);
    }
}
