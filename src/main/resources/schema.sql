CREATE TABLE IF NOT EXISTS channel_req_record (
    notify_pay_id   VARCHAR(64) PRIMARY KEY,
    imsi            VARCHAR(32),
    feecode         VARCHAR(255),
    request_extra_c VARCHAR(64),
    real_type_id    VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS channel_mr_record (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    notify_pay_id VARCHAR(64),
    sp_order_id   VARCHAR(64),
    status        VARCHAR(8),
    err_msg       VARCHAR(255),
    extra_a       VARCHAR(512),
    charge_price  INT,
    need_notify   BOOLEAN,
    channel_name  VARCHAR(32),
    create_time   DATETIME
);

CREATE TABLE IF NOT EXISTS monthly_relation (
    id                   BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id              VARCHAR(32),
    phone                VARCHAR(32),
    server_name          VARCHAR(64),
    notify_pay_id        VARCHAR(64),
    pay_code             VARCHAR(255),
    imsi                 VARCHAR(32),
    price                INT,
    redis_field          VARCHAR(64),
    real_type            VARCHAR(32),
    effective_start_time DATETIME,
    effective_end_time   DATETIME
);
