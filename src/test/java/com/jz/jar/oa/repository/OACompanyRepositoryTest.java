/*
 * Exercises OACompanyRepository against emptied tables: creation, name and id checks, ordered bulk
 * fetch, update, delete, and the queries by role holder.
 */
package com.jz.jar.oa.repository;

import static org.junit.jupiter.api.Assertions.*;

import com.jz.jar.oa.OATestBase;
import com.jz.jooq.oa.tables.pojos.Company;

import java.util.List;

import org.junit.jupiter.api.Test;

class OACompanyRepositoryTest extends OATestBase {

    @Test
    void records(){
        OACompanyRepository r = context.getBean(OACompanyRepository.class);
        // Arguments go in this order: id, name, license, accounter, cashier, assets keeper, law.
        // The getter check after the update confirms it.
        r.createCompany("co1","甲","L1","a1","c1","k1","l1");
        r.createCompany("co2","乙","L2","a2","c2","k2","l2");
        assertTrue(r.checkName("甲"));
        assertFalse(r.checkName("丙"));
        assertTrue(r.checkExist("co2"));
        // The result follows the order of the requested ids, not the insertion order.
        assertEquals(List.of("co2","co1"), r.multiGetCompanies(List.of("co2","co1")).stream().map(Company::getId).toList());

        r.updateCompany("co1","丙","L3","a3","c3","k3","l3");
        Company c = r.getCompany("co1");
        assertEquals(List.of("丙","L3","a3","c3","k3","l3"), List.of(c.getName(),c.getLicense(),c.getAccounter(),c.getCashier(),c.getAssetsKeeper(),c.getLaw()));
        // A creation time is present even though no argument supplies one.
        assertNotNull(c.getCreateTime());

        r.deleteCompany("co1");
        // After a delete, getCompany returns null rather than throwing.
        assertNull(r.getCompany("co1"));
        assertFalse(r.checkExist("co1"));
    }

    @Test
    void roleHolders(){
        OACompanyRepository r = context.getBean(OACompanyRepository.class);
        r.createCompany("co1","甲","L1","a1","c1","k1","l1");
        // Both companies share accounter a1, so updateAccounter can be seen changing more than one
        // row.
        r.createCompany("co2","乙","L2","a1","c2","k2","l2");
        assertEquals(List.of("co1"), r.getCompanyForAssetsManager("k1").stream().map(Company::getId).toList());
        assertTrue(r.isAssetManager("co1","k1"));
        // k1 is the assets keeper of co1 only, so the check is per company.
        assertFalse(r.isAssetManager("co2","k1"));

        r.updateAccounter("a1","a9");
        // Every company whose accounter was a1 now has a9.
        assertEquals(List.of("a9","a9"), r.getAllCompany().stream().map(Company::getAccounter).toList());
    }
}
