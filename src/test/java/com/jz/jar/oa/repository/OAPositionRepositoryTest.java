/*
 * Checks OAPositionRepository's creation, search, name check, update and delete by department
 * against emptied tables.
 */
package com.jz.jar.oa.repository;

import static org.junit.jupiter.api.Assertions.*;

import com.jz.jar.oa.OATestBase;
import com.jz.jooq.oa.tables.pojos.Position;

import java.util.List;

import org.junit.jupiter.api.Test;

class OAPositionRepositoryTest extends OATestBase {

    private static List<String> ids(List<Position> positions){
        return positions.stream().map(Position::getId).toList();
    }

    @Test
    void records() throws InterruptedException {
        OAPositionRepository r = context.getBean(OAPositionRepository.class);
        r.createPosition("p1","d1","前端工程师");
        // The pauses give each row a distinct creation moment, and the listings below are expected
        // newest first.
        Thread.sleep(5);
        r.createPosition("p2","d1","后端工程师");
        Thread.sleep(5);
        r.createPosition("p3","d2","经理");
        // Only names containing the fragment match. An empty fragment returns all three positions.
        assertEquals(List.of("p2","p1"), ids(r.listAllPosition("工程师")));
        assertEquals(List.of("p3","p2","p1"), ids(r.listAllPosition("")));
        // Name checks are per department: this name exists in d2 but not in d1.
        assertTrue(r.checkName("经理","d2"));
        assertFalse(r.checkName("经理","d1"));

        r.updatePosition("p1","d2","主管");
        Position p = r.getPosition("p1");
        assertEquals(List.of("d2","主管"), List.of(p.getDeptId(),p.getName()));

        // p1 has moved to d2, so deleting d2's positions removes both p1 and p3 and leaves only
        // p2.
        r.deletePositionDeptId("d2");
        assertEquals(List.of("p2"), ids(r.getAllPosition()));
    }
}
