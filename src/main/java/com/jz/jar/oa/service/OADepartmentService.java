/*
 * Passes department lookups by id straight to OADepartmentRepository, with no caching or checks of
 * its own.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.OADepartmentRepository;
import com.jz.jooq.oa.tables.pojos.Department;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OADepartmentService
 */
@Lazy
@Service
public class OADepartmentService {
    @Autowired
    private OADepartmentRepository departmentRepository;

    public Department getDepartment(String deptId){
        // Null when the id matches no department.
        return departmentRepository.getDepartment(deptId);
    }
}
