/*
 * Passes work address lookups by id straight to OAWorkAddressRepository.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.OAWorkAddressRepository;
import com.jz.jooq.oa.tables.pojos.WorkAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OAWorkAddressService
 */
@Lazy
@Service
public class OAWorkAddressService {
    @Autowired
    private OAWorkAddressRepository workAddressRepository;

    public WorkAddress getWorkAddress(String id){
        // Null when the id matches no row.
        return workAddressRepository.getWorkAddress(id);
    }
}
