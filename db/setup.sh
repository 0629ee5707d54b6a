#!/bin/sh
# Installs MariaDB from Debian's packages when it is missing, starts it, lets root log in over TCP
# with the empty password that DbConnection uses, and creates dbselling. Run as root; it can be run
# again and keeps the data.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket;
    CREATE DATABASE IF NOT EXISTS dbselling"
mariadb dbselling < dbselling.sql
