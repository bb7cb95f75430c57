/*
 * A thin service that passes bulk company lookups to OACompanyRepository.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.OACompanyRepository;
import com.jz.jooq.oa.tables.pojos.Company;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OACompanyService
 */
@Lazy
@Service
public class OACompanyService {
    @Autowired
    private OACompanyRepository companyRepository;

    /** Companies in the order of companyIds. */
    public List<Company> multiGetCompanies(List<String> companyIds){
        // The list goes straight through, so ids [co2, co1] return co2 first and then co1, as
        // OACompanyRepositoryTest checks.
        return companyRepository.multiGetCompanies(companyIds);
    }
}
