-- Schema of the archive tables; Hibernate creates and updates the tables in it.
CREATE SCHEMA IF NOT EXISTS psa;
