/*
 * Serves user lookups from OAUserRepository, either one user by uid or several as a map keyed by
 * uid.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.OAUserRepository;
import com.jz.jooq.oa.tables.pojos.User;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OAUserService
 */
@Lazy
@Service
public class OAUserService {
    @Autowired
    private OAUserRepository userRepository;

    public User getUser(String uid){
        // Null when no user has this uid. OAUserProxy's superior walk stops on that null.
        return userRepository.getUser(uid);
    }

    /** uid → user, for the users found. */
    public Map<String,User> mutiGetUserMap(Collection<String> uids){
        // Each user maps to itself under its uid, and uids with no row are left out. A repeated
        // uid in the rows would make toMap throw IllegalStateException.
        return userRepository.mutiGetUsers(uids).stream().collect(Collectors.toMap(User::getUid, it -> it));
    }
}
