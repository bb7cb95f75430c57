package com.jz.jar.oa;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * A caller's part: scans the library and hands it a DSLContext on MariaDB (system property
 * oa.jdbc.url).
 */
@Configuration
@ComponentScan("com.jz.jar.oa")
public class OATestConfig {

    @Bean
    public DSLContext oaCtx() throws SQLException {
        // allowMultiQueries=true is needed by OATestBase's one-shot schema load. Pass
        // -Doa.jdbc.url to use another database.
        String url = System.getProperty("oa.jdbc.url", "jdbc:mariadb://localhost:3306/test?user=root&allowMultiQueries=true");
        // Every repository shares this single Connection.
        return DSL.using(DriverManager.getConnection(url), SQLDialect.MARIADB);
    }
}
