/*
 * Runs the jOOQ queries on the position table: fetching positions by id or name filter, checking a
 * name within a department, and creating, updating or deleting positions singly or by department.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.Position;
import com.jz.jooq.oa.tables.records.PositionRecord;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: OAPositionRepository
 */
@Lazy
@Repository
public class OAPositionRepository extends OABaseRepository {
    private static final Position P = Tables.POSITION;

    public List<com.jz.jooq.oa.tables.pojos.Position> getAllPosition(){
        return oaCtx.selectFrom(P).fetchInto(com.jz.jooq.oa.tables.pojos.Position.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.Position> mutiGetPositions(Collection<String> positionIds){
        return oaCtx.selectFrom(P).where(P.ID.in(positionIds)).fetchInto(com.jz.jooq.oa.tables.pojos.Position.class);
    }

    public com.jz.jooq.oa.tables.pojos.Position getPosition(String positionId){
        return oaCtx.selectFrom(P).where(P.ID.eq(positionId)).fetchAnyInto(com.jz.jooq.oa.tables.pojos.Position.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.Position> listAllPosition(String name){
        // A null or empty name removes the filter; otherwise the name is matched as a substring,
        // where % or _ inside it act as wildcards, and results come newest first.
        return oaCtx.selectFrom(P)
                .where(StringUtils.isEmpty(name)?DSL.trueCondition():P.NAME.like("%"+name+"%"))
                .orderBy(P.CREATE_TIME.desc()).fetchInto(com.jz.jooq.oa.tables.pojos.Position.class);
    }

    public boolean checkPositionExist(String name,String deptId){
        // True when the department already has a position with exactly this name; checkName runs
        // the same query.
        return oaCtx.fetchExists(P,P.NAME.eq(name).and(P.DEPT_ID.eq(deptId)));
    }

    public void createPosition(String id,String deptId,String name){
        // The fourth column is left null and the last gets the current epoch millis.
        oaCtx.insertInto(P).set(new PositionRecord(
                id,
                deptId,
                name,
                null,
                System.currentTimeMillis()
        )).execute();
    }

    public void updatePosition(String id,String deptId,String name){
        // Only deptId and name are written; other columns keep their values.
        PositionRecord r = new PositionRecord();
        r.setDeptId(deptId);
        r.setName(name);
        oaCtx.update(P).set(r).where(P.ID.eq(id)).execute();
    }

    public void deletePosition(String id){
        oaCtx.deleteFrom(P).where(P.ID.eq(id)).execute();
    }

    public boolean checkName(String name,String deptId){
        return oaCtx.fetchExists(P,P.NAME.eq(name).and(P.DEPT_ID.eq(deptId)));
    }

    public void deletePositionDeptId(String deptId){
        // Deletes every position in the department in one statement.
        oaCtx.deleteFrom(P).where(P.DEPT_ID.eq(deptId)).execute();
    }
}
