package com.jz.jar.oa.repository;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Title: OABaseRepository
 */
public class OABaseRepository {

    /** The caller's DSLContext on the OA database. */
    @Autowired
    protected DSLContext oaCtx;
}
