/*
 * Looks up one department row by id through the inherited oaCtx and maps it into the generated
 * Department pojo.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.Department;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: OADepartmentRepository
 */
@Lazy
@Repository
public class OADepartmentRepository extends OABaseRepository {

    private static final Department D = Tables.DEPARTMENT;

    public com.jz.jooq.oa.tables.pojos.Department getDepartment(String deptId){
        // fetchAnyInto gives null when no row has this id, and takes any one row if several match.
        return oaCtx.selectFrom(D).where(D.ID.eq(deptId)).fetchAnyInto(com.jz.jooq.oa.tables.pojos.Department.class);
    }
}
