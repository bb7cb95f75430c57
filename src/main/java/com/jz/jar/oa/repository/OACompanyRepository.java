/*
 * Runs the jOOQ queries on the company table through the oaCtx context from OABaseRepository:
 * fetching companies in full or as id and name only, creating, updating and deleting them, and
 * moving a role such as assets keeper from one user to another across all companies.
 */
package com.jz.jar.oa.repository;

import com.jz.jooq.oa.Tables;
import com.jz.jooq.oa.tables.Company;
import com.jz.jooq.oa.tables.records.CompanyRecord;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * @Title: OACompanyRepository
 */
@Lazy
@Repository
public class OACompanyRepository extends OABaseRepository {

    private static final Company C = Tables.COMPANY;

    public List<com.jz.jooq.oa.tables.pojos.Company> getAllCompany(){
        return oaCtx.selectFrom(C).fetchInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.Company> multiGetCompanies(Collection<String> companyIds){
        // sortAsc orders rows by the position of each id in companyIds, so results follow the
        // caller's order; an id with no row is just absent, which shifts the positions of later
        // ones.
        return oaCtx.selectFrom(C).where(C.ID.in(companyIds)).orderBy(C.ID.sortAsc(companyIds)).fetchInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.Company> mutiGetCompanys(Collection<String> companyIds){
        // Same filter without ordering, so row order is left to the database.
        return oaCtx.selectFrom(C).where(C.ID.in(companyIds)).fetchInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public List<com.jz.jooq.oa.tables.pojos.Company> multiGetSimpleCompanies(Collection<String> companyIds){
        // Only ID and NAME are selected; every other field of the returned objects is null.
        return oaCtx.select(C.ID,C.NAME)
                .from(C).where(C.ID.in(companyIds))
                .fetchInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public com.jz.jooq.oa.tables.pojos.Company getCompany(String companyId){
        // fetchAnyInto gives null when no row matches.
        return oaCtx.selectFrom(C).where(C.ID.eq(companyId)).fetchAnyInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public boolean checkName(String name){
        return oaCtx.fetchExists(C,C.NAME.eq(name));
    }

    public void createCompany(String id,String name,String license,String accounter,String cashier,String assetsKeeper,String law){
        // Values go in constructor column order, with the current epoch millis as the last column.
        oaCtx.insertInto(C).set(new CompanyRecord(
                id,
                name,
                license,
                accounter,
                cashier,
                assetsKeeper,
                law,
                System.currentTimeMillis()
        )).execute();
    }

    public boolean checkExist(String companyId){
        return oaCtx.fetchExists(C,C.ID.eq(companyId));
    }

    public void updateCompany(String id, String name, String license, String accounter, String cashier, String assetsKeeper, String law){
        // Only fields set below are marked changed, so the update writes just these six columns
        // and leaves id and the time column untouched; a null argument still writes null.
        CompanyRecord record = new CompanyRecord();
        record.setName(name);
        record.setLicense(license);
        record.setAccounter(accounter);
        record.setCashier(cashier);
        record.setAssetsKeeper(assetsKeeper);
        record.setLaw(law);

        oaCtx.update(C).set(record).where(C.ID.eq(id)).execute();
    }

    public void deleteCompany(String id){
        oaCtx.deleteFrom(C).where(C.ID.eq(id)).execute();
    }

    public List<com.jz.jooq.oa.tables.pojos.Company> getCompanyForAssetsManager(String assetsKeeper){
        return oaCtx.select(C.ID,C.NAME)
                .from(C).where(C.ASSETS_KEEPER.eq(assetsKeeper))
                .fetchInto(com.jz.jooq.oa.tables.pojos.Company.class);
    }

    public boolean isAssetManager(String companyId,String uid){
        return oaCtx.fetchExists(C,C.ID.eq(companyId).and(C.ASSETS_KEEPER.eq(uid)));
    }

    public void updateAssetsKeeper(String currentlyKeeper,String newKeeper){
        // Reassigns the role in every company held by the current keeper; no match updates
        // nothing. The three methods below work the same way for their own columns.
        oaCtx.update(C).set(C.ASSETS_KEEPER,newKeeper).where(C.ASSETS_KEEPER.eq(currentlyKeeper)).execute();
    }

    public void updateAccounter(String currentlyAccounter,String newAccounter){
        oaCtx.update(C).set(C.ACCOUNTER,newAccounter).where(C.ACCOUNTER.eq(currentlyAccounter)).execute();
    }

    public void updateCashier(String currentlyCashier,String newCashier){
        oaCtx.update(C).set(C.CASHIER,newCashier).where(C.CASHIER.eq(currentlyCashier)).execute();
    }

    public void updateLaw(String currentlyLaw,String newLaw){
        oaCtx.update(C).set(C.LAW,newLaw).where(C.LAW.eq(currentlyLaw)).execute();
    }
}
