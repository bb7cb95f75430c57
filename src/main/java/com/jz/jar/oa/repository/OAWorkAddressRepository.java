/*
 * Looks up one work address row by id through the inherited oaCtx and maps it into the generated
 * WorkAddress pojo.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.WorkAddress;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: OAWorkAddressRepository
 */
@Lazy
@Repository
public class OAWorkAddressRepository extends OABaseRepository {

    private static final WorkAddress W = Tables.WORK_ADDRESS;

    public com.jz.jooq.oa.tables.pojos.WorkAddress getWorkAddress(String id){
        // Null when no row has this id.
        return oaCtx.selectFrom(W).where(W.ID.eq(id)).fetchAnyInto(com.jz.jooq.oa.tables.pojos.WorkAddress.class);
    }
}
