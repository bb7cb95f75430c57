package com.jz.jar.oa.proxy;

import com.google.common.collect.Lists;
import com.jz.common.utils.text.StringTools;
import com.jz.jar.oa.finals.OAFinial;
import com.jz.jar.oa.service.OAUserService;
import com.jz.jooq.oa.tables.pojos.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OAUserProxy
 */
@Lazy
@Service
public class OAUserProxy {
    @Autowired
    private OAUserService userService;

    /**
     * The superiors above uid, nearest first, stopping before the CEO or at a user with no
     * superior; uid itself is not in it.
     */
    public List<String> getLeadersWithoutCEO(String uid){
        List<String> leaders = Lists.newArrayList();
        User user = userService.getUser(uid);
        // For u1→s1→s2→CEO this gives [s1, s2]. An unknown uid gives an empty list. A superiorId
        // with no user row is still listed, and the walk ends there.
        while(null != user && !StringTools.isEmpty(user.getSuperiorId()) && !OAFinial.CEO.equals(user.getSuperiorId())){
            leaders.add(user.getSuperiorId());
            user = userService.getUser(user.getSuperiorId());
        }
        return leaders;
    }
}
