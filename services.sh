#!/usr/bin/env bash
# Installs and starts MariaDB and Redis, creates the database and loads the schema, and starts the
# hs-video SP stand-in (stubs/HsVideoSp.java) on port 18090. Safe to run again.
set -e
cd "$(dirname "$0")"
if ! dpkg -s mariadb-server redis-server >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server redis-server
fi
service mariadb start
service redis-server start
mariadb -e "CREATE DATABASE IF NOT EXISTS payment;
    CREATE USER IF NOT EXISTS 'payment'@'localhost' IDENTIFIED BY 'payment';
    GRANT ALL ON payment.* TO 'payment'@'localhost';"
mariadb payment < src/main/resources/schema.sql
up() { (exec 3<>/dev/tcp/localhost/18090) 2>/dev/null; }
if ! up; then
    nohup java stubs/HsVideoSp.java </dev/null >/tmp/hs-video-sp.log 2>&1 &
    for i in $(seq 30); do up && break; sleep 1; done
fi
