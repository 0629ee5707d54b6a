-- Tables of dbselling, as the DAOs in bsm.pos.dao.mysql read and write them.
CREATE TABLE IF NOT EXISTS tbsupplier (
    KodeSupplier VARCHAR(20) PRIMARY KEY,
    NamaSupplier VARCHAR(100),
    AlamatSupplier VARCHAR(200),
    KotaSupplier VARCHAR(100),
    NoTelpSupplier VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbcustomer (
    KodeCustomer VARCHAR(20) PRIMARY KEY,
    NamaCustomer VARCHAR(100),
    AlamatCustomer VARCHAR(200),
    KotaCustomer VARCHAR(100),
    NoTelpCustomer VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tbjenisbarang (
    KodeJenisBarang VARCHAR(20) PRIMARY KEY,
    NamaJenisBarang VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS tbproduct (
    KodeProduct VARCHAR(20) PRIMARY KEY,
    NamaProduct VARCHAR(100),
    HargaJual DOUBLE,
    JumlahProduct INT
);

-- The DAOs insert headers without tanggal and detail rows without the header id: tanggal defaults
-- to the current time in milliseconds, and each detail row takes the id of the header just
-- inserted on the same connection.
CREATE TABLE IF NOT EXISTS tbpembelian (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tanggal BIGINT DEFAULT (UNIX_TIMESTAMP() * 1000),
    KodeSupplier VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS tbpembelian_detail (
    kode_pembelian BIGINT,
    KodeBarang VARCHAR(20),
    jumlah INT
);

CREATE TRIGGER IF NOT EXISTS tbpembelian_detail_id BEFORE INSERT ON tbpembelian_detail
    FOR EACH ROW SET NEW.kode_pembelian = LAST_INSERT_ID();

CREATE TABLE IF NOT EXISTS tbpenjualan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tanggal BIGINT DEFAULT (UNIX_TIMESTAMP() * 1000),
    KodeCustomer VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS tbpenjualan_detail (
    kode_penjualan BIGINT,
    KodeBarang VARCHAR(20),
    jumlah INT
);

CREATE TRIGGER IF NOT EXISTS tbpenjualan_detail_id BEFORE INSERT ON tbpenjualan_detail
    FOR EACH ROW SET NEW.kode_penjualan = LAST_INSERT_ID();

-- getAll of the temp DAOs reads these by position: code, name, price, quantity.
CREATE TABLE IF NOT EXISTS tbpurchase_temp (
    code_product VARCHAR(20),
    name_product VARCHAR(100),
    price DOUBLE,
    quantity INT
);

CREATE TABLE IF NOT EXISTS tbsales_temp (
    code_product VARCHAR(20),
    name_product VARCHAR(100),
    price DOUBLE,
    quantity INT
);
