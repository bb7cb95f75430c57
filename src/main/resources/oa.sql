CREATE TABLE IF NOT EXISTS company (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    name VARCHAR(128),
    license VARCHAR(128),
    accounter VARCHAR(64),
    cashier VARCHAR(64),
    assets_keeper VARCHAR(64),
    law VARCHAR(64),
    create_time BIGINT
);

CREATE TABLE IF NOT EXISTS `position` (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    dept_id VARCHAR(64),
    name VARCHAR(128),
    remark VARCHAR(255),
    create_time BIGINT
);

CREATE TABLE IF NOT EXISTS department (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    leader VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS `user` (
    uid VARCHAR(64) NOT NULL PRIMARY KEY,
    chinese_name VARCHAR(64),
    dept_id VARCHAR(64),
    work_addr_id VARCHAR(64),
    superior_id VARCHAR(64),
    hr_id VARCHAR(64),
    position_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS work_address (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    timekeeper VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS workflow_setting (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    wfid VARCHAR(64),
    type VARCHAR(32),
    company_idx INT,
    carbon_copy INT,
    is_ext INT
);
