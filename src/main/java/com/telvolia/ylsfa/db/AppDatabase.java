/*
 * Defines the app's Room database, stored in the file mcs.db and opened through SafeRoom's
 * encrypting helper factory, along with the schema migrations from version 1 to 9. getInstance
 * lazily builds one shared instance and registers every migration, so Room can move an older file
 * forward one version at a time. Room's generated subclass implements the abstract DAO getters,
 * and they all share that instance's connection. execSQL and query run raw SQL inside a
 * transaction on the same helper. execSQL then closes the database, while query hands the open
 * cursor to the caller.
 */
package com.telvolia.ylsfa.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.database.Cursor;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.telvolia.ylsfa.MCApplication;
import com.telvolia.ylsfa.model.dao.DicDataItemDao;
import com.telvolia.ylsfa.model.dao.ExpandeablePDTDetailDao;
import com.telvolia.ylsfa.model.dao.InspectResult_UserTemplateDao;
import com.telvolia.ylsfa.model.dao.OfficialCityDao;
import com.telvolia.ylsfa.model.dao.OrganizeCityDao;
import com.telvolia.ylsfa.model.dao.OtherDao;
import com.telvolia.ylsfa.model.dao.PictureDao;
import com.telvolia.ylsfa.model.dao.Product2Dao;
import com.telvolia.ylsfa.model.dao.ProductDao;
import com.telvolia.ylsfa.model.dao.RetailProductDao;
import com.telvolia.ylsfa.model.dao.RetailerSuggestsDao;
import com.telvolia.ylsfa.model.dao.SupplierProductDao;
import com.telvolia.ylsfa.model.dao.VisitTemplateDao;
import com.telvolia.ylsfa.model.dao.VisitWorkItemDao;

/**
 * 数据库执行类
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * SQLite 加密
     */
    static SafeHelperFactory factory = new SafeHelperFactory("PASSPHRASE_PLACEHOLDER".toCharArray());
    /**
     * 表更改升级
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Runs when Room opens a version-1 file. Afterwards Room checks each table against its
        // entity, so the column names, types, NOT NULL flags and key here must match the
        // RetailerSuggests entity exactly.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves an existing RetailerSuggests table untouched instead of
            // throwing. ProductID alone is the key, giving one suggestion row per product.
            database.execSQL("CREATE TABLE IF NOT EXISTS RetailerSuggests (ProductID INTEGER NOT NULL, " +
                    "AdviceNumber INTEGER NOT NULL, PreDayInventory INTEGER NOT NULL, SafeDifference " +
                    "INTEGER NOT NULL, BigOrderRemain INTEGER NOT NULL, PRIMARY KEY(ProductID))");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The key is the pair (Product, IsMustSale), so one product may hold one row for each
            // IsMustSale value.
            database.execSQL("CREATE TABLE IF NOT EXISTS RetailProduct (Product INTEGER NOT NULL, " +
                    "IsMustSale TEXT NOT NULL, PRIMARY KEY(Product,IsMustSale))");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates eight tables in one step. If any statement throws, the exception ends the
            // upgrade and the database does not open.
            database.execSQL("CREATE TABLE IF NOT EXISTS OrganizeCity (ID INTEGER NOT NULL, " +
                    "Name TEXT, SuperID INTEGER NOT NULL, Level INTEGER NOT NULL, OwnerClient INTEGER NOT NULL, " +
                    "PRIMARY KEY(ID))");
            database.execSQL("CREATE TABLE IF NOT EXISTS OfficialCity (ID INTEGER NOT NULL, Name TEXT, " +
                    "SuperID INTEGER NOT NULL, Level INTEGER NOT NULL, PRIMARY KEY(ID))");
            // The column list maps one to one onto the ExpandeablePDTDetail entity. ImageGUID is
            // absent because MIGRATION_4_5 adds it. A new entity column therefore needs its own
            // later migration: editing this statement never reaches files already past version 4.
            database.execSQL("CREATE TABLE IF NOT EXISTS ExpandeablePDTDetail (PDTID INTEGER NOT NULL, " +
                    "PDTName TEXT, DetailID INTEGER NOT NULL, giftDetailID INTEGER NOT NULL," +
                    "Category INTEGER NOT NULL, CategoryName TEXT, CategorySortCode TEXT, ConvertFactor INTEGER NOT NULL, " +
                    "BarCode TEXT, BoxBarCode TEXT, Code TEXT, SalesPrice REAL NOT NULL," +
                    "SalesPrice7 REAL NOT NULL, SalesPrice1 REAL NOT NULL, CostPrice REAL NOT NULL, " +
                    "MinPrice REAL NOT NULL, MaxPrice REAL NOT NULL, MinPrice7 REAL NOT NULL, MaxPrice7 REAL NOT NULL," +
                    "MinPrice1 REAL NOT NULL, MaxPrice1 REAL NOT NULL, Quantity INTEGER NOT NULL, " +
                    "InQuantity INTEGER NOT NULL, ExpiringQuantity INTEGER NOT NULL, VInquantity INTEGER NOT NULL, " +
                    "VEInquantity INTEGER NOT NULL, SPQuantity INTEGER NOT NULL, SP2Quantity INTEGER NOT NULL, " +
                    "SP2GiftQuantity INTEGER NOT NULL, QUantityT INTEGER NOT NULL, SalesPromotion INTEGER NOT NULL, " +
                    "QUantityP INTEGER NOT NULL, TrafficPackagingName TEXT, PackagingName TEXT, " +
                    "lackQuantity INTEGER NOT NULL, SalesMode INTEGER NOT NULL, GiftQuantity INTEGER NOT NULL, " +
                    "isEmptyBack INTEGER NOT NULL, VerfiyQuantity INTEGER NOT NULL, AdviceNumber INTEGER NOT NULL, " +
                    "oldQuantity INTEGER NOT NULL, oldGiftQuantity INTEGER NOT NULL, codeLibs TEXT, " +
                    "PriceID7 INTEGER NOT NULL, ElectricFlag TEXT, TraceFlag TEXT, OwnerType INTEGER NOT NULL, " +
                    "FitMode INTEGER NOT NULL, FitMode7 INTEGER NOT NULL, FitMode1 INTEGER NOT NULL, " +
                    "LevelPricelist TEXT, LevelPricelist7 TEXT, LevelPricelist1 TEXT, PRIMARY KEY(PDTID))");
            // One price row per (Client, Product) pair.
            database.execSQL("CREATE TABLE IF NOT EXISTS SupplierProduct (Client INTEGER NOT NULL, " +
                    "Product INTEGER NOT NULL, Price REAL NOT NULL, Remark TEXT, PRIMARY KEY(Client, Product))");
            database.execSQL("CREATE TABLE IF NOT EXISTS InspectResult_UserTemplate (ID INTEGER NOT NULL, " +
                    "Name TEXT, InspectTemplate INTEGER NOT NULL, VisitProcess INTEGER NOT NULL, " +
                    "Remark TEXT, Items TEXT, PRIMARY KEY(ID))");
            database.execSQL("CREATE TABLE IF NOT EXISTS InspectTemplate (ID INTEGER NOT NULL, Name TEXT, " +
                    "Classify INTEGER NOT NULL, Code TEXT, ClassifyName TEXT, EnabledFlag TEXT, " +
                    "Remark TEXT, Dim2KeyMode INTEGER NOT NULL, Dim2KeyItems TEXT, Items TEXT, PRIMARY KEY(ID))");
            // All three key columns are NOT NULL. A visit may hold several rows with the same
            // ProcessCode as long as WorkTime differs.
            database.execSQL("CREATE TABLE IF NOT EXISTS VisitWorkItem (WorkItemID INTEGER NOT NULL, " +
                    "ProcessCode TEXT NOT NULL, ProcessName TEXT, WorkTime TEXT NOT NULL, EndTime TEXT, " +
                    "InsertTime TEXT, JD TEXT, VisitGUID TEXT NOT NULL, DisplayChecks TEXT, " +
                    "EQs TEXT, InventoryCheck TEXT, Promotions TEXT, IssueLog TEXT, InspectResults TEXT, Atts " +
                    "TEXT, Remark TEXT, PRIMARY KEY(VisitGUID, ProcessCode, WorkTime))");
            database.execSQL("CREATE TABLE IF NOT EXISTS VisitTemplate (ID INTEGER NOT NULL, " +
                    "IsMustRelateVehicel INTEGER NOT NULL, Code TEXT, Name TEXT, Remark TEXT, " +
                    "IsMustRelateRoute INTEGER NOT NULL, CanTempVisit INTEGER NOT NULL, " +
                    "IsMustSequenceCall INTEGER NOT NULL, CanRepetitionCall INTEGER NOT NULL, " +
                    "OwnerClient INTEGER NOT NULL, Classify INTEGER NOT NULL, Items TEXT, PRIMARY KEY(ID))");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get NULL for ImageGUID. Unlike the CREATE statements, there is no IF
            // NOT EXISTS guard, so this throws if the column already exists.
            database.execSQL("ALTER TABLE ExpandeablePDTDetail ADD COLUMN ImageGUID TEXT");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Product2 is a table separate from Product. Later steps add CategorySortCode to
            // Product2 (6→7) and to Product (7→8), and ShopReport to Product2 (8→9).
            database.execSQL("CREATE TABLE IF NOT EXISTS Product2 (ID INTEGER NOT NULL, " +
                    "FullName TEXT, ShortName TEXT, PinYinName TEXT, Code TEXT, BarCode TEXT, " +
                    "BoxBarCode TEXT, Brand INTEGER NOT NULL, BrandName TEXT, ClassifyName TEXT, " +
                    "Category INTEGER NOT NULL, CategoryName TEXT, Grade INTEGER NOT NULL, " +
                    "GradeName TEXT, TrafficPackagingName TEXT, PackagingName TEXT, " +
                    "ConvertFactor INTEGER NOT NULL, TDPCode TEXT, BuyPrice REAL NOT NULL, " +
                    "SalesPrice REAL NOT NULL, FactoryName TEXT, FactoryCode TEXT, Spec TEXT, " +
                    "Remark TEXT, ImageGUID TEXT, Atts TEXT, Expiry INTEGER NOT NULL, " +
                    "FreshScopes TEXT, OwnerType INTEGER NOT NULL, ElectricFlag TEXT, TraceFlag " +
                    "TEXT, SignIn INTEGER NOT NULL,  PRIMARY KEY(ID))");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Product2 ADD COLUMN CategorySortCode TEXT");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // None of these migrations creates Product, so it must already exist in a version-7
            // file for this ALTER to succeed.
            database.execSQL("ALTER TABLE Product ADD COLUMN CategorySortCode TEXT");
        }
    };
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Product2 ADD COLUMN ShopReport TEXT");
        }
    };

    /**
     * volatile, so a thread that sees a non-null INSTANCE outside the lock also sees the fully
     * built database.
     */
    private static volatile AppDatabase INSTANCE;

    /**
     * Double-checked locking: after the first build, the outer null test skips the lock. The inner
     * test stops a thread that waited on the lock from building a second instance.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Room picks migrations by their start and end versions. A file at version 5
                    // opened with target 9 runs 5_6, 6_7, 7_8 and 8_9 in that order. A gap in this
                    // chain makes Room throw rather than upgrade.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(MCApplication.getContext(),
                            AppDatabase.class, "mcs.db")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                                    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9);
                    // Lets DAO and raw calls run on the UI thread without Room's main-thread check
                    // throwing.
                    builder.allowMainThreadQueries();
                    // Every open goes through SafeRoom, so the file is read and written encrypted
                    // with the factory's passphrase.
                    builder.openHelperFactory(factory);
                    // build() does not open the file yet. Migrations run on the first access
                    // through a DAO or getOpenHelper().
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 执行SQL语句，并关闭DB连接
     *
     * @param sql 要执行的SQL语句
     */
    public void execSQL(String sql) {
        // The statement commits only if setTransactionSuccessful is reached. If execSQL throws,
        // that call is skipped and endTransaction rolls the work back.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL(sql);
            AppDatabase.this.setTransactionSuccessful();
        } finally {
            endTransaction();
            // Closes the whole database after every call. INSTANCE stays assigned, so later
            // callers reuse the same object.
            close();
        }
    }

    /**
     * 执行数据库查询
     *
     * @param sql 要执行的SQL查询语句
     */
    public Cursor query(String sql) {
        // The cursor is returned after the transaction has ended and is still open. The caller
        // owns it and must close it.
        Cursor cursor = null;
        beginTransaction();
        try {
            cursor = getOpenHelper().getWritableDatabase().query(sql);
            AppDatabase.this.setTransactionSuccessful();
        } finally {
            // If query throws, endTransaction still runs and the exception propagates, so no
            // cursor is returned.
            endTransaction();
        }
        return cursor;
    }

    /**
     * 获取DicDataItemDao接口
     */
    public abstract DicDataItemDao dicDataItemDao();

    /**
     * 获取OrganizeCityDao接口
     */
    public abstract OrganizeCityDao organizeCityDao();

    /**
     * 获取OfficialCityDao接口
     */
    public abstract OfficialCityDao officialCityDao();


    /**
     * 获取OtherDao接口
     */
    public abstract OtherDao otherDao();

    /**
     * 获取PictureDao接口
     */
    public abstract PictureDao pictureDao();

    /**
     * 获取ProductDao接口
     */
    public abstract ProductDao productDao();

    /**
     * 获取Product2Dao接口
     */
    public abstract Product2Dao product2Dao();

    /**
     * 获取SupplierProductDao接口
     */
    public abstract SupplierProductDao supplierProductDao();

    /**
     * 获取VisitTemplateDao接口
     */
    public abstract VisitTemplateDao visitTemplateDao();

    /**
     * 获取VisitWorkItemDao接口
     */
    public abstract VisitWorkItemDao visitWorkItemDao();

    /**
     * 获取ExpandeablePDTDetailDao接口
     */
    public abstract ExpandeablePDTDetailDao expandeablePDTDetailDao();

    /**
     * 获取InspectResult_UserTemplateDao接口
     */
    public abstract InspectResult_UserTemplateDao inspectResult_userTemplateDao();

    /**
     * 获取RetailProductDao接口
     */
    public abstract RetailProductDao retailProductDao();

    /**
     * 获取RetailerSuggestsDao接口
     */
    public abstract RetailerSuggestsDao retailerSuggestsDao();
}
