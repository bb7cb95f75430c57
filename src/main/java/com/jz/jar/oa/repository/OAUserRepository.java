/*
 * Reads user rows through the inherited oaCtx, either one by uid or many in one IN query, and maps
 * them into the generated User pojo.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.User;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: OAUserRepository
 */
@Lazy
@Repository
public class OAUserRepository extends OABaseRepository {

    private static final User U = Tables.USER;

    public com.jz.jooq.oa.tables.pojos.User getUser(String uid){
        // Null when no user has this uid.
        return oaCtx.selectFrom(U).where(U.UID.eq(uid)).fetchAnyInto(com.jz.jooq.oa.tables.pojos.User.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.User> mutiGetUsers(Collection<String> uids){
        // A uid with no row is simply absent from the list, and the query fixes no order for the
        // rows it returns.
        return oaCtx.selectFrom(U).where(U.UID.in(uids)).fetchInto(com.jz.jooq.oa.tables.pojos.User.class);
    }
}
