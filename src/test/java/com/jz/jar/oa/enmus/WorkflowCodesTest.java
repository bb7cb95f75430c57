/*
 * Checks fixed codes and name lookups on the UserWorkflow and WorkflowType enums.
 */
package com.jz.jar.oa.enmus;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WorkflowCodesTest {

    @Test
    void codes(){
        assertEquals(3, UserWorkflow.LIST_PROCESSED.getCode());
        assertTrue(UserWorkflow.RESULT_PASS.equalsCode(1));
        assertFalse(UserWorkflow.RESULT_PASS.equalsCode(2));
        assertTrue(WorkflowType.containsName("attendancer"));
        // The lookup accepts attendancer but not this string. A null name gives false instead of
        // throwing.
        assertFalse(WorkflowType.containsName("直属上级"));
        assertFalse(WorkflowType.containsName(null));
    }
}
