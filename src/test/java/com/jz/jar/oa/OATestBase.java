package com.jz.jar.oa;

import com.jz.jooq.oa.DefaultSchema;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.jooq.DSLContext;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** One Spring context for all tests; the schema is loaded once and its tables emptied before each test. */
public abstract class OATestBase {
    protected static AnnotationConfigApplicationContext context;
    protected static DSLContext ctx;

    @BeforeEach
    void clearTables() throws Exception {
        // The static fields keep one context for every test class in the JVM, so the schema script
        // runs only once.
        if(null == context){
            context = new AnnotationConfigApplicationContext(OATestConfig.class);
            ctx = context.getBean(DSLContext.class);
            // The whole file runs in one execute, which needs a connection allowing several
            // statements, as allowMultiQueries does.
            ctx.execute(Files.readString(Paths.get("src/main/resources/oa.sql")));
        }
        // JUnit runs this before subclass @BeforeEach methods, so their rows land in empty tables.
        DefaultSchema.DEFAULT_SCHEMA.getTables().forEach(t -> ctx.deleteFrom(t).execute());
    }
}
